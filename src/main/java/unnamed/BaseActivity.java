package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The screens' AppCompatActivity base. */
public class BaseActivity extends AppCompatActivity {
}

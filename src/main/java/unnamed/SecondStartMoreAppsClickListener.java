package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynorix.liveipl.livescore.exit.RecommandedAppsActivity;

/** Opens the recommended apps page; both start screens use it. */
public class SecondStartMoreAppsClickListener implements View.OnClickListener {
    public final Activity activity;

    public SecondStartMoreAppsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RecommandedAppsActivity.class));
    }
}

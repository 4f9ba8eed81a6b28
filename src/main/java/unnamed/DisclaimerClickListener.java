/*
 * A click handler that builds a fresh disclaimer dialog on each click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cynorix.liveipl.livescore.R;

/** Shows the disclaimer text in a dialog closed by its OK button. */
public class DisclaimerClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisclaimerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null listener on the positive button still closes the dialog, because AlertDialog
        // buttons dismiss it by default.
        new AlertDialog.Builder(activity).setTitle(R.string.disclaimer_title).setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

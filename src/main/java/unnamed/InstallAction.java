/*
 * Runs the final step of an in-app update from the snackbar.
 */
package unnamed;

import android.view.View;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;

/** The snackbar's "Install" action: installs the downloaded update. */
public class InstallAction implements View.OnClickListener {
    public final FirstActivity activity;

    public InstallAction(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        // completeUpdate installs the downloaded update and restarts the app. appUpdateManager
        // must already be set on the activity.
        activity.appUpdateManager.completeUpdate();
    }
}

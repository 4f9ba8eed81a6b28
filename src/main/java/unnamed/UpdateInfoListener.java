/*
 * Receives the store's update info and acts only when an update is reported available. It then
 * asks the activity's update manager to start the flexible flow, passing the activity and its
 * request code so the result returns to that activity. Every other availability state does
 * nothing.
 */
package unnamed;

import android.content.IntentSender;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Starts the flexible in-app update when the store reports one available. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public UpdateInfoListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // The request code identifies this flow's result when it comes back to the
                // activity.
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // If the intent cannot be sent, the stack trace is printed and no update starts.
                e.printStackTrace();
            }
        }
    }
}

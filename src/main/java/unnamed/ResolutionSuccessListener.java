/*
 * Handles a successful app-update check for FirstActivity. It acts only when the update info
 * reports an update the app itself already started and that is still in progress. In that case it
 * resumes the update as an immediate flow, started from the activity with the activity's update
 * request code. If the update intent cannot be sent, the stack trace is printed and nothing else
 * happens.
 */
package unnamed;

import android.content.IntentSender;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

public final class ResolutionSuccessListener implements OnSuccessListener {
    public final FirstActivity activity;

    public ResolutionSuccessListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirstActivity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        Objects.requireNonNull(activity);
        // Any other availability state, including a newly available update, is ignored here.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}

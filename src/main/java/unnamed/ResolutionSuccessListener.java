package unnamed;

import android.content.IntentSender;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;

import java.util.Objects;

public final class ResolutionSuccessListener implements SuccessListener {
    public final FirstActivity activity;

    public ResolutionSuccessListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirstActivity activity = this.activity;
        UpdateInfo updateInfo = (UpdateInfo) obj;
        int i = FirstActivity.sharedState;
        Objects.requireNonNull(activity);
        // Only availability 3 starts the update flow; other values do nothing. A failure to send
        // the intent is printed and not rethrown.
        if (updateInfo.availability == 3) {
            try {
                activity.updateManager.startUpdateFlowForResult(updateInfo, 1, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}

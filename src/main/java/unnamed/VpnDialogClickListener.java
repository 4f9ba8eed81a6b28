package unnamed;

import android.view.View;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;

/** The VPN dialog's button: the app closes, to be opened again without the VPN. */
public class VpnDialogClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public VpnDialogClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so that its window closes before finishAffinity ends this
        // activity and those below it in the task.
        activity.vpnDialog.dismiss();
        activity.finishAffinity();
    }
}

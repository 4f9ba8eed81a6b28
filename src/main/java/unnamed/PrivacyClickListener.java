/*
 * Click handler that starts PrivacyPolicyActivity from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynorix.liveipl.livescore.Activities.PrivacyPolicyActivity;

/** Opens the privacy policy page. */
public class PrivacyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit Intent with no extras; nothing here finishes the current activity.
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}

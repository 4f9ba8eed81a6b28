/*
 * One listener serves two screens, and the constructor used decides which of its two activity
 * fields is set. onClick checks firstActivity first, and from the home screen the next screen
 * opens only from the ad's closed callback. Otherwise it reads the consent screen's checkbox and
 * either saves consent and moves on, or shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cynorix.liveipl.livescore.Activities.FirstActivity;
import com.cynorix.liveipl.livescore.Activities.Privacypolicy_Action;
import com.cynorix.liveipl.livescore.Activities.Second_StartScreen;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;

/**
 * Start button: on the home screen it opens Second_StartScreen behind the full-screen ad; on the
 * consent screen it records the accepted policy ("ABC") and opens the home screen.
 */
public class StartClickListener implements View.OnClickListener {
    /**
     * Only one of these two fields is set. onClick treats a null firstActivity as meaning the
     * consent screen.
     */
    public FirstActivity firstActivity;
    public Privacypolicy_Action consentActivity;

    public StartClickListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    public StartClickListener(Privacypolicy_Action consentActivity) {
        this.consentActivity = consentActivity;
    }

    @Override
    public void onClick(View view) {
        if (firstActivity != null) {
            Admob_Full_AD_New.getInstance().showAdIfCountReached(firstActivity, new Admob_Full_AD_New.AdClosedCallback() {
                @Override
                public void onClosed() {
                    firstActivity.startActivity(new Intent(firstActivity, Second_StartScreen.class));
                }
            });
        } else if (consentActivity.privacyCheck.isChecked()) {
            consentActivity.sessionPrefs.editor.putBoolean("ABC", true);
            // commit writes synchronously, so the consent flag is stored before the home screen is
            // started.
            consentActivity.sessionPrefs.editor.commit();
            consentActivity.startActivity(new Intent(consentActivity, FirstActivity.class));
            // Finishing removes the consent screen from the back stack, so pressing back on the
            // home screen does not return to it.
            consentActivity.finish();
        } else {
            Toast.makeText(consentActivity, "Please accept the privacy policy", Toast.LENGTH_SHORT).show();
        }
    }
}

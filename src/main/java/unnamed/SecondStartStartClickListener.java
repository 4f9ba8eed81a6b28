/*
 * Click handler for the second start screen's start button that goes through the interstitial ad
 * step before moving to ThirdStart_Screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynorix.liveipl.livescore.Activities.Second_StartScreen;
import com.cynorix.liveipl.livescore.Activities.ThirdStart_Screen;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;

public class SecondStartStartClickListener implements View.OnClickListener {
    public final Second_StartScreen activity;

    public SecondStartStartClickListener(Second_StartScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The next start screen opens from the ad's closed callback.
        Admob_Full_AD_New.getInstance().showAdIfCountReached(activity, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                // Starts ThirdStart_Screen from the listener's activity; nothing here finishes
                // Second_StartScreen.
                activity.startActivity(new Intent(activity, ThirdStart_Screen.class));
            }
        });
    }
}

/*
 * A click on the third start screen's button hands that screen to the full-screen ad helper. The
 * dashboard is started from the helper's closed callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynorix.liveipl.livescore.Activities.ThirdStart_Screen;
import com.cynorix.liveipl.livescore.Activities.DashBoard_Activity;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;

/**
 * Keeps the screen so the callback can start the dashboard from it.
 */
public class ThirdStartStartClickListener implements View.OnClickListener {
    public final ThirdStart_Screen activity;

    public ThirdStartStartClickListener(ThirdStart_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dashboard opens from the ad's closed callback.
        Admob_Full_AD_New.getInstance().showAdIfCountReached(activity, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                // This screen is not finished here, so it stays beneath the dashboard.
                activity.startActivity(new Intent(activity, DashBoard_Activity.class));
            }
        });
    }
}

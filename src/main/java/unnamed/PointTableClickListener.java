/*
 * Handles a tap on the home fragment's point-table view. It blocks further taps on that view for
 * 500 ms. It then asks the full-screen ad helper to show an ad if its count is reached.
 * PointTable_Activity opens only when that helper calls its closed callback.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.cynorix.liveipl.livescore.Activities.PointTable_Activity;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;

public class PointTableClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PointTableClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.pointTableView.setClickable(true);
            }
        }, 500L);
        // The re-enable runnable is posted first but only runs 500 ms later, so the view stays
        // unclickable for that span however quickly it is tapped again.
        fragment.pointTableView.setClickable(false);
        Admob_Full_AD_New.getInstance().showAdIfCountReached(fragment.getActivity(), new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                Intent intent = new Intent(fragment.getActivity(), PointTable_Activity.class);
                fragment.startActivity(intent);
            }
        });
    }
}

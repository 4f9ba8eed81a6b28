/*
 * Click handler that opens the dashboard activity's navigation drawer.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.cynorix.liveipl.livescore.Activities.DashBoard_Activity;

/** The toolbar's menu button: opens the dashboard's drawer. */
public class NavigationClickListener implements View.OnClickListener {
    public final DashBoard_Activity activity;

    public NavigationClickListener(DashBoard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GravityCompat.START opens the drawer on the layout's start side, the left in
        // left-to-right locales.
        activity.drawer.openDrawer(GravityCompat.START);
    }
}

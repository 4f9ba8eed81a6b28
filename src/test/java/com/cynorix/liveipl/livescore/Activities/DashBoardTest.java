/*
 * Robolectric tests of the dashboard. Each test opens the activity and drains the main looper,
 * then checks one of these: the home fragment, the ad slot, the drawer, tile navigation, the
 * tile's half-second click lock, the AD_QUREKA_Ad switch or the back gate. Steps that depend on
 * time use idleFor with a fixed span so that delayed posts run.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.cynorix.liveipl.livescore.BrowseSeries.Activity.Series_List_Activity;
import com.cynorix.liveipl.livescore.Fantasy.Team_Fantasy;
import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;
import com.cynorix.liveipl.livescore.PlayCricket.Play_cricket_activity;
import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.Record_Corner.Record_Corner_Activity;
import com.cynorix.liveipl.livescore.Team_Squads.Teams_Squads_list;
import com.cynorix.liveipl.livescore.UpComing.Activities.Activity_Upcoming_Pager;
import com.cynorix.liveipl.livescore.Venue.Venue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppConfig;
import unnamed.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    static DashBoard_Activity open() {
        DashBoard_Activity a = Robolectric.buildActivity(DashBoard_Activity.class).setup().get();
        // Draining the looper runs the work posted during setup, such as fragment commits, before
        // the tests look at views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void dashboardShowsHomeMenuDrawerToolbarAndAdSlot() {
        DashBoard_Activity a = open();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
        assertTrue(((ViewGroup) a.findViewById(R.id.mNativeBannerAd)).getChildCount() > 0);
        assertEquals(View.VISIBLE, a.qurekaButton.getVisibility());
        assertFalse(a.drawer.isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The drawer toggle is found by type, as an ImageButton child of the toolbar, rather than
        // by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // One second of looper time lets the drawer's slide animation advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.drawer.computeScroll(); // the slide's last step, which Robolectric's undrawn window never takes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        DashBoard_Activity a = open();
        // tiles[i] must open screens[i], so both arrays keep the same order and length.
        int[] tiles = {R.id.liveLineView, R.id.pointTableView, R.id.seriesView, R.id.upcomingView, R.id.fantasyView,
                R.id.recordView, R.id.teamSquadsView, R.id.venueView, R.id.playCricketView};
        Class<?>[] screens = {Dashboard_LiveLine_Activity.class, PointTable_Activity.class, Series_List_Activity.class,
                Activity_Upcoming_Pager.class, Team_Fantasy.class, Record_Corner_Activity.class, Teams_Squads_list.class,
                Venue.class, Play_cricket_activity.class};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            // Five seconds covers the ad gate and any delay before the activity starts.
            // getNextStartedActivity pops that intent, so each pass of the loop sees only its own.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tileIgnoresTapsForHalfASecond() {
        View tile = open().findViewById(R.id.pointTableView);
        tile.performClick();
        assertFalse(tile.isClickable());
        // The click disables the tile at once, and after 500 ms of looper time it accepts clicks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(tile.isClickable());
    }

    @Test
    public void qurekaButtonHiddenOnlyByExplicitZero() {
        // Only the string "0" hides the button. The value is written before the activity opens so
        // that the new activity sees it.
        AppConfig.putString("AD_QUREKA_Ad", "0");
        assertEquals(View.GONE, open().qurekaButton.getVisibility());
    }

    @Test
    public void backGoesThroughTheAdGate() {
        DashBoard_Activity a = open();
        a.onBackPressed();
        // Back does not finish the activity at once. It goes through the ad gate, whose callback
        // finishes the activity within the five seconds drained here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.isFinishing());
    }
}

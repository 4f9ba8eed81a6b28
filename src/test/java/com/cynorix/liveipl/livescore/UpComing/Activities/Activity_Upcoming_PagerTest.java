/*
 * Starts the local backend, builds the upcoming-matches pager activity under Robolectric and
 * checks that its first tab reads ALL. It then finds the match-list fragment among the activity's
 * fragments, waits for its list to be filled, and checks the match count and the first and fourth
 * titles.
 */
package com.cynorix.liveipl.livescore.UpComing.Activities;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MatchListFragment;

@RunWith(RobolectricTestRunner.class)
public class Activity_Upcoming_PagerTest {
    @Test
    public void allTabListsUpcomingMatchesByDate() throws Exception {
        backend.Backend.start();
        Activity_Upcoming_Pager activity = Robolectric.buildActivity(Activity_Upcoming_Pager.class).setup().get();
        assertEquals("ALL", activity.tabLayout.getTabAt(0).getText().toString());
        MatchListFragment list = null;
        // Only the last MatchListFragment the manager returns is kept.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchListFragment) list = (MatchListFragment) page;
        }
        // The fragment is copied into an effectively final variable so that the lambda below may
        // read it.
        MatchListFragment all = list;
        // The adapter is set only once the matches have arrived, so the assertions wait for it.
        backend.Wait.until(() -> all.recyclerView.getAdapter() != null, 10);
        assertEquals(4, all.matches.size());
        assertEquals("Qualifier 1", all.matches.get(0).title);
        assertEquals("2nd ODI", all.matches.get(3).title);
    }
}

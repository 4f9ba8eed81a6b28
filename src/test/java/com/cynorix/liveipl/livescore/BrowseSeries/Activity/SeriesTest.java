/*
 * Robolectric tests for series browsing against the test backend. The list loads two series, and
 * clicking the first opens the match pager with its series_id. The pager shows a matches page and,
 * when the series has one, a points-table page with a visible tab bar. openSeries waits for the
 * pager's adapter because the matches load asynchronously. Series 202 has no table, so the pager
 * holds one page and hides the tab bar.
 */
package com.cynorix.liveipl.livescore.BrowseSeries.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import unnamed.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    @Before
    public void start() throws Exception {
        backend.Backend.start();
    }

    SeriesMatch_Pager_Activity openSeries(Intent intent) throws Exception {
        SeriesMatch_Pager_Activity pager = Robolectric.buildActivity(SeriesMatch_Pager_Activity.class, intent).setup().get();
        backend.Wait.until(() -> pager.pager.getAdapter() != null, 10);
        return pager;
    }

    @Test
    public void seriesListOpensMatchesAndPointsTableTabs() throws Exception {
        Series_List_Activity list = Robolectric.buildActivity(Series_List_Activity.class).setup().get();
        backend.Wait.until(() -> list.seriesItems.size() == 2, 10);
        // The recycler has no size until it is measured and laid out, so without these calls
        // getChildAt(0) would find no child to click.
        list.seriesRecycler.measure(0, 0);
        list.seriesRecycler.layout(0, 0, 1080, 1920);
        list.seriesRecycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("101", next.getStringExtra("series_id"));

        SeriesMatch_Pager_Activity pager = openSeries(next);
        assertEquals(4, pager.matches.size());
        assertEquals(2, pager.pager.getAdapter().getCount());
        assertEquals("Point Table", pager.pager.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, pager.tabBar.getVisibility());

        // With ad_count 5 and count 1, switching tabs counts as one navigation. The count becomes
        // 2, still short of the threshold, so no ad shows.
        AppConfig.putInt("ad_count", 5);
        AppConfig.putInt("count", 1);
        pager.pager.setCurrentItem(1);
        assertEquals(2, AppConfig.getInt("count", 1));
    }

    @Test
    public void seriesWithoutPointsTableHidesTabBar() throws Exception {
        Intent intent = new Intent().putExtra("series_id", "202");
        SeriesMatch_Pager_Activity pager = openSeries(intent);
        assertEquals("1st ODI", pager.matches.get(0).title);
        assertEquals(1, pager.pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.tabBar.getVisibility());
    }
}

/*
 * Robolectric tests of the points table screen against the local Backend. open waits until the
 * progress bar is gone, which marks the end of the request, and the tests then check either the
 * filled table or the no-data layout. One case swaps the points_series.json response for an empty
 * series list. It restores the default in finally so that later tests see the usual data.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Data;
import backend.Wait;

@RunWith(RobolectricTestRunner.class)
public class PointTable_ActivityTest {
    @Before
    public void start() throws Exception {
        Backend.start();
    }

    PointTable_Activity open() throws Exception {
        PointTable_Activity activity = Robolectric.buildActivity(PointTable_Activity.class).setup().get();
        // The progress bar goes GONE when the request ends, in both the filled and the empty case.
        Wait.until(() -> activity.progressBar.getVisibility() == View.GONE, 10);
        return activity;
    }

    @Test
    public void pointsTableIsPostedAndShowsRowsInOrder() throws Exception {
        PointTable_Activity activity = open();
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        // items must hold the teams in exactly this order.
        String[] order = {"Chennai", "Kolkata", "Mumbai", "Delhi"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], activity.items.get(i).team);
        }
        // Robolectric does not lay out views by itself, so the list is measured and laid out at
        // 1080x1920 to create its first row.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        TextView first = activity.recyclerView.getChildAt(0).findViewById(R.id.pt_team);
        // The row text puts the 1-based position before the team, so item 0 shows as "1. Chennai".
        assertEquals("1. Chennai", first.getText().toString());
    }

    @Test
    public void emptyTableShowsNoData() throws Exception {
        Data.use("points_series.json", "{\"series\":[]}");
        try {
            PointTable_Activity activity = open();
            assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
            assertEquals(View.GONE, activity.mainLayout.getVisibility());
        } finally {
            // Passing null restores the default file, so other tests are unaffected.
            Data.use("points_series.json", null);
        }
    }
}

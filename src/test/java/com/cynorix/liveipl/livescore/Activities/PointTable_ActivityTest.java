package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PointsErrorListener;
import unnamed.PointsResponseListener;

@RunWith(RobolectricTestRunner.class)
public class PointTable_ActivityTest {
    PointTable_Activity activity;

    @Before
    public void start() {
        backend.Backend.start();
        activity = Robolectric.buildActivity(PointTable_Activity.class).setup().get();
    }

    @Test
    public void pointsTableIsPostedAndShowsRowsInOrder() {
        backend.Wait.until(() -> !activity.items.isEmpty());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        String[] order = {"Chennai", "Kolkata", "Mumbai", "Delhi"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], activity.items.get(i).team);
        }
        TextView first = activity.recyclerView.getChildAt(0).findViewById(R.id.pt_team);
        assertEquals("1. Chennai", first.getText().toString());
    }

    @Test
    public void emptyOrFailedTableShowsNoData() {
        backend.Wait.until(() -> !activity.items.isEmpty());
        new PointsResponseListener(activity).onResponse("{\"PointsTable\":[]}");
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());

        activity.noDataLayout.setVisibility(View.GONE);
        new PointsErrorListener(activity).onErrorResponse(new com.android.volley.VolleyError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
    }
}

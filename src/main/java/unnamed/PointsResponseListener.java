/*
 * Handles a successful points table response by rebuilding the activity's shared items list, then
 * choosing between the table and the no-data layout.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.Activities.PointTable_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills PointTable_Activity's list with the table's rows in the order served, or shows no_data when there are none. */
public class PointsResponseListener implements Response.Listener<String> {
    public final PointTable_Activity activity;

    public PointsResponseListener(PointTable_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared first so a repeated response replaces the earlier rows rather than adding to
        // them.
        activity.items.clear();
        try {
            JSONArray rows = new JSONObject(response).getJSONArray("PointsTable");
            for (int i = 0; i < rows.length(); i++) {
                activity.items.add(new PointsItem(rows.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // A malformed row drops every row already read, e.g. eight rows with the fifth bad
            // leave none, so the table is never shown in part.
            activity.items.clear();
        }
        if (activity.items.isEmpty()) {
            activity.mainLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.noDataLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
        // The adapter holds activity.items itself, the list just filled.
        activity.adapter = new PointsAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}

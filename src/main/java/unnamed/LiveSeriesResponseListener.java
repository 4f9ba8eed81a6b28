/*
 * Rebuilds Series_List_Activity's list from the "Series" array of each response.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.Series_List_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills Series_List_Activity's list with the served series. */
public class LiveSeriesResponseListener implements Response.Listener<String> {
    public final Series_List_Activity activity;

    public LiveSeriesResponseListener(Series_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Clearing first makes each response replace the list, not add to it.
        activity.seriesItems.clear();
        try {
            JSONArray series = new JSONObject(response).getJSONArray("Series");
            for (int i = 0; i < series.length(); i++) {
                activity.seriesItems.add(new SeriesItem(series.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Series parsed before the error stay in the list, and the method goes on to show
            // them.
            Toast.makeText(activity, "No series found", Toast.LENGTH_SHORT).show();
        }
        // A new adapter is made for every response, even an empty or partial one. The list is
        // therefore always redrawn from seriesItems.
        activity.seriesAdapter = new SeriesAdapter(activity, activity.seriesItems);
        activity.seriesRecycler.setAdapter(activity.seriesAdapter);
    }
}

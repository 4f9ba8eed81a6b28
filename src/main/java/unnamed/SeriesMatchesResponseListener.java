/*
 * Parses the series response into the activity's matches and pointTable lists, then rebuilds its
 * pager through setupPager. Both lists are cleared first, so a repeated response replaces the old
 * content instead of appending to it. A parse failure empties only the points table and keeps any
 * matches read before the error. The pager is built in either case.
 */
package unnamed;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.SeriesMatch_Pager_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills the series' matches and points table, then builds the pager. */
public class SeriesMatchesResponseListener implements Response.Listener<String> {
    public final SeriesMatch_Pager_Activity activity;

    public SeriesMatchesResponseListener(SeriesMatch_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.matches.clear();
        activity.pointTable.clear();
        try {
            JSONObject data = new JSONObject(response);
            JSONArray matches = data.getJSONArray("Matches");
            for (int i = 0; i < matches.length(); i++) {
                activity.matches.add(new SeriesMatch(matches.getJSONObject(i)));
            }
            JSONArray table = data.getJSONArray("PointsTable");
            for (int i = 0; i < table.length(); i++) {
                activity.pointTable.add(new PointsItem(table.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // For example, if PointsTable is missing, every match is already added and stays, and
            // the table ends up empty.
            activity.pointTable.clear();
        }
        // This runs after both success and failure, so the pager always reflects the two lists as
        // they now stand.
        SeriesMatch_Pager_Activity.setupPager(activity, activity.pager);
    }
}

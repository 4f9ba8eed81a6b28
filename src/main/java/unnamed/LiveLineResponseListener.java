/*
 * Turns the live line feed, a JSON array of matches, into models. It then either shows them in the
 * activity's RecyclerView or shows the empty views.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;
import com.cynorix.liveipl.livescore.LiveLine.Models.LiveLineListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the live line feed into DataStore.matchList and shows it in the activity's match list;
 * an empty feed shows the no-data views.
 */
public class LiveLineResponseListener implements Response.Listener<String> {
    public final Dashboard_LiveLine_Activity activity;

    public LiveLineResponseListener(Dashboard_LiveLine_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The spinner is hidden first, so it goes away on both the parse-failure path and the
        // success path.
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONArray arr = new JSONArray(response);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject match = arr.getJSONObject(i);
                // "jsonruns" holds JSON as a string. It is parsed again, and its own inner
                // "jsonruns" object gives the market rates.
                JSONObject market = new JSONObject(match.getString("jsonruns")).getJSONObject("jsonruns");
                LiveLineListModel model = new LiveLineListModel();
                model.match_info_key = match.getString("MatchId");
                model.title = match.getString("Title");
                model.seriesName = match.getString("SeriesName");
                model.matchNumber = match.getString("MatchNo");
                model.date = match.getString("MatchDate");
                model.venue = match.getString("Venue");
                model.match_type = match.getString("MatchType");
                model.status = match.getString("Status");
                model.comment = match.getString("Result");
                model.t1full = match.getString("TeamA");
                model.t2Full = match.getString("TeamB");
                model.t1sort = match.getString("TeamAShort");
                model.t2sort = match.getString("TeamBShort");
                model.rate = market.getString("rateA");
                model.rate2 = market.getString("rateB");
                model.rateTeam = market.getString("fav");
                // Models are appended one by one. If the third of three matches lacks "Venue", the
                // loop stops there and the first two stay in the list.
                DataStore.matchList.add(model);
            }
        } catch (JSONException e) {
            // A parse error does not stop the rest of the method. Whatever was added before the
            // bad entry is still shown below.
            e.printStackTrace();
        }
        // The check reads the shared list, not this response. An array of zero matches, or a
        // failure at the first entry with nothing added, shows the no-data views.
        if (DataStore.matchList.isEmpty()) {
            activity.noDataImage.setVisibility(View.VISIBLE);
            activity.emptyDataText.setVisibility(View.VISIBLE);
        } else {
            // The layout manager and the adapter are set only on the non-empty path. The adapter
            // holds the shared list itself.
            activity.matchList.setLayoutManager(new LinearLayoutManager(activity));
            activity.matchList.setAdapter(new LiveLineMatchAdapter(activity, DataStore.matchList));
        }
    }
}

/*
 * Turns a JSON matches response into the row list for Team_Fantasy: each entry of "details"
 * becomes a FantasyMatchItem, and the splash loader's nativeAd16 object is inserted after every
 * second match. The mixed list of match and ad objects is always handed to
 * Team_Fantasy.populateRecycler, even when parsing stops early.
 */
package unnamed;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.Activities.Splash_Screen;
import com.cynorix.liveipl.livescore.Fantasy.Team_Fantasy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses Team_Fantasy's matches response (the "details" array that the match screens read) into
 * match rows, with an ad row after every second match, and hands them to populateRecycler.
 */
public class MatchesResponseListener implements Response.Listener<String> {
    public Team_Fantasy activity;

    public MatchesResponseListener(Team_Fantasy activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Object> items = new ArrayList<>();
        try {
            JSONArray detailsArr = new JSONObject(response).getJSONArray("details");
            for (int i = 0; i < detailsArr.length(); i++) {
                JSONObject object = detailsArr.getJSONObject(i);
                JSONObject imagesObj = object.getJSONObject("images");

                FantasyMatchItem match = new FantasyMatchItem();
                match.matchId = object.getString("matchId");
                match.matchName = object.getString("matchName");
                match.matchTime = object.getString("matchDateTime");
                match.team1Name = object.getJSONObject("team1").getString("teamName");
                match.team2Name = object.getJSONObject("team2").getString("teamName");
                // The four counts are the lengths of the image arrays, not their contents; a
                // missing array throws and ends parsing.
                match.proTeamCount = imagesObj.getJSONArray("proteamimages").length();
                match.h2hCount = imagesObj.getJSONArray("h2hteamimages").length();
                match.finalCount = imagesObj.getJSONArray("finalteamimages").length();
                match.preLineupCount = imagesObj.getJSONArray("prelineupteamimages").length();
                items.add(match);

                // Odd indexes are the second, fourth and later even-numbered matches, so five
                // matches give M0 M1 Ad M2 M3 Ad M4, seven items.
                if (i % 2 == 1) {
                    items.add(Splash_Screen.nativeAd.nativeAd16);
                }
            }
        } catch (JSONException e) {
        }
        // Rows parsed before a JSONException are kept and passed on.
        Team_Fantasy.populateRecycler(activity, items);
    }
}

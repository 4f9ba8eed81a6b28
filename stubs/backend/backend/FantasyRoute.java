/*
 * Stand-in for the app's fantasy-teams server (test scope): matches.php, the list of fantasy
 * matches, or one match with ?id=, from data/fantasy_matches.json.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answers matches.php: every match, or only the one whose matchId is the "id" parameter. */
public final class FantasyRoute implements Route {

    @Override
    public Answer answer(Request request) throws Exception {
        if (!request.path.endsWith("/api/matches.php")) {
            return null;
        }
        JSONArray matches = Data.object("fantasy_matches.json").getJSONArray("details");
        String id = request.param("id");
        JSONArray details = new JSONArray();
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);
            if (id == null || id.equals(match.getString("matchId"))) {
                details.put(match);
            }
        }
        return Answer.json(new JSONObject().put("details", details));
    }
}

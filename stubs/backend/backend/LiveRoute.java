/*
 * Stand-in for the app's live line servers (test scope): the live match feed (POST .../LiveLine)
 * from data/live.json and the scorecard players (POST .../GetAllPlayers) from data/live_players.json.
 */
package backend;

import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;

/** Live line feed and scorecards; each feed request moves every match on by one ball. */
public final class LiveRoute implements Route {
    private final AtomicInteger ball = new AtomicInteger();

    @Override
    public Answer answer(Request request) throws Exception {
        if (!"POST".equals(request.method)) {
            return null;
        }
        if (request.path.endsWith("/api/values/LiveLine")) {
            int step = ball.getAndIncrement();
            JSONArray feed = new JSONArray();
            JSONArray matches = Data.object("live.json").getJSONArray("matches");
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = matches.getJSONObject(i);
                JSONArray scores = (JSONArray) match.remove("scores");
                match.remove("Video"); // the database's, not the feed's
                JSONObject data = match.getJSONObject("jsondata").put("score", scores.getString(step % scores.length()));
                // The feed nests each part in an object of its own name and sends it as a string.
                match.put("jsonruns", new JSONObject().put("jsonruns", match.getJSONObject("jsonruns")).toString());
                match.put("jsondata", new JSONObject().put("jsondata", data).toString());
                feed.put(match);
            }
            return Answer.json(feed);
        }
        if (request.path.endsWith("/api/values/GetAllPlayers")) {
            JSONArray list = new JSONArray();
            JSONArray players = Data.object("live_players.json").getJSONArray("players");
            for (int i = 0; i < players.length(); i++) {
                if (players.getJSONObject(i).getString("MatchId").equals(request.param("MatchId"))) {
                    list.put(players.getJSONObject(i));
                }
            }
            return Answer.json(new JSONObject().put("Playerslist", list));
        }
        return null;
    }
}

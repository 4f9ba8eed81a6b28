/*
 * Stand-in for the app's web servers (test scope): points table, series list, series matches
 * and upcoming matches, computed from data/points_series.json.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Points table (POST), series list (GET), a series' matches (POST series_id), upcoming matches (GET type). */
public final class PointsRoute implements Route {
    @Override
    public Answer answer(Request r) throws Exception {
        JSONArray series = Data.object("points_series.json").getJSONArray("series");
        if (r.host.equals("livescores.example") && r.path.equals("/api/values/Pointstable")) {
            if (!r.method.equals("POST")) return Answer.notFound();
            JSONArray table = new JSONArray();
            for (int i = 0; i < series.length(); i++) {
                if (series.getJSONObject(i).optBoolean("current")) table = table(series.getJSONObject(i));
            }
            return Answer.json(new JSONObject().put("PointsTable", table));
        }
        if (!r.host.equals("scores.example")) return null;
        switch (r.path) {
            case "/api/values/LiveSeries": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < series.length(); i++) {
                    JSONObject s = series.getJSONObject(i);
                    list.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name"))
                            .put("start", s.getString("start")).put("end", s.getString("end")));
                }
                return Answer.json(new JSONObject().put("Series", list));
            }
            case "/api/values/SeriesMatches": {
                String id = r.param("series_id");
                for (int i = 0; i < series.length(); i++) {
                    JSONObject s = series.getJSONObject(i);
                    if (s.getString("id").equals(id)) {
                        return Answer.json(new JSONObject().put("Matches", s.getJSONArray("matches")).put("PointsTable", table(s)));
                    }
                }
                return Answer.notFound();
            }
            case "/api/values/UpcomingMatches": {
                List<JSONObject> upcoming = new ArrayList<>();
                for (int i = 0; i < series.length(); i++) {
                    JSONArray matches = series.getJSONObject(i).getJSONArray("matches");
                    for (int j = 0; j < matches.length(); j++) {
                        JSONObject m = matches.getJSONObject(j);
                        if (m.getString("status").equals("Upcoming") && "all".equals(r.param("type"))) upcoming.add(m);
                    }
                }
                upcoming.sort(Comparator.comparing(m -> m.optString("date")));
                return Answer.json(new JSONObject().put("Matches", new JSONArray(upcoming)));
            }
            default:
                return null;
        }
    }

    /** The series' table with points (2 a win, 1 a no result), ordered by points, then net run rate. */
    private static JSONArray table(JSONObject s) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray table = s.getJSONArray("table");
        for (int i = 0; i < table.length(); i++) {
            JSONObject row = new JSONObject(table.getJSONObject(i).toString());
            rows.add(row.put("points", 2 * row.getInt("won") + row.getInt("nr")));
        }
        rows.sort(Comparator.comparingInt((JSONObject row) -> -row.optInt("points"))
                .thenComparingDouble(row -> -Double.parseDouble(row.optString("nrr"))));
        return new JSONArray(rows);
    }
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** One team's row of a points table; serializable so a list of them can go into fragment arguments. */
public class PointsItem implements Serializable {
    public String team;
    public int played, won, lost, noResult, points;
    public String netRunRate;

    /**
     * Every key must be present, and the five counts must parse as integers, or JSONException is
     * thrown. "nrr" stays text.
     */
    public PointsItem(JSONObject row) throws JSONException {
        team = row.getString("team");
        played = row.getInt("played");
        won = row.getInt("won");
        lost = row.getInt("lost");
        noResult = row.getInt("nr");
        points = row.getInt("points");
        netRunRate = row.getString("nrr");
    }
}

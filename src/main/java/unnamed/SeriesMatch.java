package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** One match of a series or of the upcoming list; serializable for fragment arguments. */
public class SeriesMatch implements Serializable {
    public String title, teamA, teamB, venue, date, status;

    /**
     * Every key is required: getString throws JSONException on a missing one, so the constructor
     * never returns a partly filled match.
     */
    public SeriesMatch(JSONObject match) throws JSONException {
        title = match.getString("title");
        teamA = match.getString("teamA");
        teamB = match.getString("teamB");
        venue = match.getString("venue");
        date = match.getString("date");
        status = match.getString("status");
    }
}

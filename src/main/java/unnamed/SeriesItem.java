/*
 * Copies one series' id and name out of its JSON object and joins its start and end into dates,
 * such as "1 Mar - 5 Apr"; any missing key throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One series of the series list. */
public class SeriesItem {
    public String id, name, dates;

    public SeriesItem(JSONObject series) throws JSONException {
        id = series.getString("id");
        name = series.getString("name");
        dates = series.getString("start") + " - " + series.getString("end");
    }
}

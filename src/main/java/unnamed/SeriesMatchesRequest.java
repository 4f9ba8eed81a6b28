/*
 * A Volley string request that carries a reference to the series pager activity. Volley asks
 * getParams for the form body, and the series id is read from the activity only at that moment.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.SeriesMatch_Pager_Activity;

import java.util.HashMap;
import java.util.Map;

/** The series matches request; it sends the activity's series id as "series_id". */
public class SeriesMatchesRequest extends StringRequest {
    public final SeriesMatch_Pager_Activity activity;

    public SeriesMatchesRequest(SeriesMatch_Pager_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("series_id", activity.seriesId);
        return params;
    }
}

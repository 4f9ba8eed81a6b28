package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.Series_List_Activity;

/** The series list request of Series_List_Activity; it sends no parameters. */
public class LiveSeriesRequest extends StringRequest {
    /**
     * The activity is not kept; with no getParams override the request sends no parameters.
     */
    public LiveSeriesRequest(Series_List_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}

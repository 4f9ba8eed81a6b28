/*
 * Volley string request whose constructor hands method, URL and both listeners straight to
 * StringRequest; the activity argument is not stored.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;

import java.util.HashMap;
import java.util.Map;

public class DashboardRequest extends StringRequest {
    public DashboardRequest(Dashboard_LiveLine_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each override builds a fresh empty map per call, so the request adds no custom headers
        // or form parameters.
        Map<String, String> result = new HashMap<String, String>();

        return result;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> result = new HashMap<>();

        return result;
    }
}

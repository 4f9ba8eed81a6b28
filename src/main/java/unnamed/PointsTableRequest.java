package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynorix.liveipl.livescore.Activities.PointTable_Activity;

/** The points table request of PointTable_Activity; it sends no parameters. */
public class PointsTableRequest extends StringRequest {
    /**
     * activity is not kept, so this behaves as a plain StringRequest.
     */
    public PointsTableRequest(PointTable_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}

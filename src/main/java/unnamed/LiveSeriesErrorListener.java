/*
 * Reports a failed series request with a toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.Series_List_Activity;

/** A failed series list request is told to the user. */
public class LiveSeriesErrorListener implements Response.ErrorListener {
    public final Series_List_Activity activity;

    public LiveSeriesErrorListener(Series_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing in the activity is changed, so the series list keeps whatever it showed before.
        Toast.makeText(activity, "Could not load the series", Toast.LENGTH_SHORT).show();
    }
}

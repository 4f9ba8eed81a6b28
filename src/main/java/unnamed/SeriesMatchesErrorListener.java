/*
 * Volley calls onErrorResponse when the series matches request fails, and it shows a short toast
 * over the stored activity. It touches neither the matches nor the pager.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.SeriesMatch_Pager_Activity;

/** A failed series matches request is told to the user. */
public class SeriesMatchesErrorListener implements Response.ErrorListener {
    public final SeriesMatch_Pager_Activity activity;

    public SeriesMatchesErrorListener(SeriesMatch_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's details are not used, so every kind of failure gets the same message.
        Toast.makeText(activity, "Could not load the matches", Toast.LENGTH_SHORT).show();
    }
}

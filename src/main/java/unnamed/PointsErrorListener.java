/*
 * Volley error handler for the points table request: it hides the progress bar and the table and
 * shows the no-data layout.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.Activities.PointTable_Activity;

/** A failed points table request leaves PointTable_Activity in its no_data state. */
public class PointsErrorListener implements Response.ErrorListener {
    public final PointTable_Activity activity;

    public PointsErrorListener(PointTable_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Same end state as an empty successful response in PointsResponseListener.
        activity.progressBar.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}

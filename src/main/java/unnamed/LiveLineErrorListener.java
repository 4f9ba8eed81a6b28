package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;

/** A failed live line request leaves the activity's list empty and shows the no-data views. */
public class LiveLineErrorListener implements Response.ErrorListener {
    public final Dashboard_LiveLine_Activity activity;

    public LiveLineErrorListener(Dashboard_LiveLine_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The list is left as it was; only the spinner and no-data views change.
        activity.progressBar.setVisibility(View.GONE);
        activity.noDataImage.setVisibility(View.VISIBLE);
        activity.emptyDataText.setVisibility(View.VISIBLE);
    }
}

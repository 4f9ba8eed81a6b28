/*
 * Handles a failed address lookup for the VPN dialog.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.Activities.FirstActivity;

/** A failed address lookup only hides the dialog's spinner. */
public class IpErrorListener implements Response.ErrorListener {
    public final FirstActivity activity;

    public IpErrorListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // detailsLayout is left untouched, so only a successful response reveals the address
        // details.
        activity.dialogProgress.setVisibility(View.GONE);
    }
}

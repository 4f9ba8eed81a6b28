package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynorix.liveipl.livescore.Fantasy.Team_Fantasy;

/** Team_Fantasy's matches request failed: the list stays empty, as the other fantasy screens leave theirs. */
public class MatchesErrorListener implements Response.ErrorListener {
    public MatchesErrorListener(Team_Fantasy activity) {
    }

    /**
     * The activity is not kept. A failure shows nothing and does not retry.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

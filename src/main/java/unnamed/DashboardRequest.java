package unnamed;

import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Both overrides build a new empty map on every call, so this request adds no entries of its own
 * through either one.
 */
public class DashboardRequest extends pw0 {
    public DashboardRequest(Dashboard_LiveLine_Activity activity, int method, String url, cp0.b listener, cp0.a errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> i() {
        Map<String, String> result = new HashMap<String, String>();

        return result;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> result = new HashMap<>();

        return result;
    }
}

package unnamed;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fetches the ad data that FirstActivity keeps under "ad_data" with its day under "ad_date"
 * ("dd-MMM-yyyy", the format FirstActivity.isDateExpired reads). A failure keeps what is stored.
 */
public class AdDataLoader {
    public static void load(Activity activity) {
        RequestQueueProvider.getInstance(activity).addToRequestQueue(new StringRequest(Request.Method.GET,
                "https://api.example/ad_images/qureka_test.json", response -> {
            AppConfig.putString("ad_data", response);
            // Locale.US keeps the month word English whatever the device language, so
            // isDateExpired can parse it back.
            AppConfig.putString("ad_date", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
        }, error -> {}));
    }
}

package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own API: builds its URLs and sends the device token, keeping the "api_key" the server
 * gives back in "GCM" preferences so the token is sent once.
 */
public class ApiClient {
    public static final String BASE_URL = "https://www.api2.adsconfig.example/v1";
    public static TokenResultListener callback;

    /** Set by the token listener before a save call. */
    public interface TokenResultListener {
    }

    public static String buildUrl(String path) {
        return BASE_URL + path;
    }

    public static void save(final Context context, final String deviceToken) {
        StringRequest request = new StringRequest(Request.Method.POST, buildUrl("/save_token"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply without "api_key" throws and is only logged; nothing is stored then.
                    String apiKey = new JSONObject(response).getString("api_key");
                    // commit writes synchronously, so the key is on disk before onResponse
                    // returns.
                    context.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", apiKey).commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed send stores nothing, so no api_key is kept after it.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("device_token", deviceToken);
                return params;
            }
        };
        RequestQueueProvider.getInstance(context).addToRequestQueue(request);
    }
}

/*
 * Stand-in for the app's web servers (test scope): the home screen's endpoints — recommended apps,
 * the device token save, and the address lookup that fills the VPN dialog.
 */
package backend;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Recommended apps per app_code, device tokens saved per app, address details per address. */
public final class HomeRoute implements Route {
    /** Tokens received by the save endpoint, by token, with the key given back. */
    public static final Map<String, String> savedTokens = new ConcurrentHashMap<>();

    @Override
    public Answer answer(Request r) throws Exception {
        if (r.host.endsWith("api2.adsconfig.example") && r.path.equals("/v1/recommended") && r.method.equals("POST")) {
            JSONObject apps = Data.object("home_recommended.json").optJSONObject(String.valueOf(r.param("app_code")));
            return apps == null ? Answer.notFound() : Answer.json(apps);
        }
        if (r.host.endsWith("api2.adsconfig.example") && r.path.equals("/v1/save_token") && r.method.equals("POST")) {
            String token = r.param("device_token");
            if (token == null || token.isEmpty() || r.param("app_code") == null) {
                return Answer.json(new JSONObject().put("status", "0"));
            }
            String key = "ak_" + Integer.toHexString((r.param("app_code") + token).hashCode());
            savedTokens.put(token, key);
            return Answer.json(new JSONObject().put("status", "1").put("api_key", key));
        }
        if (r.host.equals("pro.ip-api.com") && r.path.startsWith("/json/")) {
            JSONObject place = Data.object("home_ip.json").optJSONObject(r.path.substring("/json/".length()));
            return place == null ? null : Answer.json(place);
        }
        return null;
    }
}

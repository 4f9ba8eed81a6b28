/*
 * Stand-in for the app's ad-settings servers (test scope): the settings text and the ad ids the
 * splash screen fetches, from data/splash.json.
 */
package backend;

import java.util.Iterator;
import org.json.JSONObject;

/** The ad settings (GET /Ads/&lt;app code&gt;.txt) and ad ids (POST /v1/get_ad_ids2). */
public final class SplashRoute implements Route {
    // The settings travel in the character code the app's config decoder reads: PLAIN[i] is sent as CODE[i].
    private static final String PLAIN = " \"%&+,-./0123456789:=?@ABCDEFGHIJKLMNOPQRSTUVWXYZ\\_abcdefghijklmnopqrstuvwxyz{}";
    private static final String CODE = " $%&3#-^/zqrstuvwxy4*?@ABCDEFGHIJKLMNOPQRSTUVWXYZ\\_()1<>|][2;abcdefghijklmnop~!";

    @Override
    public Answer answer(Request request) throws Exception {
        if (!request.host.endsWith("adsconfig.example")) {
            return null;
        }
        JSONObject apps = Data.object("splash.json").getJSONObject("apps");
        if (request.path.startsWith("/Ads/") && request.path.endsWith(".txt")) {
            JSONObject app = apps.optJSONObject(request.path.substring(5, request.path.length() - 4));
            return app == null ? Answer.notFound() : Answer.text("text/plain", encode(app.getJSONObject("settings")));
        }
        if (request.path.equals("/v1/get_ad_ids2") && request.method.equals("POST")) {
            JSONObject app = apps.optJSONObject(String.valueOf(request.param("app_code")));
            JSONObject region = app == null ? null : region(app.getJSONObject("regions"), String.valueOf(request.param("ip_address")));
            if (region == null) {
                return Answer.json(new JSONObject().put("ResponseState", new JSONObject().put("status", "0")));
            }
            JSONObject settings = new JSONObject(app.getJSONObject("settings").toString());
            JSONObject ids = settings.getJSONObject("ad_ids");
            for (Iterator<String> keys = region.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ids.put(key, region.get(key));
            }
            return Answer.text("text/plain", encode(settings));
        }
        return null;
    }

    /** The region whose address prefix the caller's address starts with, else null. */
    private static JSONObject region(JSONObject regions, String address) throws Exception {
        for (Iterator<String> prefixes = regions.keys(); prefixes.hasNext(); ) {
            String prefix = prefixes.next();
            if (address.startsWith(prefix)) {
                return regions.getJSONObject(prefix);
            }
        }
        return null;
    }

    private static String encode(JSONObject settings) {
        String plain = settings.toString();
        StringBuilder coded = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            coded.append(CODE.charAt(PLAIN.indexOf(plain.charAt(i))));
        }
        return coded.toString();
    }
}

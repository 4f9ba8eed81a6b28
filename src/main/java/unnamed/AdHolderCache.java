package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cynorix.liveipl.livescore.Ads.QurekaAd_Activity;
import com.google.android.gms.ads.nativead.NativeAd;

/** The native ads loaded so far, shown again by later screens, and the qureka page opener. */
public class AdHolderCache {
    /**
     * Static, so a loaded ad outlives the screen that loaded it and can be shown by the next one.
     */
    public static NativeAd compactNativeAd;
    public static NativeAd fullNativeAd;

    public static void openQureka(Activity activity) {
        activity.startActivity(new Intent(activity, QurekaAd_Activity.class));
    }
}

package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads native ads and shows them in a screen's frame: the large and small forms from the
 * "Google_native" unit (kept in AdHolderCache for later screens), the banner form from
 * "Google_banner_Native". nativeAd11/nativeAd16 are the list rows' ads, loaded by the splash.
 */
public class NativeAdLoader {
    /**
     * These are filled by loadNativeAd's callbacks and stay null until each load returns.
     */
    public NativeAd nativeAd11, nativeAd16;

    /** Splash preload of the list rows' ads. */
    public void loadNativeAd(Activity activity, ViewGroup frame) {
        // There are two separate loads from the same unit, so the two list rows can get different
        // ads.
        load(activity, "Google_native", ad -> nativeAd11 = ad);
        load(activity, "Google_native", ad -> nativeAd16 = ad);
    }

    /** Fills the frame as "native_size" says: the cached ad when there is one, else a new load. */
    public void showNativeAd(Activity activity, ViewGroup frame) {
        // "1" and "4" use AdHolderCache.compactNativeAd, shown with media. "2" and "3" use
        // fullNativeAd, shown without. Any other value leaves the frame untouched.
        String size = AppConfig.getString("native_size", "2");
        if (size.equals("1") || size.equals("4")) {
            // A cached ad is reused across screens and bound again into each new frame.
            if (AdHolderCache.compactNativeAd == null) loadLargeNativeAd(activity, frame);
            else showCompactNativeAd(AdHolderCache.compactNativeAd, frame, activity);
        } else if (size.equals("2") || size.equals("3")) {
            if (AdHolderCache.fullNativeAd == null) loadSmallNativeAd(activity, frame);
            else showFullNativeAd(AdHolderCache.fullNativeAd, frame, activity);
        }
    }

    public void loadLargeNativeAd(Activity activity, ViewGroup frame) {
        load(activity, "Google_native", ad -> {
            AdHolderCache.compactNativeAd = ad;
            showCompactNativeAd(ad, frame, activity);
        });
    }

    public void loadSmallNativeAd(Activity activity, ViewGroup frame) {
        load(activity, "Google_native", ad -> {
            AdHolderCache.fullNativeAd = ad;
            showFullNativeAd(ad, frame, activity);
        });
    }

    public void loadNativeBannerAd(Activity activity, ViewGroup frame) {
        load(activity, "Google_banner_Native", ad -> show(ad, frame, activity, false));
    }

    public void showCompactNativeAd(NativeAd ad, ViewGroup frame, Activity activity) {
        show(ad, frame, activity, true);
    }

    public void showFullNativeAd(NativeAd ad, ViewGroup frame, Activity activity) {
        show(ad, frame, activity, false);
    }

    /**
     * The unit id is read from AppConfig at each load, so a changed setting applies to the next
     * ad. No failure listener is set, so a failed load leaves the frame as it was.
     */
    public void load(Activity activity, String unitKey, NativeAd.OnNativeAdLoadedListener listener) {
        new AdLoader.Builder(activity, AppConfig.getString(unitKey, ""))
                .forNativeAd(listener).build().loadAd(new AdRequest.Builder().build());
    }

    /** Binds the ad into the native ad layout and puts it in the frame; the media only when large. */
    public void show(NativeAd ad, ViewGroup frame, Activity activity, boolean withMedia) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.z_native_ad_frame, frame, false);
        MediaView media = adView.findViewById(R.id.ad_media);
        // The media view is registered even when hidden, so the ad view always has one.
        media.setVisibility(withMedia ? View.VISIBLE : View.GONE);
        adView.setMediaView(media);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(ad.getIcon().getDrawable());
        // setNativeAd comes after every asset view is registered and filled.
        adView.setNativeAd(ad);
        // Whatever the frame held is replaced, so repeated shows do not stack ads.
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
    }
}

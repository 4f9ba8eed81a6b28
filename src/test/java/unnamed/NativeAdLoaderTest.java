package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Native frames, filled by a new load or from the cache, and the list rows' ads the splash preloads. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    @Test
    public void frameFilledByLoadThenFromCacheAndListAdsPreloaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.putString("Google_native", "native-1");
        AppConfig.putString("native_size", "1");
        FrameLayout frame = new FrameLayout(activity);
        // The cache field is static and outlives earlier runs, so it is cleared to make the first
        // call load.
        AdHolderCache.compactNativeAd = null;

        new NativeAdLoader().showNativeAd(activity, frame);
        // The stub posts the load answer to the main looper, so the frame stays empty until
        // idle().
        assertEquals(0, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdHolderCache.compactNativeAd);
        assertEquals(View.VISIBLE, frame.findViewById(R.id.ad_media).getVisibility());
        // The headline is the stub NativeAd's fixed text.
        assertEquals("Test Ad", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());

        FrameLayout next = new FrameLayout(activity);
        new NativeAdLoader().showNativeAd(activity, next); // a later screen: cached, no wait
        assertEquals(1, next.getChildCount());

        NativeAdLoader splash = new NativeAdLoader();
        // With a non-empty Google_native, both of the stub's posted loads succeed once the looper
        // runs.
        splash.loadNativeAd(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.nativeAd11);
        assertNotNull(splash.nativeAd16);
    }
}

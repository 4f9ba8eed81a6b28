package com.cynorix.liveipl.livescore.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

/** The splash's app-open ad: loaded on creation, shown, and the splash moves on once it closes. */
@RunWith(RobolectricTestRunner.class)
public class AdmobSplash_OpenAdTest {
    int moved;

    @Test
    public void splashOpenAdLoadsShowsAndHandsOnOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.putString("open_ad", "open-1");
        AdmobSplash_OpenAd openAd = new AdmobSplash_OpenAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openAd.isAdAvailable());

        openAd.appOpenAd.setFullScreenContentCallback(new OpenAdDismissCallback(openAd, () -> moved++));
        openAd.isShowingAd = true;
        openAd.appOpenAd.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, moved);
        assertNull(openAd.appOpenAd);
        assertFalse(openAd.isShowingAd);
    }
}

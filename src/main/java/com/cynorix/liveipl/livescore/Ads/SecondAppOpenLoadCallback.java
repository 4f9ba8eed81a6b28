package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback for app-open slot 2. It fills or clears outer.appOpenAd2, and a cleared slot sends
 * the show methods on to the fallback.
 */
public class SecondAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Admob_Full_AD_New outer;
    public final Activity activity;

    public SecondAppOpenLoadCallback(Admob_Full_AD_New admob, Activity activity) {
            this.outer = admob;
            this.activity = activity;
            }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
            outer.appOpenAd2 = ad;
            long loadTime = new java.util.Date().getTime();
            // The show callback receives this load callback, which gives it access to admob and
            // activity.
            outer.appOpenAd2.setFullScreenContentCallback(new SecondaryInterstitialShowCallback(this));
            }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            outer.appOpenAd2 = null;
            }
}

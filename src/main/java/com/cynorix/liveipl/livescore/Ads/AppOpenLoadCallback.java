package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback for app-open slot 1. It fills or clears admob.appOpenAd1, and a cleared slot sends
 * the show methods on to slot 2.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Admob_Full_AD_New admob;
    public final Activity activity;

    public AppOpenLoadCallback(Admob_Full_AD_New admob, Activity activity) {
            this.admob = admob;
            this.activity = activity;
            }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
            admob.appOpenAd1 = ad;
            long loadTime = new java.util.Date().getTime();
            // The show callback receives this load callback, which gives it access to admob and
            // activity.
            InterstitialShowCallbackG fullScreenCallback = new InterstitialShowCallbackG(this);
            admob.appOpenAd1.setFullScreenContentCallback(fullScreenCallback);
            }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            admob.appOpenAd1 = null;
            }
}

package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback for app-open slot 1. It fills or clears admob.appOpenAd1, and a cleared slot sends
 * the show methods on to slot 2.
 * Built for an AppOpenAdHolder instead, it keeps a loaded app-open ad with its load time in epoch
 * milliseconds and clears isLoading on both outcomes.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Admob_Full_AD_New outer;
    public final Activity activity;
    public final MyApplication.AppOpenAdHolder owner;

    public AppOpenLoadCallback(Admob_Full_AD_New admob, Activity activity) {
            this.outer = admob;
            this.activity = activity;
            this.owner = null;
            }

    public AppOpenLoadCallback(MyApplication.AppOpenAdHolder owner) {
        this.outer = null;
        this.activity = null;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
            if (owner != null) {
                owner.appOpenAd = ad;
                owner.isLoading = false;
                owner.loadTime = new Date().getTime();
                return;
            }
            outer.appOpenAd1 = ad;
            long loadTime = new java.util.Date().getTime();
            // The show callback receives this load callback, which gives it access to admob and
            // activity.
            outer.appOpenAd1.setFullScreenContentCallback(new InterstitialShowCallback(this));
            }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            if (owner != null) {
                owner.isLoading = false;
                loadAdError.getMessage();
                // A failed load immediately requests another one, passing no context.
                owner.loadAdWithoutContext(null);
                return;
            }
            outer.appOpenAd1 = null;
            }
}

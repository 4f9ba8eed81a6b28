package com.cynorix.liveipl.livescore.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Keeps a loaded app-open ad with its load time in epoch milliseconds. Clears isLoading on both
 * outcomes.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication.AppOpenAdHolder owner;

    public AppOpenLoadCallback(MyApplication.AppOpenAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        owner.isLoading = false;
        loadAdError.getMessage();
        // A failed load immediately requests another one, passing no context.
        owner.loadAdWithoutContext(null);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.isLoading = false;
        owner.loadTime = new Date().getTime();
    }
}

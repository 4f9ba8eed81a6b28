package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial load callback of initFullAd and initFullAd2: it carries the manager and the
 * activity on to the dismiss callbacks, which reload the slot from them.
 */
public abstract class PrimaryFullAdHolder extends InterstitialAdLoadCallback {
    public final Admob_Full_AD_New outer;
    public final Activity activity;

    /**
     * Both are final, so every dismiss callback reloads the slot for this same manager and
     * activity.
     */
    public PrimaryFullAdHolder(Admob_Full_AD_New outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }
}

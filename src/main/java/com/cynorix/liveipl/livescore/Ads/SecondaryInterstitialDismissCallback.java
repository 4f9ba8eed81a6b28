/*
 * Full-screen callback for the interstitial in the outer object's mInterstitialAd2 slot. Showing
 * sets the shared AdShowState.isShowing flag. Dismissal or a failed show clears that flag, empties
 * mInterstitialAd2, starts a reload through initFullAd2 with the holder's activity, and then calls
 * qurekaCallback.onClosed once before nulling it.
 */
package com.cynorix.liveipl.livescore.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowState;

/**
 * Handles the mInterstitialAd2 slot the same way, reloading it through initFullAd2.
 */
public class SecondaryInterstitialDismissCallback extends FullScreenContentCallback {

    /**
     * Gives access to the outer object's ad slots and callback, and to the activity used for
     * reloading.
     */
    public final PrimaryFullAdHolder holder;

    public SecondaryInterstitialDismissCallback(PrimaryFullAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowState.isShowing = false;
        holder.outer.mInterstitialAd2 = null;
        holder.outer.initFullAd2(holder.activity);
        if (holder.outer.qurekaCallback != null) {
            holder.outer.qurekaCallback.onClosed();
            // Cleared after the call, so the waiting caller is resumed only once.
            holder.outer.qurekaCallback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdShowState.isShowing = false;
        holder.outer.mInterstitialAd2 = null;
        // As on dismissal, a waiting caller goes on, once.
        holder.outer.initFullAd2(holder.activity);
        if (holder.outer.qurekaCallback != null) {
            holder.outer.qurekaCallback.onClosed();
            holder.outer.qurekaCallback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdShowState.isShowing = true;
    }
}

/*
 * Handles full-screen events for the interstitial in the outer object's mInterstitialAd slot.
 * Showing sets the shared static AdShowState.isShowing flag. Dismissal and a failed show both
 * clear that flag and the slot, start a reload through initFullAd with the holder's activity, and
 * then release any waiting qurekaCallback.
 */
package com.cynorix.liveipl.livescore.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdShowState;

public class InterstitialDismissCallback extends FullScreenContentCallback {

    public final PrimaryFullAdHolder holder;

    public InterstitialDismissCallback(PrimaryFullAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The slot is emptied before initFullAd runs, so the ad that was just used is not left in
        // it.
        holder.outer.mInterstitialAd = null;
        AdShowState.isShowing = false;
        holder.outer.initFullAd(holder.activity);
        if (holder.outer.qurekaCallback != null) {
            holder.outer.qurekaCallback.onClosed();
            // Nulling the field after onClosed stops a later dismissal or failure from calling the
            // same caller twice.
            holder.outer.qurekaCallback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdShowState.isShowing = false;
        holder.outer.mInterstitialAd = null;
        // As on dismissal, a waiting caller goes on, once.
        holder.outer.initFullAd(holder.activity);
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

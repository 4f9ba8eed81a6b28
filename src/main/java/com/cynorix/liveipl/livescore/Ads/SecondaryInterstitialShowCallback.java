/*
 * Handles the end of an app-open ad in the outer object's appOpenAd2 slot. It resets the shared
 * AdShowState.isShowing flag, empties the slot and reloads through loadOpenAd2. It then reads
 * remote config through AppConfig to show an interstitial, open QurekaAd_Activity, or release
 * qurekaCallback at once or after a delay. Missing keys take their defaults: open_inter "0",
 * AD_QUREKA_Ad "0", CLOSE_FROM false.
 */
package com.cynorix.liveipl.livescore.Ads;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AppConfig;
import unnamed.AdShowState;

/**
 * Counterpart for appOpenAd2. It reloads through loadOpenAd2 and then picks the next
 * full-screen step from remote config.
 */
public class SecondaryInterstitialShowCallback extends FullScreenContentCallback {
    public final SecondAppOpenLoadCallback holder;

    public SecondaryInterstitialShowCallback(SecondAppOpenLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowState.isShowing = false;
        // The slot is emptied before loadOpenAd2, so the reload starts from a cleared slot.
        holder.outer.appOpenAd2 = null;
        holder.outer.loadOpenAd2(holder.activity);
        // When open_inter is "1", mInterstitialAd takes priority, then mInterstitialAd2. Showing
        // either skips qurekaCallback here.
        if (AppConfig.getString("open_inter", "0").equals("1")) {
            if (holder.outer.mInterstitialAd != null) {holder.outer.mInterstitialAd.show(holder.activity);}
            else {
                if (holder.outer.mInterstitialAd2 != null) {holder.outer.mInterstitialAd2.show(holder.activity);}
                else {
                    // This is reached only when both interstitial slots are null. With
                    // AD_QUREKA_Ad "0", the caller resumes here. Any other value starts
                    // QurekaAd_Activity instead and leaves qurekaCallback in place.
                    if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
                        if (holder.outer.qurekaCallback != null) {
                            holder.outer.qurekaCallback.onClosed();
                            holder.outer.qurekaCallback = null;
                        }
                    } else {
                        Intent intent = new Intent(holder.activity, QurekaAd_Activity.class);
                        holder.activity.startActivity(intent);
                    }
                }
            }
        } else {
            // With open_inter not "1", CLOSE_FROM true delays the release by 200 ms through a
            // Handler on the current thread's looper. CLOSE_FROM false releases it immediately.
            if (AppConfig.getBoolean("CLOSE_FROM", false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.outer.qurekaCallback != null) {
                            holder.outer.qurekaCallback.onClosed();
                            holder.outer.qurekaCallback = null;
                        }
                    }
                }, 200);
            } else {
                if (holder.outer.qurekaCallback != null) {
                    holder.outer.qurekaCallback.onClosed();
                    holder.outer.qurekaCallback = null;
                }
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // A failed show releases the caller before anything else and skips the interstitial step.
        // After that, it resets the flag and reloads through loadOpenAd2.
        if (holder.outer.qurekaCallback != null) {
            holder.outer.qurekaCallback.onClosed();
            holder.outer.qurekaCallback = null;
        }
        AdShowState.isShowing = false;
        holder.outer.loadOpenAd2(holder.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The two end paths reset this flag to false.
        AdShowState.isShowing = true;
    }
}

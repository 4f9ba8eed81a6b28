/*
 * Handles the end of an app-open ad in the outer object's appOpenAd1 slot. It clears the shared
 * AdShowState.isShowing flag and the slot, and reloads through loadOpenAd. It then uses remote
 * config read through AppConfig to choose the next step: show an interstitial, open
 * QurekaAd_Activity, or release qurekaCallback either at once or after a delay. A missing config
 * key falls back to its default, so with nothing set, open_inter is "0" and CLOSE_FROM is false,
 * and the caller is released right away.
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
 * Runs after the appOpenAd1 shown through this holder ends. It reloads that ad and, depending
 * on remote config, shows another full-screen ad next.
 */
public class InterstitialShowCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback holder;

    public InterstitialShowCallback(AppOpenLoadCallback holder) {this.holder = holder;}

    @Override
    public void onAdDismissedFullScreenContent() {
        AdShowState.isShowing = false;
        // The slot is cleared before loadOpenAd, so the finished ad is never shown again from
        // here.
        holder.outer.appOpenAd1 = null;
        holder.outer.loadOpenAd(holder.activity);
        // When open_inter is "1", the first loaded of mInterstitialAd and mInterstitialAd2 is shown
        // instead of calling qurekaCallback here.
        if (AppConfig.getString("open_inter", "0").equals("1")) {
            if (holder.outer.mInterstitialAd != null) {holder.outer.mInterstitialAd.show(holder.activity);}
            else {
                if (holder.outer.mInterstitialAd2 != null) {holder.outer.mInterstitialAd2.show(holder.activity);}
                else {
                    // This is reached only when neither interstitial is loaded. AD_QUREKA_Ad "0"
                    // releases the caller. Any other value opens QurekaAd_Activity and leaves
                    // qurekaCallback set.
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
            // If CLOSE_FROM is true, the release is posted 200 ms later on a Handler bound to the
            // current thread's looper. If it is false, the release happens immediately.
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

    /**
     * On a failed show, the caller is released first and no interstitial is tried. The flag is
     * reset and the ad is reloaded, as after a dismissal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        if (holder.outer.qurekaCallback != null) {
            holder.outer.qurekaCallback.onClosed();
            holder.outer.qurekaCallback = null;
        }
        AdShowState.isShowing = false;
        holder.outer.loadOpenAd(holder.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdShowState.isShowing = true;
    }
}

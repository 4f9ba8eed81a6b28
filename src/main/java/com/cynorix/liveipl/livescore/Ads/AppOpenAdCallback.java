/*
 * Handles the end of an app-open ad shown through the holder: on dismissal or failure to show, it
 * clears the holder's ad and showing flag, reports completion and starts loading the next ad for
 * the same activity.
 */
package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdHolder manager;
    public final MyApplication.AdLoadListener listener;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdHolder manager, MyApplication.AdLoadListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onComplete();
        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure clears state the same way as dismissal, but starts the reload before notifying
        // the listener.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
        adError.getMessage();
        listener.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

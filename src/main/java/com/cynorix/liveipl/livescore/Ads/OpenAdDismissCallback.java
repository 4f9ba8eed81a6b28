/*
 * Ends the display of the splash app-open ad. Dismissal and a failed show both clear ad.appOpenAd,
 * reset ad.isShowingAd and call the supplied listener's onComplete. The listener therefore runs
 * once for each shown ad, however it ends.
 */
package com.cynorix.liveipl.livescore.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class OpenAdDismissCallback extends FullScreenContentCallback {

    public final AdmobSplash_OpenAd ad;
    /**
     * Runs after the ad's fields are reset, so it sees the ad as no longer showing.
     */
    public final MyApplication.AdLoadListener callback;

    public OpenAdDismissCallback(AdmobSplash_OpenAd ad, MyApplication.AdLoadListener callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ad.appOpenAd = null;
        ad.isShowingAd = false;
        callback.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Same reset as dismissal, so a failed show never leaves isShowingAd set to true.
        ad.appOpenAd = null;
        ad.isShowingAd = false;
        adError.getMessage();
        callback.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {}
}

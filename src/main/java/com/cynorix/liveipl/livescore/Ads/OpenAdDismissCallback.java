package com.cynorix.liveipl.livescore.Ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the app-open ad on the holder and then notifies the listener, both when it is dismissed
 * and when it fails to show.
 */
public class OpenAdDismissCallback extends FullScreenContentCallback {

    public final AdmobSplash_OpenAd ad;
    public final MyApplication.AdDismissListener callback;

    public OpenAdDismissCallback(AdmobSplash_OpenAd ad, MyApplication.AdDismissListener callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ad.openAd = null;
        ad.isShowing = false;
        callback.onDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Same reset as dismissal, so a failed show never leaves isShowing set to true.
        ad.openAd = null;
        ad.isShowing = false;
        adError.getMessage();
        callback.onDismissed();
    }

    @Override
    public void onAdShowedFullScreenContent() {}
}

// Stand-in for Google Mobile Ads: what InterstitialAd and AppOpenAd share. show() reports the ad
// shown, then dismissed (posted on the main looper, as when the user closes it).
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) return;
        shown.onAdShowedFullScreenContent();
        // Dismisses itself here; a real ad waits for the user to close it.
        AdLoadCallback.MAIN.post(shown::onAdDismissedFullScreenContent);
    }
}

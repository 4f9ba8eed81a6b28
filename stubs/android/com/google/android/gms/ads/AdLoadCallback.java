// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback): a load with a
// non-empty unit id succeeds, an empty one fails; either answer is posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Answers a load request for unitId with the ad, or with "No fill" when the id is empty. */
    public static <T> void answer(String unitId, T ad, AdLoadCallback<T> callback) {
        // A non-empty id always loads here; the real SDK asks the ad network.
        MAIN.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}

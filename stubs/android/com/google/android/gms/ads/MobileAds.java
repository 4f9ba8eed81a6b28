// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): no ad network; initialize reports done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Passes null here; the real SDK passes an InitializationStatus.
        AdLoadCallback.MAIN.post(() -> listener.onInitializationComplete(null));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}

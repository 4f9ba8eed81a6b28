// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): loads one native ad;
// a non-empty unit id succeeds, an empty one fails (posted on the main looper).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final String adUnitId;
    public NativeAd.OnNativeAdLoadedListener onLoaded;

    AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdLoadCallback.answer(adUnitId, new NativeAd(), new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                onLoaded.onNativeAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    public static class Builder {
        public final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.onLoaded = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}

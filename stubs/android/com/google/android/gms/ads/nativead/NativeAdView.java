// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdView): a frame
// that keeps the call-to-action view it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This and the asset setters below keep nothing, unlike in the SDK, which registers the ad and
     * its views; only the call-to-action view is stored and returned.
     */
    public void setNativeAd(NativeAd ad) {}

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setMediaView(MediaView view) {}

    public void setHeadlineView(View view) {}

    public void setBodyView(View view) {}

    public void setIconView(View view) {}

    public void setPriceView(View view) {}

    public void setStarRatingView(View view) {}

    public void setStoreView(View view) {}

    public void setAdvertiserView(View view) {}
}

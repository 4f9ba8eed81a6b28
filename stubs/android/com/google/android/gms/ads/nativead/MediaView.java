// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.MediaView): an empty frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scale type of the ad's image; the stand-in shows no image. */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}

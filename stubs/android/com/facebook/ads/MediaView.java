// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network, not served by Maven
// Central): a plain view group that the ad layouts hold.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

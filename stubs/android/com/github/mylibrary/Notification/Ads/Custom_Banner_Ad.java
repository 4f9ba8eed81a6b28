// Stand-in for the maker's own library class com.github.mylibrary.Notification.Ads.Custom_Banner_Ad
// (a banner ad helper, not served by any registry). Plain ad stand-in: it keeps no cache, and a
// load puts a plain banner view into the given container.
package com.github.mylibrary.Notification.Ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Custom_Banner_Ad {

    /** The cached banner, if any; the stand-in keeps none. */
    public Object CheckAdCache() {
        return null;
    }

    public Object Adaptive_CheckAdCache() {
        return null;
    }

    public void loadNativeAdFromCache(Activity activity, ViewGroup container) {
        reload_admob_banner_Ad(activity, container);
    }

    public void Adaptive_loadNativeAdFromCache(Activity activity, ViewGroup container) {
        reload_admob_adpative_banner_Ad(activity, container);
    }

    public void reload_admob_banner_Ad(Activity activity, ViewGroup container) {
        show(activity, container, 50);
    }

    public void reload_admob_adpative_banner_Ad(Activity activity, ViewGroup container) {
        show(activity, container, 60);
    }

    private static void show(Activity activity, ViewGroup container, int heightDp) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        int height = (int) (heightDp * activity.getResources().getDisplayMetrics().density);
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}

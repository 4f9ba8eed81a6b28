package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;

/**
 * The splash screen's app-open ad: an AppOpenAdHolder of the application that starts loading the
 * "open_ad" unit as soon as it is built.
 */
public class AdmobSplash_OpenAd extends MyApplication.AppOpenAdHolder {
    public AdmobSplash_OpenAd(Activity activity) {
        // AppOpenAdHolder is an inner class of MyApplication, so it is built on the application
        // instance.
        MyApplication.instance.super();
        loadAd(activity);
    }
}

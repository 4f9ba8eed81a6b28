package com.cynorix.liveipl.livescore.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view that plays the live video page, with scripts and in-page video allowed. */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Lets the page start its video without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Links load inside this view instead of opening an outside browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}

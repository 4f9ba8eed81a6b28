/*
 * Shows a policy web page in a WebView, with a progress bar that follows loading, and logs every
 * back press as a Firebase Analytics event. The check_ad entry in SessionPrefs follows the
 * lifecycle: "1" on create and resume, "0" on pause and "2" on destroy, each written with commit.
 * A back press first walks the WebView history and leaves the screen only when none is left.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynorix.liveipl.livescore.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.SessionPrefs;

public class PrivacyPolicyActivity extends BaseActivity {
    public String url;
    public ProgressBar progressBar;
    public WebView webView;
    public SessionPrefs sessionPrefs;
    public FirebaseAnalytics firebaseAnalytics;

    public PrivacyPolicyActivity() {
    }

    @Override
    public void onBackPressed() {
        // The event is logged on every back press, including presses that only step back inside
        // the page history.
        Bundle params = new Bundle();
        params.putString("onBackPressed", "onBackPressed");
        this.firebaseAnalytics.logEvent("PrivacypolicyActivity", params);
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            // With no page history left, the press goes to the dispatcher for the default back
            // handling.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_policy_activity);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.sessionPrefs = new SessionPrefs(this);
        // commit writes synchronously, so the value is stored before onCreate continues.
        this.sessionPrefs.editor.putString("check_ad", "1");
        this.sessionPrefs.editor.commit();
        AppConfig.getString("Mediation", "0");
        this.url = "https://policy.example/2021/10/privacy-policy.html";
        this.webView = (WebView)this.findViewById(R.id.webView_privacy);
        // Both clients are attached before loadUrl, so the first page load already drives the
        // progress bar.
        this.webView.setWebViewClient(new PrivacyPolicyActivity.PageWebViewClient());
        this.webView.setWebChromeClient(new PrivacyPolicyActivity.ProgressChromeClient());
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript stays enabled for every page shown here, including pages reached through
        // links, because links open in this same WebView.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setInitialScale(1);
        this.webView.setScrollBarStyle(0);
        this.progressBar = (ProgressBar)this.findViewById(R.id.prgBar_privacy);
        this.progressBar.setVisibility(0);
        this.webView.loadUrl(this.url);
    }

    @Override
    public void onDestroy() {
        this.sessionPrefs.editor.putString("check_ad", "2");
        this.sessionPrefs.editor.commit();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.sessionPrefs.editor.putString("check_ad", "0");
        this.sessionPrefs.editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.sessionPrefs.editor.putString("check_ad", "1");
        this.sessionPrefs.editor.commit();
    }

    /**
     * Mirrors the WebView's load percentage, from 0 to 100, onto the bar.
     */
    public class ProgressChromeClient extends WebChromeClient {
        private ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            PrivacyPolicyActivity.this.progressBar.setProgress(newProgress);
        }
    }

    public class PageWebViewClient extends WebViewClient {
        private PageWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When a page finishes, the bar's visibility is switched and its progress is pinned at
            // 100.
            super.onPageFinished(view, url);
            PrivacyPolicyActivity.this.progressBar.setVisibility(8);
            PrivacyPolicyActivity.this.progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start, including pages reached through links, restores the visibility set
            // in onCreate and resets the bar to 0.
            super.onPageStarted(view, url, favicon);
            PrivacyPolicyActivity.this.progressBar.setVisibility(0);
            PrivacyPolicyActivity.this.progressBar.setProgress(0);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this WebView; returning true tells the WebView not to handle
            // the URL itself as well.
            PrivacyPolicyActivity.this.progressBar.setVisibility(0);
            view.loadUrl(url);
            return true;
        }
    }
}

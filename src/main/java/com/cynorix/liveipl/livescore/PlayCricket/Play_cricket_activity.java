/*
 * Shows one web page in a WebView under a back button. Both the system back key and the on-screen
 * button pass through the count-gated ad of Admob_Full_AD_New, and the activity finishes only in
 * that ad's closed callback.
 */
package com.cynorix.liveipl.livescore.PlayCricket;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;

public class Play_cricket_activity extends BaseActivity {

    @Override
    public void onBackPressed() {

        // finish() is called only inside onClosed and super.onBackPressed is never called, so the
        // screen stays open until the callback fires.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Play_cricket_activity.this, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_cricket);

        WebView play_cricketWeb = (WebView) findViewById(R.id.play_cricketWeb);

        ImageView back_btn = (ImageView) findViewById(R.id.back_btn);

        // Sending the button through onBackPressed puts both exits behind the same ad gate.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = play_cricketWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);



        play_cricketWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        play_cricketWeb.getSettings().setBuiltInZoomControls(false);
        // Setting a plain WebViewClient makes link navigations load inside this WebView instead of
        // opening an external browser.
        play_cricketWeb.setWebViewClient(new WebViewClient());

        play_cricketWeb.loadUrl("https://doodlecricket.github.io/");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Here both onPause and onResume write "0" to "ad_check_resume", while the record screens
        // write "1" on resume.
        AppConfig.putString("ad_check_resume","0");
    }
    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","0");
    }
}

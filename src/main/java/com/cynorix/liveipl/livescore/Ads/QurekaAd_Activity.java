package com.cynorix.liveipl.livescore.Ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cynorix.liveipl.livescore.R;

import unnamed.AppConfig;

/**
 * The qureka page, opened in place of a full-screen ad when none is loaded and by the screens'
 * qureka button. "Play" opens the "AD_QUREKA" address; closing the page resumes the caller that
 * waited on the ad (Admob_Full_AD_New.qurekaCallback), once.
 */
public class QurekaAd_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_activity_qureka);
        findViewById(R.id.qureka_play).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", "")))));
        // Close goes through onBackPressed, so both ways out finish the page and resume the
        // waiting caller.
        findViewById(R.id.qureka_close).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        finish();
        Admob_Full_AD_New admob = Admob_Full_AD_New.getInstance();
        if (admob.qurekaCallback != null) {
            admob.qurekaCallback.onClosed();
            // Cleared after the call, so a second back press cannot resume the caller again.
            admob.qurekaCallback = null;
        }
    }
}

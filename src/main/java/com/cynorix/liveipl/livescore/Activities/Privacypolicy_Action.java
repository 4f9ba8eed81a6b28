/*
 * Works as a gate in front of FirstActivity. onCreate shows only a progress bar, and onStart reads
 * the "ABC" boolean from SessionPrefs. While that value is false, onStart shows the checkbox,
 * start button, privacy link and bottom bar and attaches their click listeners. Once it is true,
 * the screen forwards to FirstActivity and finishes.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;

import unnamed.BaseActivity;
import unnamed.DisclaimerClickListener;
import unnamed.PrivacyClickListener;
import unnamed.SessionPrefs;
import unnamed.StartClickListener;

public class Privacypolicy_Action extends BaseActivity {
    public TextView privacyText,disclaimerText;
    public SessionPrefs sessionPrefs;
    public ProgressBar progressBar;
    public CheckBox privacyCheck;
    public Button startButton;
    public LinearLayout bottomLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy__action);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        sessionPrefs = new SessionPrefs(getApplicationContext());
        privacyCheck = findViewById(R.id.mPrivacyCheck);
        bottomLayout = findViewById(R.id.bottom_ll);
        startButton = findViewById(R.id.img_start);
        privacyText = findViewById(R.id.mPrivacy_text);
        // Adds the underline flag while keeping the text's existing paint flags.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        disclaimerText = findViewById(R.id.disclaimer_text);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart, so each return to this screen reads the flag again; a missing key
        // counts as false and shows the controls.
        if (!sessionPrefs.preferences.getBoolean("ABC", false)) {
            privacyCheck.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            disclaimerText.setOnClickListener(new DisclaimerClickListener(this));
            startButton.setOnClickListener(new StartClickListener(this));
            privacyText.setOnClickListener(new PrivacyClickListener(this));
        } else {
            Intent intent = new Intent(this, FirstActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so going back from FirstActivity does not return
            // here.
            finish();
        }

    }
}

/*
 * Runs a start screen with ad slots and start, privacy, more-apps, rate and share buttons, each
 * driven by string flags read from AppConfig. onCreate inflates the layout, shows or hides the
 * qureka image views, fills the native frame through loadNativeAd, then fills the mNativeBannerAd
 * slot with either a Custom_Banner_Ad banner or a NativeAdLoader native banner. onResume calls
 * loadNativeAd again, and onPause and onResume toggle the shared "ad_check_resume" value. Back
 * presses, from the system key or the back image, go through the Admob_Full_AD_New singleton
 * before the activity finishes.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.Objects;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.NativeAdLoader;
import unnamed.MoreClickListener;
import unnamed.PrivacyClickListener;
import unnamed.SecondStartQurekaAdClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.SecondStartStartClickListener;

public class Second_StartScreen extends BaseActivity {

    /**
     * Assigned in onCreate once the layout is inflated, where each one gets its own click
     * listener; they are null before that point.
     */
    public ImageView privacyPolicyButton;
    public ImageView moreAppButton;
    public ImageView rateAppButton;
    public ImageView shareAppButton;
    public ImageView startButton;

    /**
     * The activity does not finish here directly: finish runs only inside onClosed, so the screen
     * stays open until Admob_Full_AD_New invokes that callback.
     */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(this, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the default "1", a missing nav_bar key keeps the navigation bar; only an explicit
        // "0" hides it, and the flags are set on the decor view before the layout is inflated.
        if (AppConfig.getString("nav_bar", "1").equals("0")) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_second_start_screen);


        // The single qureka_ad image is hidden when AD_QUREKA_Ad is "0", which is also the default
        // for a missing key, but it is still given an image and a click listener either way.
        ImageView qureka_ad = (ImageView) findViewById(R.id.qureka_ad);

        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")){
            qureka_ad.setVisibility(View.GONE);
        }

        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(qureka_ad);

        qureka_ad.setOnClickListener(new SecondStartQurekaAdClickListener(this));

        // The three-image row follows the same flag, but the ll_qureka_ad container is hidden
        // rather than each image, and each image gets its own SecondStartQurekaAdClickListener
        // bound to this activity.
        LinearLayout ll_qureka_ad = (LinearLayout) findViewById(R.id.ll_qureka_ad);
        ImageView img_first = (ImageView) findViewById(R.id.img_qureka1);
        ImageView img_second = (ImageView) findViewById(R.id.img_qureka2);
        ImageView img_third = (ImageView) findViewById(R.id.img_qureka3);

        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")){
            ll_qureka_ad.setVisibility(View.GONE);
        }

        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(img_first);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(img_second);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(img_third);

        img_first.setOnClickListener(new SecondStartQurekaAdClickListener(this));
        img_second.setOnClickListener(new SecondStartQurekaAdClickListener(this));
        img_third.setOnClickListener(new SecondStartQurekaAdClickListener(this));

        // Called here and again from onResume, which Android runs right after onCreate, so on
        // first display the native frame is filled twice.
        loadNativeAd();


        // Example: ad_banner_native "0" with ad_banner_type "1" takes the adaptive path, showing
        // Adaptive_loadNativeAdFromCache when Adaptive_CheckAdCache is non-null and otherwise
        // calling reload_admob_adpative_banner_Ad; any ad_banner_native other than "0" switches
        // the slot to a NativeAdLoader native banner.
        if (AppConfig.getString("ad_banner_native", "0").equals("0")) {
            LinearLayout customLayout = (LinearLayout) findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad banner = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (banner.CheckAdCache() != null) {
                    banner.loadNativeAdFromCache(Second_StartScreen.this, customLayout);
                } else {
                    banner.reload_admob_banner_Ad(Second_StartScreen.this, customLayout);
                }
            } else {
                if (banner.Adaptive_CheckAdCache() != null) {
                    banner.Adaptive_loadNativeAdFromCache(Second_StartScreen.this, customLayout);
                } else {
                    banner.reload_admob_adpative_banner_Ad(Second_StartScreen.this, customLayout);
                }
            }
        } else {
            // The slot is resized to native_banner_1 only for native_size "1" or "2" (default
            // "2"); for "3", "4" or any other value it keeps its layout height.
            if (AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2")) {
                ViewGroup.LayoutParams layoutParams =  findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int)getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            NativeAdLoader loader = new NativeAdLoader();
            loader.loadNativeBannerAd(this,(ViewGroup)findViewById(R.id.mNativeBannerAd));
        }


        // Looked up only after setContentView, since findViewById returns null before a layout is
        // set; the casts assume these ids are ImageViews in activity_second_start_screen.
        startButton = (ImageView) findViewById(R.id.img_start);
        privacyPolicyButton = (ImageView) findViewById(R.id.text_privacy_policy);
        moreAppButton = (ImageView) findViewById(R.id.img_moreapp);
        rateAppButton = (ImageView) findViewById(R.id.img_rateapp);
        shareAppButton = (ImageView) findViewById(R.id.img_shareapp);


        startButton.setOnClickListener(new SecondStartStartClickListener(this));

        // img_gamezop is hidden by the same AD_QUREKA_Ad flag and reuses the qureka click
        // listener.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            findViewById(R.id.img_gamezop).setVisibility(View.GONE);
        }

        findViewById(R.id.img_gamezop).setOnClickListener(new SecondStartQurekaAdClickListener(this));


        privacyPolicyButton.setOnClickListener(new PrivacyClickListener(this));
        moreAppButton.setOnClickListener(new MoreClickListener(this));
        rateAppButton.setOnClickListener(new RateClickListener(this));
        shareAppButton.setOnClickListener(new ShareClickListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        // The back image calls onBackPressed, so it goes through the same back-ad check as the
        // system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Stores "0" under ad_check_resume, and onResume stores "1", so the stored value tracks
     * whether this screen last paused or resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppConfig.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the native frame each time the screen returns to the foreground, using a
        // cached ad when AdHolderCache holds one.
        loadNativeAd();
        AppConfig.putString("ad_check_resume", "1");
    }

    // Sizes the native ad frame and fills it with a cached ad, or loads a new one, according to "native_size".
    public final void loadNativeAd() {
        // Only "1" (native_16 height) and "2" (native_11 height) resize the frame; "3" and "4"
        // keep the layout height. The border drawable is applied only while the
        // NATIVEAD_TRASPARENT int is 0, its default.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_16);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_11);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }

        // Values map in pairs: "1" and "4" use AdHolderCache.compactNativeAd with
        // loadLargeNativeAd as the fallback, while "2" and "3" use fullNativeAd with
        // loadSmallNativeAd; any other value, for example "0", leaves the frame unfilled.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            // Throws NullPointerException when Splash_Screen.nativeAd is not set, and this check
            // comes before the cache test, so even the fresh-load path needs it.
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.compactNativeAd == null) {
                new NativeAdLoader().loadLargeNativeAd(Second_StartScreen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), Second_StartScreen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.fullNativeAd == null) {
                new NativeAdLoader().loadSmallNativeAd(Second_StartScreen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), Second_StartScreen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("3")) {
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.fullNativeAd == null) {
                new NativeAdLoader().loadSmallNativeAd(Second_StartScreen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), Second_StartScreen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("4")) {
            // Example: native_size "4" skips the resize block above, so the frame keeps its layout
            // height, then shows compactNativeAd if it is cached or starts loadLargeNativeAd.
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.compactNativeAd == null) {
                new NativeAdLoader().loadLargeNativeAd(Second_StartScreen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), Second_StartScreen.this);
            }
        }
    }




}

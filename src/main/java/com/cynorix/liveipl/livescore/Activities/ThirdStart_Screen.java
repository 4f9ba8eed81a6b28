/*
 * Shows a start screen built from activity_third_start_screen whose ad slots and buttons are
 * switched by string flags in AppConfig. onCreate sets up the qureka images, calls loadNativeAd
 * for Admob_Native_Frame_two, picks a banner or native banner for mNativeBannerAd, and wires the
 * buttons. The start button uses ThirdStartStartClickListener, while every qureka image and
 * img_gamezop use SecondStartQurekaAdClickListener. onResume refills the native frame, onPause and
 * onResume write "0" and "1" under ad_check_resume, and back navigation ends only through the
 * Admob_Full_AD_New callback.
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
import unnamed.ThirdStartStartClickListener;

/**
 * Same structure as Second_StartScreen, with its own layout, its own start listener and a
 * different set of images.
 */
public class ThirdStart_Screen extends BaseActivity {

    /**
     * Filled in onCreate after the layout is set and given click listeners there; they stay null
     * until then.
     */
    public ImageView privacyPolicyButton;
    public ImageView moreAppButton;
    public ImageView rateAppButton;
    public ImageView shareAppButton;
    public ImageView startButton;

    /**
     * finish is deferred to onClosed, so closing depends on showBackAdIfCountReached calling back
     * into this activity.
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
        // Only an explicit nav_bar value of "0" hides the navigation bar, because a missing key
        // reads as "1"; the flags go on the decor view before setContentView.
        if (AppConfig.getString("nav_bar", "1").equals("0")) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_third_start_screen);


        // Here qureka_ad shows qureka_button9 and is hidden when AD_QUREKA_Ad reads "0", the
        // default, though it still gets its image and listener.
        ImageView qureka_ad = (ImageView) findViewById(R.id.qureka_ad);

        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")){
            qureka_ad.setVisibility(View.GONE);
        }

        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button9)).into(qureka_ad);

        qureka_ad.setOnClickListener(new SecondStartQurekaAdClickListener(this));

        // The row container, not each image, is hidden by the same flag, and the three images are
        // loaded in the order qureka_button9, qureka_button1, qureka_button3.
        LinearLayout ll_qureka_ad = (LinearLayout) findViewById(R.id.ll_qureka_ad);
        ImageView img_first = (ImageView) findViewById(R.id.img_qureka1);
        ImageView img_second = (ImageView) findViewById(R.id.img_qureka2);
        ImageView img_third = (ImageView) findViewById(R.id.img_qureka3);

        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")){
            ll_qureka_ad.setVisibility(View.GONE);
        }

        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button9)).into(img_first);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(img_second);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(img_third);

        img_first.setOnClickListener(new SecondStartQurekaAdClickListener(this));
        img_second.setOnClickListener(new SecondStartQurekaAdClickListener(this));
        img_third.setOnClickListener(new SecondStartQurekaAdClickListener(this));

        // onResume calls this again right after onCreate on first launch, so the frame is filled
        // once from each.
        loadNativeAd();


        // Example: ad_banner_native "0" and ad_banner_type "0" show the plain banner from cache
        // when CheckAdCache is non-null, else call reload_admob_banner_Ad; any other
        // ad_banner_native value uses NativeAdLoader.loadNativeBannerAd instead.
        if (AppConfig.getString("ad_banner_native", "0").equals("0")) {
            LinearLayout customLayout = (LinearLayout) findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad banner = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (banner.CheckAdCache() != null) {
                    banner.loadNativeAdFromCache(ThirdStart_Screen.this, customLayout);
                } else {
                    banner.reload_admob_banner_Ad(ThirdStart_Screen.this, customLayout);
                }
            } else {
                if (banner.Adaptive_CheckAdCache() != null) {
                    banner.Adaptive_loadNativeAdFromCache(ThirdStart_Screen.this, customLayout);
                } else {
                    banner.reload_admob_adpative_banner_Ad(ThirdStart_Screen.this, customLayout);
                }
            }
        } else {
            // native_banner_1 height is applied only when native_size reads "1" or "2", the
            // default; other values leave the slot at its layout height.
            if (AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2")) {
                ViewGroup.LayoutParams layoutParams =  findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int)getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            NativeAdLoader loader = new NativeAdLoader();
            loader.loadNativeBannerAd(this,(ViewGroup)findViewById(R.id.mNativeBannerAd));
        }


        // These ids must exist as ImageViews in activity_third_start_screen, since the casts and
        // listener calls run right after lookup.
        startButton = (ImageView) findViewById(R.id.img_start);
        privacyPolicyButton = (ImageView) findViewById(R.id.text_privacy_policy);
        moreAppButton = (ImageView) findViewById(R.id.img_moreapp);
        rateAppButton = (ImageView) findViewById(R.id.img_rateapp);
        shareAppButton = (ImageView) findViewById(R.id.img_shareapp);


        // Unlike the qureka images, the start button uses ThirdStartStartClickListener.
        startButton.setOnClickListener(new ThirdStartStartClickListener(this));

        // img_gamezop shares the AD_QUREKA_Ad switch and the qureka listener with the images
        // above.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            findViewById(R.id.img_gamezop).setVisibility(View.GONE);
        }

        findViewById(R.id.img_gamezop).setOnClickListener(new SecondStartQurekaAdClickListener(this));


        privacyPolicyButton.setOnClickListener(new PrivacyClickListener(this));
        moreAppButton.setOnClickListener(new MoreClickListener(this));
        rateAppButton.setOnClickListener(new RateClickListener(this));
        shareAppButton.setOnClickListener(new ShareClickListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        // Routes the back image through onBackPressed, so both back paths share one back-ad check.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Writes "0" under ad_check_resume; onResume writes "1", so the value reflects whether this
     * screen last paused or resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppConfig.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native frame is reloaded on every resume, and only afterwards is ad_check_resume set
        // to "1".
        loadNativeAd();
        AppConfig.putString("ad_check_resume", "1");
    }

    // Sizes the native ad frame and fills it with a cached ad, or loads a new one, according to "native_size".
    public final void loadNativeAd() {
        // Resizing happens only for "1" (native_16) and "2" (native_11); the z_ad_border
        // background is added only while NATIVEAD_TRASPARENT reads 0, its default.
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

        // "1" and "4" pair with compactNativeAd and loadLargeNativeAd, "2" and "3" pair with
        // fullNativeAd and loadSmallNativeAd, and any other value loads nothing.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            // Fails with NullPointerException if Splash_Screen.nativeAd is null, even when the
            // cache is empty and a fresh load would follow.
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.compactNativeAd == null) {
                new NativeAdLoader().loadLargeNativeAd(ThirdStart_Screen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), ThirdStart_Screen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.fullNativeAd == null) {
                new NativeAdLoader().loadSmallNativeAd(ThirdStart_Screen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), ThirdStart_Screen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("3")) {
            // Example: native_size "3" gets no resize or border above, then shows fullNativeAd if
            // AdHolderCache holds one, or starts loadSmallNativeAd.
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.fullNativeAd == null) {
                new NativeAdLoader().loadSmallNativeAd(ThirdStart_Screen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), ThirdStart_Screen.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("4")) {
            Objects.requireNonNull(Splash_Screen.nativeAd);
            if (AdHolderCache.compactNativeAd == null) {
                new NativeAdLoader().loadLargeNativeAd(ThirdStart_Screen.this, findViewById(R.id.Admob_Native_Frame_two));
            } else {
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two), ThirdStart_Screen.this);
            }
        }
    }
}

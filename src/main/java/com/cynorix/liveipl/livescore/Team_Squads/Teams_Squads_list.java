/*
 * Shows ten team buttons. Tapping one stores a team code in selectedTeam and, once the shared
 * full-screen ad helper runs its callback, opens Teams_Squads with that code under the "Team"
 * extra. onCreate reads AppConfig flags to size and fill the native ad frame and the banner slot,
 * hides the qureka layouts when configured, and wires all listeners. The hardware back key and the
 * back_btn image both pass through the back-ad helper before finish(). onResume and onPause set
 * the "ad_check_resume" flag to "1" while the screen is resumed and to "0" otherwise.
 */
package com.cynorix.liveipl.livescore.Team_Squads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.NativeAdLoader;

public class Teams_Squads_list extends BaseActivity implements View.OnClickListener{


    /**
     * The six images load drawables through Glide, and each click goes to
     * AdHolderCache.openQureka; only their parent layouts are hidden by the AD_QUREKA_Ad flag.
     */
    public ImageView qurekaImage1,qurekaImage2,qurekaImage3,qurekaImage4,qurekaImage5,qurekaImage6;
    public LinearLayout  qureka1Layout,qureka1SubLayout;
   /**
    * Holds the code of the last tapped team and stays null until the first tap; only onClick
    * writes it, and the ad callback reads it.
    */
   public String selectedTeam;
    public LinearLayout chennaiButton, mumbaiButton, kolkataButton, hyderabadButton, royalButton, delhiButton, kingsButton, rajasthanButton,gtButton,lsgButton;

    public Teams_Squads_list() {
        new Custom_Banner_Ad();
    }


    /**
     * finish() runs only inside the callback given to showBackAdIfCountReached, so the screen
     * closes when that helper calls back; super.onBackPressed() is not called.
     */
    @Override
    public void onBackPressed() {
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Teams_Squads_list.this, () -> {
            Teams_Squads_list.this.finish();
        });
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view id to a team code, so tapping btn_hyder sets "SRH". Any other id
        // returns early, so no ad is shown and nothing is launched.
        if (v.getId() == R.id.btn_chennai) {
            selectedTeam="CSK";
        } else if (v.getId() == R.id.btn_mumbhai) {
            selectedTeam="MI";
        } else if (v.getId() == R.id.btn_kolkata) {
            selectedTeam="KKR";
        } else if (v.getId() == R.id.btn_hyder) {
            selectedTeam="SRH";
        } else if (v.getId() == R.id.btn_royal) {
            selectedTeam="RCB";
        } else if (v.getId() == R.id.btn_delhi) {
            selectedTeam="DC";
        } else if (v.getId() == R.id.btn_kings) {
            selectedTeam="KXIP";
        } else if (v.getId() == R.id.btn_rajsthan) {
            selectedTeam="RR";
        } else if (v.getId() == R.id.btn_gt) {
            selectedTeam="GT";
        } else if (v.getId() == R.id.btn_lsg) {
            selectedTeam="LSG";
        } else {
            return;
        }
        // The Intent is built inside the callback and reads the field selectedTeam at that moment.
        // If another tap changes the field before the callback runs, the newer code is the one
        // sent.
        Admob_Full_AD_New.getInstance().showAdIfCountReached(Teams_Squads_list.this,()->{
            Intent intent = new Intent(Teams_Squads_list.this, Teams_Squads.class);
            intent.putExtra("Team",selectedTeam);
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is written after super.onResume(), so it reads "1" only once the activity has
        // resumed.
        AppConfig.putString("ad_check_resume","1");
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause(), so it already reads "0" while the pause
        // proceeds.
        AppConfig.putString("ad_check_resume", "0");

        super.onPause();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value of "0" hides the navigation bar in sticky immersive mode; the default "1" leaves
        // the system UI unchanged.
        if (AppConfig.getString("nav_bar", "1").equals("0")){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
  setContentView(R.layout.fs_activity_teams_squads_list);

        // native_size "1" sets the frame height to native_16 and "2" sets it to native_11; any
        // other value keeps the layout's own height. The border drawable is applied only when
        // NATIVEAD_TRASPARENT is 0, which is its default.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_16);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if ((AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0)) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }else if (AppConfig.getString("native_size", "2").equals("2")){
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_11);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if ((AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0)) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }

        // Values "1" and "4" load a large native ad, and "2" and "3" load a small one; any other
        // value loads nothing. With the key absent, the default "2" gives a small ad.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            new NativeAdLoader().loadLargeNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            new NativeAdLoader().loadSmallNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        } else if (AppConfig.getString("native_size", "2").equals("3")) {
            new NativeAdLoader().loadSmallNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        } else if (AppConfig.getString("native_size", "2").equals("4")) {
            new NativeAdLoader().loadLargeNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        }

        // With ad_banner_native at its default "0", Custom_Banner_Ad fills the slot:
        // ad_banner_type "0" uses the standard banner and any other value uses the adaptive one.
        // In both cases a non-null cache check shows the cached ad; otherwise a reload is
        // requested. Any other ad_banner_native value uses NativeAdLoader instead.
        if (AppConfig.getString("ad_banner_native", "0").equals("0")){
            LinearLayout ad_container = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad cs_Ad = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type", "0").equals("0")){
                if (cs_Ad.CheckAdCache() != null) {
                    cs_Ad.loadNativeAdFromCache(this, ad_container);
                } else {
                    cs_Ad.reload_admob_banner_Ad(this, ad_container);
                }
            }else {
                if (cs_Ad.Adaptive_CheckAdCache()!= null) {
                    cs_Ad.Adaptive_loadNativeAdFromCache(this, ad_container);
                } else {
                    cs_Ad.reload_admob_adpative_banner_Ad(this, ad_container);
                }
            }
        }else {
            // The slot is resized to native_banner_1 only for native_size "1" or "2"; other sizes
            // keep the layout height.
            if (AppConfig.getString("native_size", "2").equals("1") || AppConfig.getString("native_size", "2").equals("2")) {
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            new NativeAdLoader().loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }
        // Routing the image click through onBackPressed makes it show the same back ad as the
        // hardware key.
        ImageView img=findViewById(R.id.back_btn);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        qurekaImage1 = findViewById(R.id.qureka1);
         qurekaImage2 = findViewById(R.id.qureka2);
         qurekaImage3 = findViewById(R.id.qureka3);
        qurekaImage4 = findViewById(R.id.qureka4);
         qurekaImage5 = findViewById(R.id.qureka5);
        qurekaImage6= findViewById(R.id.qureka6);

        ImageView backButton=findViewById(R.id.back_btn);
        qureka1Layout=findViewById(R.id.qureka1_l);
        qureka1SubLayout=findViewById(R.id.qureka1_l1);

        // The default "0" hides both layouts. The images still get drawables and listeners below,
        // so they work again once the flag allows them to show.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")){
            qureka1Layout.setVisibility(View.GONE);
            qureka1SubLayout.setVisibility(View.GONE);
        }
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaImage1);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(qurekaImage2);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(qurekaImage3);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(qurekaImage4);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button9)).into(qurekaImage5);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(qurekaImage6);

        // All six images share the same action, so each one opens the same target through
        // AdHolderCache.
        qurekaImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });
        qurekaImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });
        qurekaImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });
        qurekaImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });
        qurekaImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });
        qurekaImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Teams_Squads_list.this);
            }
        });

        // These casts require the layout to declare every btn_ id as a LinearLayout; otherwise a
        // ClassCastException is thrown here.
        chennaiButton = (LinearLayout) findViewById(R.id.btn_chennai);
        mumbaiButton = (LinearLayout) findViewById(R.id.btn_mumbhai);
        kolkataButton = (LinearLayout) findViewById(R.id.btn_kolkata);
        hyderabadButton = (LinearLayout) findViewById(R.id.btn_hyder);
        royalButton = (LinearLayout) findViewById(R.id.btn_royal);
        delhiButton = (LinearLayout) findViewById(R.id.btn_delhi);
        kingsButton = (LinearLayout) findViewById(R.id.btn_kings);
        rajasthanButton = (LinearLayout) findViewById(R.id.btn_rajsthan);
        gtButton = (LinearLayout) findViewById(R.id.btn_gt);
        lsgButton = (LinearLayout) findViewById(R.id.btn_lsg);

        // Entry animations are set on eight buttons only; gtButton and lsgButton appear without
        // one.
        chennaiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.uptodown));
        mumbaiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.uptodown));
        kolkataButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_left_to_right));
        hyderabadButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_right_to_left));
        royalButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_left_to_right));
        delhiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_right_to_left));
        kingsButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.downtoup));
        rajasthanButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.downtoup));

        // All ten buttons share this activity as their listener, which is why onClick dispatches
        // on the view id.
        chennaiButton.setOnClickListener(this);
        mumbaiButton.setOnClickListener(this);
        kolkataButton.setOnClickListener(this);
        hyderabadButton.setOnClickListener(this);
        royalButton.setOnClickListener(this);
        delhiButton.setOnClickListener(this);
        kingsButton.setOnClickListener(this);
        rajasthanButton.setOnClickListener(this);
        gtButton.setOnClickListener(this);
        lsgButton.setOnClickListener(this);
    }
}

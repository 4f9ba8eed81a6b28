/*
 * Builds the main screen. It applies the configured system-bar mode and fills the mNativeBannerAd
 * container with a banner or a native banner ad, chosen from AppConfig strings. It then sets up
 * the drawer, the qureka_btn image and the toolbar, and places a HomeFragment in frameLayout. The
 * lifecycle hooks keep ad_check_resume at "1" while the screen is in the foreground and "0" once
 * it pauses. A back press goes through the full-screen ad helper, and the activity closes only
 * from that helper's closed callback.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.google.android.material.navigation.NavigationView;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.HomeFragment;
import unnamed.NativeAdLoader;
import unnamed.NavigationClickListener;

public class DashBoard_Activity extends BaseActivity {
    public ImageView qurekaButton;
    public FlowingDrawer drawer;
    /**
     * Static, so one reference is shared by every instance of this activity and outlives any one
     * of them; showFragment overwrites it whenever instantiation succeeds.
     */
    public static Fragment currentFragment;
    /**
     * Raw class of the fragment to show. It must be set before showFragment, which creates the
     * fragment reflectively through its no-argument constructor.
     */
    public Class fragmentClass = null;
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity finishes only when the ad helper
        // invokes onClosed.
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
        // Only "0" hides the navigation bar, in sticky immersive mode; a missing key defaults to
        // "1" and leaves the bar shown.
        if (AppConfig.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_dash_board_);
        // The default "0" picks a banner: ad_banner_type "0" gives the standard kind and any other
        // value the adaptive kind. Each kind reuses a cached ad when its cache check returns
        // non-null and otherwise requests a new one. Any other value here loads a native banner
        // instead.
        if (AppConfig.getString("ad_banner_native","0").equals("0")){
            LinearLayout linearLayout = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad customBannerAd = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (customBannerAd.CheckAdCache() != null) {
                    customBannerAd.loadNativeAdFromCache(this, linearLayout);
                } else {
                    customBannerAd.reload_admob_banner_Ad(this, linearLayout);
                }
            } else {
                if (customBannerAd.Adaptive_CheckAdCache() != null) {
                    customBannerAd.Adaptive_loadNativeAdFromCache(this, linearLayout);
                } else {
                    customBannerAd.reload_admob_adpative_banner_Ad(this, linearLayout);
                }
            }
        } else {
            // Native Ad
            if (AppConfig.getString("native_size", "2").equals("1")||AppConfig.getString("native_size", "2").equals("2")) {
                // Reached only for native_size "1" or "2" (the default is "2"), which shrink the
                // container to the native_banner_1 dimension; other values keep the layout's own
                // height.
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            NativeAdLoader nativeAdLoader1 = new NativeAdLoader();
            nativeAdLoader1.loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }
        drawer = (FlowingDrawer) findViewById(R.id.drawerlayout);
        drawer.setTouchMode(1);
        qurekaButton = (ImageView) findViewById(R.id.qureka_btn);
        // Only an explicit "0" hides the button; with the key missing, the default "" keeps it
        // visible. The image below is loaded either way.
        if (AppConfig.getString("AD_QUREKA_Ad","").equals("0")){
            qurekaButton.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.qureka_button1))
                .into(qurekaButton);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(DashBoard_Activity.this);
            }
        });
        // Assigned before showFragment because that method reads it.
        fragmentClass = HomeFragment.class;
        showFragment();
        final NavigationView vNavigation = (NavigationView) findViewById(R.id.vNavigation);
        vNavigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning false leaves the tapped item unselected and triggers nothing.
                return false;
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

    }

    @Override
    public void onPause() {
        AppConfig.putString("ad_check_resume","0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");
    }

    public void showFragment() {
        try {
            // Any failure, including a null fragmentClass, is only printed, and currentFragment
            // then keeps its previous value.
            currentFragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Fades in and out on replace; the two zero pop animations give none on pops, and this
            // transaction is not added to the back stack.
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
            // Replaces the fragment in the container, with no tag.
            transaction.replace(R.id.frameLayout, currentFragment, null);
            transaction.commit();
        }
    }
}

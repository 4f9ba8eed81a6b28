/*
 * Shows a ViewPager titled "Upcoming" whose single page is a MatchListFragment with the argument
 * type "all". onCreate chooses the banner path from AppConfig flags, builds the adapter, and adds
 * one tab per page. A TabLayoutOnPageChangeListener moves the tab indicator when the pager moves,
 * and TabSelectedListener moves the pager when a tab is tapped. Back navigation passes through the
 * back-ad helper before finish(), and onResume and onPause toggle "ad_check_resume" as on the
 * other screens.
 */
package com.cynorix.liveipl.livescore.UpComing.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.Random;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.MatchListFragment;
import unnamed.NativeAdLoader;

public class Activity_Upcoming_Pager extends BaseActivity
{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FixturesPagerAdapter pagerAdapter;
    public FirebaseAnalytics analytics;
    public TextView titleView;
    public ImageView qurekaButton;

    /**
     * The (View) parameter fits an android:onClick handler. It relies on analytics, which is set
     * in onCreate, so it works only after onCreate has run; it logs the event and then shares the
     * hardware key's path.
     */
    public void back_button(View V) {

        Bundle params = new Bundle();
        params.putString("Click", "btn_FF_backpressbtn");
        analytics.logEvent("btn_FF_backpressbtn", params);
        onBackPressed();

    }
    @Override
    public void onBackPressed() {

        // The activity closes only when the ad helper invokes this callback.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Activity_Upcoming_Pager.this, () -> {
            Activity_Upcoming_Pager.this.finish();
        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.getString("nav_bar", "1").equals("0")){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_fixtures);

        // Uses the same banner selection as the team list: Custom_Banner_Ad (standard or adaptive,
        // cached or reloaded) when ad_banner_native is "0", and NativeAdLoader otherwise.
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
            if (AppConfig.getString("native_size", "2").equals("1") || AppConfig.getString("native_size", "2").equals("2")) {
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            new NativeAdLoader().loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }
        // analytics must be assigned before the pager asks the adapter for pages, because getItem
        // logs through it.
        analytics = FirebaseAnalytics.getInstance(this);
        titleView=findViewById(R.id.textView2);
        TextView loadingText=findViewById(R.id.text_load);
        AppConfig.getString("ADPURCHASE", "0");
        AppConfig.getString("Mediation", "0");
        titleView.setText("Upcoming");

       
        tabLayout=findViewById(R.id.fixtures_tab_layout);
        viewPager=findViewById(R.id.fixtures_viewpager);
        pagerAdapter = new FixturesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit of 7 is above the single page, so every page is kept alive.
        viewPager.setOffscreenPageLimit(7);

        // Set up tabs
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.addOnTabSelectedListener(new Activity_Upcoming_Pager.TabSelectedListener());

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        qurekaButton=findViewById(R.id.qureka_btn);

        // The default here is "", unlike "0" on the team list. With the key absent, this button
        // stays visible.
        if (AppConfig.getString("AD_QUREKA_Ad", "").equals("0")) {
            qurekaButton.setVisibility(View.GONE);
        }
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaButton);

        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(Activity_Upcoming_Pager.this);
            }
        });


        Random rand = new Random();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");
    }

    @Override
    public void onPause() {
        AppConfig.putString("ad_check_resume", "0");

        super.onPause();

    }


    /**
     * Each getItem call builds a new MatchListFragment with type "all" and logs a btn_FF_all
     * event. Positions other than 0 return null, so getCount, getItem and getPageTitle must change
     * together.
     */
    public class FixturesPagerAdapter extends FragmentStatePagerAdapter {
        public FixturesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new MatchListFragment();
            Bundle bundle = new Bundle();
            Bundle params = new Bundle();

            switch (position) {
                case 0:
                    params.putString("Selected_Tab", "All");
                    analytics.logEvent("btn_FF_all", params);
                    bundle.putString("type", "all");
                    fragment.setArguments(bundle);
                    return fragment;

                default:
                    return null;
            }
        }


        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "ALL";
                default:
                    return "";
            }
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Calls getItem, which also logs btn_FF_all on every page selection.
            pagerAdapter.getItem(position).setUserVisibleHint(true);
        }
    }

    public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moving the pager and calling getItem here logs btn_FF_all on each tab tap.
            viewPager.setCurrentItem(tab.getPosition());
            pagerAdapter.getItem(tab.getPosition()).setUserVisibleHint(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Calls getItem for the unselected position, which logs btn_FF_all again.
            pagerAdapter.getItem(tab.getPosition()).setUserVisibleHint(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}

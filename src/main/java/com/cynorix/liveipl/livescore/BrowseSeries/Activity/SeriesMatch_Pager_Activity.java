/*
 * Shows a series' matches and, when present, its point table as tabs in a ViewPager, with a banner
 * or native ad below. onCreate applies remote flags from AppConfig, wires the ad buttons and sends
 * a POST request whose listeners receive this activity. setupPager builds the tabs from the
 * matches and pointTable lists held here. Page changes and back presses both go through the
 * interstitial counter, and pause and resume keep the ad_check_resume flag in step with the
 * foreground state.
 */
package com.cynorix.liveipl.livescore.BrowseSeries.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.MatchListFragment;
import unnamed.NativeAdLoader;
import unnamed.PointTableFragment;
import unnamed.PointsItem;
import unnamed.RequestQueueProvider;
import unnamed.SeriesMatch;
import unnamed.SeriesMatchesErrorListener;
import unnamed.SeriesMatchesRequest;
import unnamed.SeriesMatchesResponseListener;

public class SeriesMatch_Pager_Activity extends BaseActivity {
    public ImageView qurekaButton;
    public AppBarLayout tabBar;
    public ViewPager pager;
    public LinearLayout adContainer;
    public String seriesId;
    public ArrayList<SeriesMatch> matches = new ArrayList<>();
    public ArrayList<PointsItem> pointTable = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a stored "0" hides the navigation bar in sticky immersive mode; the default "1"
        // leaves it shown.
        if (AppConfig.getString("nav_bar","1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_series_match__pager_);

        RelativeLayout toobar_live=findViewById(R.id.toobar_live_line);



        qurekaButton=(ImageView)findViewById(R.id.qureka_btn);
        // Only an exact "0" hides the button; with no stored value the empty default keeps it
        // visible.
        if(AppConfig.getString("AD_QUREKA_Ad","").equals("0"))
        {
            qurekaButton.setVisibility(View.GONE);
        }

        Glide.with(SeriesMatch_Pager_Activity.this)
                .load(getResources().getDrawable(R.drawable.qureka_button1))
                .into(qurekaButton);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHolderCache.openQureka(SeriesMatch_Pager_Activity.this);
            }
        });

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences prefs22 = getSharedPreferences("EPF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorepf = prefs22.edit();
        adContainer = findViewById(R.id.p2);
        // With ad_banner_native at "0", the default, a banner goes into the container.
        // ad_banner_type "0" picks the standard banner and any other value the adaptive one, and
        // each reuses a cached ad when its check returns non-null, else requests a new one.
        if(AppConfig.getString("ad_banner_native","0").equals("0")) {
            LinearLayout bannerAdContainer = findViewById(R.id.mNativeBannerAd);
            com.github.mylibrary.Notification.Ads.Custom_Banner_Ad ad=new Custom_Banner_Ad();
            if(AppConfig.getString("ad_banner_type","0").equals("0")) {
                if (ad.CheckAdCache() != null)
                    ad.loadNativeAdFromCache(SeriesMatch_Pager_Activity.this, bannerAdContainer);
                else
                    ad.reload_admob_banner_Ad(SeriesMatch_Pager_Activity.this, bannerAdContainer);
            }  else{
                if (ad.Adaptive_CheckAdCache() != null)
                    ad.Adaptive_loadNativeAdFromCache(SeriesMatch_Pager_Activity.this, bannerAdContainer);
                else
                    ad.reload_admob_adpative_banner_Ad(SeriesMatch_Pager_Activity.this, bannerAdContainer);
            }
        } else {
            // For native_size "1" or "2", including the default, the container is resized to the
            // native_banner_1 dimension before the native ad loads; other values keep the layout
            // height.
            if(AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2"))
            {
                ViewGroup.LayoutParams params = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                params.height = (int)getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(params);
            }
            NativeAdLoader nativeAdCls = new NativeAdLoader();
            nativeAdCls.loadNativeBannerAd(SeriesMatch_Pager_Activity.this,findViewById(R.id.mNativeBannerAd));
        }

        // Null when the starting intent carries no series_id extra.
        seriesId = getIntent().getStringExtra("series_id");

        tabBar = (AppBarLayout) findViewById(R.id.tab_bar);
        pager = findViewById(R.id.viewpager);
        // Keeps pages within three positions of the current one alive, so with at most two tabs
        // neither page's view is torn down while swiping.
        pager.setOffscreenPageLimit(3);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                        // Every tab change counts toward the interstitial; the empty callback
                        // means nothing waits for the ad to close.
                        Admob_Full_AD_New.getInstance().showAdIfCountReached(SeriesMatch_Pager_Activity.this, new Admob_Full_AD_New.AdClosedCallback() {
                            @Override
                            public void onClosed() {


                            }
                        });
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                }
        );
        adContainer.setVisibility(View.VISIBLE);

        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);
        // Method 1 is Volley's POST.
        SeriesMatchesRequest jsonObjectRequest = new SeriesMatchesRequest(this, 1, "http://scores.example/api/values/SeriesMatches",
                new SeriesMatchesResponseListener(this), new SeriesMatchesErrorListener(this));
        // Empties the cache of the whole shared queue, not just this request's entry, so this
        // response comes from the network.
        requestQueue.getCache().clear();
        requestQueue.add(jsonObjectRequest);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Linked before the pager has an adapter; TabLayout follows later adapter changes, so tabs
        // appear once setupPager sets one.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // finish runs only inside onClosed, so the activity stays open until the ad flow reports
        // back. The toolbar up action and the back button also pass through here.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(SeriesMatch_Pager_Activity.this, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                finish();

            }
        });

    }

    @Override
    public void onPause() {
        // This screen stores "0" on pause and "1" after resume, before super.onPause and after
        // super.onResume respectively.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
    }

    // Fills the pager with the match list and, when available, the point table
    public static void setupPager(SeriesMatch_Pager_Activity activity, ViewPager pager) {
        // The adapter is an inner class, so it is created through the activity instance and uses
        // its fragment manager.
        MatchPagerAdapter adapter = activity.new MatchPagerAdapter(activity.getSupportFragmentManager());

        Fragment matchListFragment = new MatchListFragment();
        Bundle matchArgs = new Bundle();
        matchArgs.putSerializable("match_list", activity.matches);
        matchListFragment.setArguments(matchArgs);
        adapter.addFragment(matchListFragment, "Match List");
        // With an empty point table only the Match List page exists and the tab bar is hidden;
        // otherwise a second Point Table page follows.
        if (activity.pointTable.size() == 0)
        {
            activity.tabBar.setVisibility(View.GONE);
        }
        else
        {
            Fragment pointTableFragment = new PointTableFragment();
            Bundle pointArgs = new Bundle();
            // Both fragments read their list under the same "match_list" key, each from its own
            // bundle.
            pointArgs.putSerializable("match_list", activity.pointTable);
            pointTableFragment.setArguments(pointArgs);
            adapter.addFragment(pointTableFragment, "Point Table");

        }
        // Each call creates a fresh adapter and new fragments, replacing whatever the pager
        // showed.
        pager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps equal in length, so one
     * position indexes both and the order of addFragment calls is the tab order.
     */
    public class MatchPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}

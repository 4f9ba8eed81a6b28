/*
 * Lists live series in a vertical RecyclerView under a banner or native ad. onCreate applies the
 * same remote flags as the series-match screen, sets up the list, then sends a GET request whose
 * response and error listeners receive this activity. The activity exposes seriesItems and
 * seriesAdapter as public fields. Back presses go through the interstitial counter, and pause and
 * resume toggle the ad_check_resume flag.
 */
package com.cynorix.liveipl.livescore.BrowseSeries.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.LiveSeriesErrorListener;
import unnamed.LiveSeriesRequest;
import unnamed.LiveSeriesResponseListener;
import unnamed.NativeAdLoader;
import unnamed.RequestQueueProvider;
import unnamed.SeriesAdapter;
import unnamed.SeriesItem;

public class Series_List_Activity extends BaseActivity {
    public ImageView qurekaButton;
    public LinearLayout adContainer;
    public RecyclerView seriesRecycler;
    public List<SeriesItem> seriesItems = new ArrayList<SeriesItem>();
    public SeriesAdapter seriesAdapter;

    @Override
    public void onBackPressed() {
        // The activity finishes only from onClosed, after the back-ad flow reports that it is
        // done; the back_btn click routes here too.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Series_List_Activity.this, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                finish();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored "0" hides the navigation bar in sticky immersive mode; the default "1" keeps
        // it.
        if (AppConfig.getString("nav_bar","1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_series__list_);

        qurekaButton=(ImageView)findViewById(R.id.qureka_btn);
        // Only an exact "0" hides the button; the empty default leaves it visible.
        if(AppConfig.getString("AD_QUREKA_Ad","").equals("0"))
        {
            qurekaButton.setVisibility(View.GONE);
        }

        Glide.with(Series_List_Activity.this)
                .load(getResources().getDrawable(R.drawable.qureka_button1))
                .into(qurekaButton);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHolderCache.openQureka(Series_List_Activity.this);
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences prefs22 = getSharedPreferences("EPF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorepf = prefs22.edit();
        adContainer = findViewById(R.id.p2);

        seriesRecycler = (RecyclerView) findViewById(R.id.rvSeriesCard);
        // Vertical and not reversed, so the first item sits at the top.
        seriesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // ad_banner_native "0", the default, puts a cached or freshly requested banner in the
        // container: standard for ad_banner_type "0" and adaptive otherwise. Any other value loads
        // a native ad instead.
        if(AppConfig.getString("ad_banner_native","0").equals("0")) {
            LinearLayout bannerAdContainer = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad ad=new Custom_Banner_Ad();
            if(AppConfig.getString("ad_banner_type","0").equals("0")) {
                if (ad.CheckAdCache() != null)
                    ad.loadNativeAdFromCache(Series_List_Activity.this, bannerAdContainer);
                else
                    ad.reload_admob_banner_Ad(Series_List_Activity.this, bannerAdContainer);
            }   else{
                if (ad.Adaptive_CheckAdCache() != null)
                    ad.Adaptive_loadNativeAdFromCache(Series_List_Activity.this, bannerAdContainer);
                else
                    ad.reload_admob_adpative_banner_Ad(Series_List_Activity.this, bannerAdContainer);
            }
        }else {
            // native_size "1" or "2", the default, shrinks the container to the native_banner_1
            // height before loading; other sizes keep the layout height.
            if(AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2"))
            {
                ViewGroup.LayoutParams params = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                params.height = (int)getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(params);
            }
            NativeAdLoader nativeAdCls = new NativeAdLoader();
            nativeAdCls.loadNativeBannerAd(Series_List_Activity.this,findViewById(R.id.mNativeBannerAd));
        }
        // The ad area is shown whichever ad branch ran.
        adContainer.setVisibility(View.VISIBLE);

        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(this);

        // Method 0 is Volley's GET.
        LiveSeriesRequest volleyRequest = new LiveSeriesRequest(this, 0, "http://scores.example/api/values/LiveSeries", new LiveSeriesResponseListener(this), new LiveSeriesErrorListener(this));
        // Clears the whole shared queue cache so the series list is fetched from the network
        // rather than served from cache.
        requestQueue.getCache().clear();
        requestQueue.add(volleyRequest);
    }

    @Override
    public void onPause() {
        // "0" is stored on pause and "1" after resume, so the flag shows whether this screen is in
        // the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
    }
}

/*
 * Shows the points table. onCreate sizes and fills the native ad frame and the banner slot from
 * AppConfig strings, and wires the qureka_btn and back buttons. It then gives the RecyclerView a
 * vertical layout manager and sends a PointsTableRequest through a fresh Volley queue whose cache
 * has been cleared. The response and error listeners both receive this activity. As on the
 * dashboard, ad_check_resume is "1" while resumed and "0" while paused, and a back press closes
 * the screen only through the full-screen ad helper's callback.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;
import unnamed.PointsAdapter;
import unnamed.PointsErrorListener;
import unnamed.PointsItem;
import unnamed.PointsResponseListener;
import unnamed.PointsTableRequest;

public class PointTable_Activity extends BaseActivity {
     /**
      * Starts empty; nothing in onCreate adds rows to it or creates the adapter.
      */
     public ArrayList<PointsItem> items = new ArrayList<>();
     public RecyclerView  recyclerView;
     public RelativeLayout mainLayout, noDataLayout;

     public ProgressBar progressBar;
     public PointsAdapter adapter;

    @Override
    public void onBackPressed() {
        // The activity finishes only when the ad helper calls onClosed; super.onBackPressed is
        // never reached.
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
        if (AppConfig.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_point_table);
        ImageView QurekaImage = (ImageView) findViewById(R.id.qureka_btn);
        // Only "0" hides the image; the default "" keeps it shown.
        if (AppConfig.getString("AD_QUREKA_Ad","").equals("0")){
            QurekaImage.setVisibility(View.GONE);
        }
        Glide.with(PointTable_Activity.this)
                .load(getResources().getDrawable(R.drawable.qureka_button1))
                .into(QurekaImage);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHolderCache.openQureka(PointTable_Activity.this);
            }
        });
        // Sizes the native ad frame. native_size "1" uses native_16 and "2" (also the default)
        // uses native_11, and each adds the z_ad_border background when the NATIVEAD_TRASPARENT
        // integer is 0, its default. Values "3" and "4" keep the frame's layout height.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_16);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT",0)==0){
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }else if (AppConfig.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.native_11);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(layoutParams);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT",0)==0){
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }
        // Chooses the ad loaded into that frame: "1" and "4" load the large native ad, "2" and "3"
        // the small one. Any other value, say "5", loads nothing and leaves the frame at its
        // layout height.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadLargeNativeAd(this,findViewById(R.id.Admob_Native_Frame_two));
        }else if (AppConfig.getString("native_size", "2").equals("2")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadSmallNativeAd(this,findViewById(R.id.Admob_Native_Frame_two));
        }else if (AppConfig.getString("native_size", "2").equals("3")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadSmallNativeAd(this,findViewById(R.id.Admob_Native_Frame_two));
        }else if (AppConfig.getString("native_size", "2").equals("4")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadLargeNativeAd(this,findViewById(R.id.Admob_Native_Frame_two));
        }

        // Same choice as on the dashboard: "0" (the default) shows a standard or adaptive banner,
        // taken from the cache when one is there. Any other value loads a native banner into
        // mNativeBannerAd.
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
                // Only native_size "1" or "2" shrinks the banner slot to native_banner_1.
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            NativeAdLoader nativeAdLoader1 = new NativeAdLoader();
            nativeAdLoader1.loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back button through onBackPressed, so it passes through the
                // same ad step as the system back key.
                onBackPressed();
            }
        });
          recyclerView = findViewById(R.id.rvSeriesViseData);

          mainLayout = findViewById(R.id.main_layout);
          noDataLayout = findViewById(R.id.no_data);
          progressBar = findViewById(R.id.progress_circular);

          // Vertical and not reversed, so rows appear from top to bottom in list order.
          recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // A new queue is built on each onCreate, so a recreated activity sends the request again.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        PointsTableRequest pteams = new PointsTableRequest(PointTable_Activity.this, 1, "http://livescores.example/api/values/Pointstable", new PointsResponseListener(this), new PointsErrorListener(this));
        // Clearing the queue's cache before adding the request keeps Volley from answering with a
        // stored response, so each visit fetches the table over the network.
        Cache cache = requestQueue.getCache();
        cache.clear();
        requestQueue.add(pteams);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.putString("ad_check_resume","0");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Shows a live-line match list screen: it sizes and fills native and banner ad slots from
 * AppConfig values, wires the qurekaButton and back button, then checks connectivity. When
 * connected, it clears the shared DataStore.matchList and posts a DashboardRequest whose outcome
 * goes to LiveLineResponseListener or LiveLineErrorListener. Without a connection it only shows a
 * toast and sends no request. Back navigation runs through Admob_Full_AD_New and finishes in its
 * callback, and onPause and onResume keep the ad_check_resume flag current.
 */
package com.cynorix.liveipl.livescore.LiveLine.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.DataStore;
import unnamed.LiveLineErrorListener;
import unnamed.DashboardRequest;
import unnamed.LiveLineResponseListener;
import unnamed.NativeAdLoader;
import unnamed.NetworkUtils;

public class Dashboard_LiveLine_Activity extends BaseActivity {

  /**
   * These view references are public, so any code holding this activity can reach them once
   * onCreate has assigned them.
   */
  public RecyclerView matchList;
  public ProgressBar progressBar;

  public ImageView qurekaButton;
  public ImageView noDataImage;
  public TextView emptyDataText;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Only an explicit "0" for nav_bar, whose default is "1", puts the window into sticky
    // immersive mode with the navigation bar hidden.
    if (AppConfig.getString("nav_bar", "1").equals("0")) {
      Dashboard_LiveLine_Activity.this.getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // The layout has to be inflated before any of the findViewById calls below can resolve views.
    setContentView(R.layout.dashboard_liveline_activity);

    // Heights are set only for native_size "1" (native_16) and "2" (native_11, the default); the
    // float pixel value from getDimension is truncated by the int cast.
    if (AppConfig.getString("native_size", "2").equals("1")) {

      ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
      params.height = (int) this.getResources().getDimension(R.dimen.native_16);
      findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);

      // NATIVEAD_TRASPARENT at 0, its default, adds the bordered background; any other value
      // leaves the frame's own background.
      if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
        // border From Drawable
        findViewById(R.id.Admob_Native_Frame_two)
            .setBackground(this.getResources().getDrawable(R.drawable.z_ad_border));
      }
    } else if (AppConfig.getString("native_size", "2").equals("2")) {
      ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
      params.height = (int) this.getResources().getDimension(R.dimen.native_11);
      findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);

      if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
        // border From Drawable
        findViewById(R.id.Admob_Native_Frame_two)
            .setBackground(this.getResources().getDrawable(R.drawable.z_ad_border));
      }
    }

    // Loader choice differs from the sizing above: "1" and "4" load the large native ad, "2" and
    // "3" the small one, and other values leave the frame empty.
    if (AppConfig.getString("native_size", "2").equals("1")) {
      new NativeAdLoader()
          .loadLargeNativeAd(
              Dashboard_LiveLine_Activity.this,
              (ViewGroup) (findViewById(R.id.Admob_Native_Frame_two)));
    } else if (AppConfig.getString("native_size", "2").equals("2")) {
      new NativeAdLoader()
          .loadSmallNativeAd(
              Dashboard_LiveLine_Activity.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    } else if (AppConfig.getString("native_size", "2").equals("3")) {
      new NativeAdLoader()
          .loadSmallNativeAd(
              Dashboard_LiveLine_Activity.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    } else if (AppConfig.getString("native_size", "2").equals("4")) {
      new NativeAdLoader()
          .loadLargeNativeAd(
              Dashboard_LiveLine_Activity.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    }

    // When ad_banner_native is "0" the banner comes from Custom_Banner_Ad, and ad_banner_type "0"
    // means standard rather than adaptive. A cached ad, detected by a non-null check result, is
    // shown directly; otherwise a fresh one is requested.
    if (AppConfig.getString("ad_banner_native", "0").equals("0")) {
      LinearLayout iv = (LinearLayout) findViewById(R.id.mNativeBannerAd);
      Custom_Banner_Ad ccf = new Custom_Banner_Ad();
      if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
        if (ccf.CheckAdCache() != null) {
          ccf.loadNativeAdFromCache(this, iv);
        } else {
          ccf.reload_admob_banner_Ad(this, iv);
        }
      } else {
        if (ccf.Adaptive_CheckAdCache() != null) {
          ccf.Adaptive_loadNativeAdFromCache(this, iv);
        } else {
          ccf.reload_admob_adpative_banner_Ad(this, iv);
        }
      }
    } else {
      // In the native-banner path the slot height changes to native_banner_1 only for native_size
      // "1" or "2"; the banner loads regardless.
      if (AppConfig.getString("native_size", "2").equals("1")
          || AppConfig.getString("native_size", "2").equals("2")) {
        ViewGroup.LayoutParams params = findViewById(R.id.mNativeBannerAd).getLayoutParams();
        params.height =
            (int) this.getResources().getDimension(R.dimen.native_banner_1);
        findViewById(R.id.mNativeBannerAd).setLayoutParams(params);
      }
      new NativeAdLoader()
          .loadNativeBannerAd(
              Dashboard_LiveLine_Activity.this,
              (ViewGroup) (findViewById(R.id.mNativeBannerAd)));
    }

    this.noDataImage = findViewById(R.id.no_data);
    this.emptyDataText = findViewById(R.id.txt_data);

    Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
    qurekaButton = findViewById(R.id.qureka_btn);

    // Hiding happens only when AD_QUREKA_Ad equals "0"; Glide still loads the image and the click
    // handler is still set on the hidden view.
    if (AppConfig.getString("AD_QUREKA_Ad", "").equals("0")) {
      qurekaButton.setVisibility(View.GONE);
    }

    Glide.with(this)
        .load(getResources().getDrawable(R.drawable.qureka_button1))
        .into(qurekaButton);
    // This fresh lookup of qureka_btn returns the same view already held in qurekaButton.
    findViewById(R.id.qureka_btn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                AdHolderCache.openQureka(Dashboard_LiveLine_Activity.this);
              }
            });
    findViewById(R.id.back_btn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                (Dashboard_LiveLine_Activity.this).onBackPressed();
              }
            });

    // API key stored in the GCM preferences
    SharedPreferences pref = getSharedPreferences("GCM", MODE_PRIVATE);
    String API_KEY = pref.getString("api_key", "");

    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    matchList = (RecyclerView) findViewById(R.id.list_match);

    // With no connection a toast is shown and no request is made. Otherwise DataStore.matchList,
    // shared outside this activity, is emptied before the request so that the response starts from
    // an empty list.
    if (!NetworkUtils.isConnected(this)) {
      Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
    }

    // Network Request if Internet connection available
    else {
      ((ArrayList) DataStore.matchList).clear();
      RequestQueue queue = Volley.newRequestQueue(this);
      // Alongside the URL and listeners, DashboardRequest takes the activity and method 1, the
      // number Volley uses for POST.
      DashboardRequest jsObjRequest =
          new DashboardRequest(
              Dashboard_LiveLine_Activity.this,
              1,
              "http://liveline.example/api/values/LiveLine",
              new LiveLineResponseListener(this),
              new LiveLineErrorListener(this));
      // Clearing the queue's cache first means earlier stored responses cannot be served in place
      // of fresh data.
      queue.getCache().clear();
      queue.add(jsObjRequest);
    }
  }

  /**
   * Closing is deferred to onClosed, and super.onBackPressed is never called, so the screen stays
   * open until Admob_Full_AD_New fires that callback.
   */
  @Override
  public void onBackPressed() {
    (Admob_Full_AD_New.getInstance())
        .showBackAdIfCountReached(
            Dashboard_LiveLine_Activity.this,
            new Admob_Full_AD_New.AdClosedCallback() {
              @Override
              public void onClosed() {
                Dashboard_LiveLine_Activity.this.finish();
              }
            });
  }

  @Override
  public void onPause() {
    // Setting "0" before super.onPause and "1" after super.onResume limits the "1" value to the
    // time this screen is resumed.
    AppConfig.putString("ad_check_resume", "0");
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    AppConfig.putString("ad_check_resume", "1");
  }
}

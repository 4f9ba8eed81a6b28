/*
 * Shows a screen of match entries fetched over the network, framed by native and banner ad slots
 * whose size and kind come from AppConfig values. onCreate sizes and fills the ad containers,
 * wires the qurekaButton and back button, then posts a Volley request to matchesUrl that
 * MatchesResponseListener and MatchesErrorListener handle. populateRecycler is a static entry
 * point that takes the activity and a list and installs a one-column grid backed by
 * MatchAndAdAdapter. Back navigation goes through Admob_Full_AD_New and finishes only in its
 * callback, while the pause and resume hooks keep the shared ad_check_resume flag in step with
 * visibility.
 */
package com.cynorix.liveipl.livescore.Fantasy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

import unnamed.AdHolderCache;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.MatchAndAdAdapter;
import unnamed.FantasySpanLookup;
import com.bumptech.glide.Glide;
import unnamed.MatchesErrorListener;
import com.android.volley.toolbox.StringRequest;
import unnamed.MatchesResponseListener;
import unnamed.NativeAdLoader;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Team_Fantasy extends BaseActivity {

  public RecyclerView recyclerView;
  public MatchAndAdAdapter adapter;
  public ArrayList<Object> items = new ArrayList<>();
  public GridLayoutManager layoutManager;
  // Volley
  public RequestQueue requestQueue;

  // Urls
  public String matchesUrl;

  public ImageView qurekaButton;

  /**
   * matchesUrl is set per instance here, before onCreate runs, and it is the only URL the request
   * in onCreate uses.
   */
  public Team_Fantasy() {
    matchesUrl = "https://matches.example/app/api/matches.php";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // nav_bar defaults to "1", so only an explicit "0" hides the navigation bar; IMMERSIVE_STICKY
    // lets a swipe reveal it briefly before it hides again.
    if (AppConfig.getString("nav_bar", "1").equals("0")) {
      Team_Fantasy.this.getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // setContentView must come before every findViewById below, or those lookups return null.
    setContentView(R.layout.activity_team_fantasy);

    // native_size sets the frame height: "1" uses native_16 and "2", the default, uses native_11,
    // while "3", "4" and other values keep the layout's own height. getDimension gives pixels as a
    // float, and the int cast truncates it.
    if (AppConfig.getString("native_size", "2").equals("1")) {

      ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
      params.height = (int) this.getResources().getDimension(R.dimen.native_16);
      findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);

      // The border goes on only while NATIVEAD_TRASPARENT is 0, which is also its default, so a
      // missing key still gets the border.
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

    // The same native_size value then picks the loader: "1" and "4" load the large ad, "2" and "3"
    // the small one, and any other value loads nothing, so "3" and "4" show an ad at the unchanged
    // layout height.
    if (AppConfig.getString("native_size", "2").equals("1")) {
      new NativeAdLoader()
          .loadLargeNativeAd(
              Team_Fantasy.this,
              (ViewGroup) (findViewById(R.id.Admob_Native_Frame_two)));
    } else if (AppConfig.getString("native_size", "2").equals("2")) {
      new NativeAdLoader()
          .loadSmallNativeAd(
              Team_Fantasy.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    } else if (AppConfig.getString("native_size", "2").equals("3")) {
      new NativeAdLoader()
          .loadSmallNativeAd(
              Team_Fantasy.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    } else if (AppConfig.getString("native_size", "2").equals("4")) {
      new NativeAdLoader()
          .loadLargeNativeAd(
              Team_Fantasy.this,
              (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
    }

    // With ad_banner_native at "0", the default, the slot is filled through Custom_Banner_Ad.
    // ad_banner_type "0" picks the standard calls and any other value the adaptive ones; in each
    // case a non-null cache check reuses the stored ad and a null one triggers a reload.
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
      // For any other ad_banner_native value a native banner is loaded, and the slot is resized to
      // native_banner_1 only when native_size is "1" or "2".
      if (AppConfig.getString("native_size", "2").equals("1")
          || AppConfig.getString("native_size", "2").equals("2")) {
        ViewGroup.LayoutParams params = findViewById(R.id.mNativeBannerAd).getLayoutParams();
        params.height =
            (int) this.getResources().getDimension(R.dimen.native_banner_1);
        findViewById(R.id.mNativeBannerAd).setLayoutParams(params);
      }
      new NativeAdLoader()
          .loadNativeBannerAd(
              Team_Fantasy.this,
              (ViewGroup) (findViewById(R.id.mNativeBannerAd)));
    }

    qurekaButton = findViewById(R.id.qureka_btn);

    // The button stays visible unless AD_QUREKA_Ad holds exactly "0"; the image and click handler
    // below are attached either way.
    if (AppConfig.getString("AD_QUREKA_Ad", "").equals("0")) {
      qurekaButton.setVisibility(View.GONE);
    }

    Glide.with(this)
        .load(getResources().getDrawable(R.drawable.qureka_button1))
        .into(qurekaButton);
    qurekaButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AdHolderCache.openQureka(Team_Fantasy.this);
          }
        });

    String admob = AppConfig.getString("Mediation", "0");

    String lang = Team_Fantasy.this.getIntent().getStringExtra("lan");

    ImageView backBtn = this.findViewById(R.id.back_btn);
    backBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            (Team_Fantasy.this).onBackPressed();
          }
        });

    // The queue is kept in a field so that onDestroy can stop it.
    requestQueue = Volley.newRequestQueue(this);

    // POST request; the response fills the recycler view
    StringRequest pw =
        new StringRequest(
            1,
            matchesUrl,
            new MatchesResponseListener(Team_Fantasy.this),
            new MatchesErrorListener(Team_Fantasy.this));
    requestQueue.add(pw);
  }

  /**
   * Rebuilds the list UI on every call: a GridLayoutManager with span count 1, per-position span
   * sizes from FantasySpanLookup, and a new MatchAndAdAdapter over the given items. It is static
   * and takes the activity explicitly, so any code holding the activity can call it; a second call
   * replaces the earlier layout manager and adapter.
   */
  public static void populateRecycler(Team_Fantasy activity, ArrayList items) {

    activity.recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerview);
    activity.layoutManager = new GridLayoutManager(activity, 1);

    activity.layoutManager.setSpanSizeLookup(new FantasySpanLookup(activity));

    activity.recyclerView.setLayoutManager(activity.layoutManager);

    activity.adapter = new MatchAndAdAdapter(activity, items);
    activity.recyclerView.setAdapter(activity.adapter);
  }

  /**
   * super.onBackPressed is never called, so the activity closes only when Admob_Full_AD_New calls
   * onClosed; if that callback does not run, back does nothing.
   */
  @Override
  public void onBackPressed() {
    (Admob_Full_AD_New.getInstance())
        .showBackAdIfCountReached(
            Team_Fantasy.this,
            new Admob_Full_AD_New.AdClosedCallback() {
              @Override
              public void onClosed() {
                Team_Fantasy.this.finish();
              }
            });
  }

  @Override
  public void onPause() {
    // The flag is written before super here and after super in onResume, so it reads "1" only
    // while this screen is resumed.
    AppConfig.putString("ad_check_resume", "0");
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    AppConfig.putString("ad_check_resume", "1");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the dispatcher threads that newRequestQueue started in onCreate, so queued requests
    // are no longer processed once the activity is gone.
    requestQueue.stop();
  }
}

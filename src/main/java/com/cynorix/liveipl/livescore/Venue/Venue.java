/*
 * Screen that lists a fixed set of cricket venues in a one-column grid, with ad areas around it.
 * Each AppConfig flag read in onCreate picks which banner or native ad loader fills the
 * mNativeBannerAd container, and whether the image button is shown. The venue list is passed with
 * the activity to a NativeAdAdapter, which the RecyclerView then displays. The back arrow and the
 * system back key both go through onBackPressed, so leaving the screen passes through the
 * interstitial callback. onPause and onResume set the "ad_check_resume" flag to "0" and "1" as the
 * screen leaves and regains the foreground.
 */
package com.cynorix.liveipl.livescore.Venue;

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

import unnamed.AppConfig;
import unnamed.AdHolderCache;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.NativeAdAdapter;
import unnamed.NativeAdLoader;
import unnamed.VenueInfo;
import unnamed.FantasySpanLookup;

public class Venue extends BaseActivity {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    /**
     * Typed as Object so the adapter's list can hold items other than VenueInfo.
     */
    public ArrayList<Object> venues = new ArrayList<>();
    public NativeAdAdapter adapter;
    public ImageView qurekaButton;

    @Override
    public void onBackPressed() {
        // finish runs only inside the closed callback, so when that callback fires depends on
        // Admob_Full_AD_New.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Venue.this, new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to "1", so the UI visibility change runs only when "nav_bar" is set to
        // "0".
        if (AppConfig.getString("nav_bar","1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        setContentView(R.layout.activity_venue);

        // With the default "0", a banner is used, taken from cache when one exists and loaded
        // fresh otherwise; "ad_banner_type" picks the plain or the adaptive form.
        if (AppConfig.getString("ad_banner_native","0").equals("0")){
            LinearLayout mNativeBannerAd = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad commonAdmob = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (commonAdmob.CheckAdCache() != null) {
                    commonAdmob.loadNativeAdFromCache(Venue.this, mNativeBannerAd);
                } else {
                    commonAdmob.reload_admob_banner_Ad(Venue.this, mNativeBannerAd);
                }
            } else {
                if (commonAdmob.Adaptive_CheckAdCache() != null) {
                    commonAdmob.Adaptive_loadNativeAdFromCache(Venue.this, mNativeBannerAd);
                } else {
                    commonAdmob.reload_admob_adpative_banner_Ad(Venue.this, mNativeBannerAd);
                }
            }
        }else{
            // For native sizes "1" and "2", including the default, the container height is set to
            // the native_banner_1 dimension before the native ad loads.
            if (AppConfig.getString("native_size", "2").equals("1") || AppConfig.getString("native_size", "2").equals("2")) {
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) (Venue.this).getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }

            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadNativeBannerAd(Venue.this, findViewById(R.id.mNativeBannerAd));
        }

        qurekaButton = findViewById(R.id.qureka_btn) ;

        // The default here is "", so the button is hidden only when the flag is set to exactly
        // "0".
        if (AppConfig.getString("AD_QUREKA_Ad","").equals("0")){
            qurekaButton.setVisibility(View.GONE);
        }
        Glide.with(Venue.this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaButton);

        qurekaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHolderCache.openQureka(Venue.this);
            }
        });

        AppConfig.getString("Mediation", "0");

        ImageView back_img = findViewById(R.id.back_btn);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back arrow shares the system back path, so both reach the same ad check
                // before finishing.
                onBackPressed();
            }
        });

        recyclerView= findViewById(R.id.recyclerview);

        venues.add(new VenueInfo(R.drawable.g1, "Narendra Modi Stadium", "Ahmedabad","2020","1,32,000"));
        venues.add(new VenueInfo(R.drawable.g2, "Wankhede Stadium", "Mumbai ","1975","33,108"));
        venues.add(new VenueInfo(R.drawable.g3, "Arun Jaitley Stadium", "Delhi","1883","55,000"));
        venues.add(new VenueInfo(R.drawable.g4, "Ekana Cricket Stadium", "Lucknow","2017","50,000"));
        venues.add(new VenueInfo(R.drawable.g5, "M Chinnaswamy Stadium", "Bangalore","1969","40,000"));
        venues.add(new VenueInfo(R.drawable.g6, "The Inderjit Singh Bindra Stadium", "Punjab","1993","25,000"));
        venues.add(new VenueInfo(R.drawable.g7, "Rajiv Gandhi International Cricket Stadium", "Hyderabad","2003","40,000"));
        venues.add(new VenueInfo(R.drawable.g8, "Sawai Mansingh Stadium", "Rajasthan","2006","30,000"));
        venues.add(new VenueInfo(R.drawable.g9, "Eden Gardens", "Kolkata","1864","68,000"));
        venues.add(new VenueInfo(R.drawable.g10, "Chepauk Stadium", "Chennai","1916","38,000"));

        // Span count 1 makes one item per row. FantasySpanLookup decides how many spans each item
        // takes.
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanSizeLookup(new FantasySpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NativeAdAdapter(this, venues);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onPause() {
        // Set before super.onPause, and set back to "1" after super.onResume, so the flag is "1"
        // only while this screen is in the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");

    }



}

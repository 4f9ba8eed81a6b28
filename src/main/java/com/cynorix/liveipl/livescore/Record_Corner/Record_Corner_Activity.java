/*
 * Lists ten fixed record categories, fills two ad frames according to stored settings, and opens
 * Record_preview for the tapped category. The category text itself is sent as the "record_type"
 * extra, so each entry must match a branch in Record_preview exactly. Both ways out of the screen
 * go through Admob_Full_AD_New: a count-gated ad before a category opens and another before the
 * screen finishes on back. onResume writes "1" to "ad_check_resume" and onPause writes "0".
 */
package com.cynorix.liveipl.livescore.Record_Corner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class Record_Corner_Activity extends BaseActivity {

    public ImageView backButton;
    public ListView listView;
    /**
     * Holds the latest tapped category. The ad callback reads this field when it fires, not when
     * the tap happened, so a second tap before the ad closes changes which category opens.
     */
    public String selectedRecordType;

    /**
     * Array order sets list positions, so position 0 opens "Most Run" and position 9 opens "Best
     * Bowling Economy". Renaming an entry needs the same change in Record_preview's equals checks,
     * or the preview loads no rows.
     */
    public final String[] recordTypes = {
            "Most Run", "Most Sixes", "Highest Scores",
            "Best Batting Strike Rate", "Most Fifties",
            "Most Centuries", "Fastest Fifties",
            "Fastest Centuries", "Most Wickets",
            "Best Bowling Economy"
    };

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
        // This is applied before setContentView. A stored "0" hides the navigation bar in sticky
        // immersive mode, and any other value leaves the bar alone.
        if (AppConfig.getString("nav_bar","1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_record_corner);

        // Sizes the native frame: "1" sets native_16 height and "2" sets native_11, while "3" and
        // "4" keep the layout's own height. In the two sized cases the z_ad_border background is
        // added only when NATIVEAD_TRASPARENT reads 0.
        if (AppConfig.getString("native_size","2").equals("1")) {
            ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_16);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        } else if (AppConfig.getString("native_size","2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_11);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);
            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }
        // Picks the loader from the same setting. "1" and "4" load the small native ad, "2" and
        // "3" load the large one, and any other value loads nothing. For example, "3" keeps the
        // XML height but still loads the large ad.
        if (AppConfig.getString("native_size","2").equals("1")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadSmallNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        } else if (AppConfig.getString("native_size","2").equals("2")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadLargeNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        }else if (AppConfig.getString("native_size","2").equals("3")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadLargeNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        }
        else if (AppConfig.getString("native_size","2").equals("4")) {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadSmallNativeAd(this, findViewById(R.id.Admob_Native_Frame_two));
        }
        // With "ad_banner_native" at "0", the bottom frame gets a Custom_Banner_Ad.
        // "ad_banner_type" then picks the standard path ("0") or the adaptive one. Each path
        // reuses a cached ad when its check returns non-null and requests a new ad otherwise.
        if (AppConfig.getString("ad_banner_native","0").equals("0")) {
            LinearLayout mNativeBannerFrame = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad Custom_Banner_Ad = new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type","0").equals("0")) {

                if (Custom_Banner_Ad.CheckAdCache() != null) {
                    Custom_Banner_Ad.loadNativeAdFromCache(this, mNativeBannerFrame);
                } else {
                    Custom_Banner_Ad.reload_admob_banner_Ad(this, mNativeBannerFrame);
                }

            } else {
                if (Custom_Banner_Ad.Adaptive_CheckAdCache() != null) {
                    Custom_Banner_Ad.Adaptive_loadNativeAdFromCache(this, mNativeBannerFrame);
                } else {
                    Custom_Banner_Ad.reload_admob_adpative_banner_Ad(this, mNativeBannerFrame);
                }
            }

        } else {
            // Otherwise a native banner goes into the same frame. The frame is shrunk to
            // native_banner_1 only when native_size is "1" or "2".
            if (AppConfig.getString("native_size","2").equals("1") ||
                    AppConfig.getString("native_size","2").equals("2")) {
                ViewGroup.LayoutParams param2 = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                param2.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(param2);
            }
            NativeAdLoader nativeBannerAdLoader2 = new NativeAdLoader();
            nativeBannerAdLoader2.loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }


        backButton = findViewById(R.id.back_btn);
        listView = findViewById(R.id.list_view);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.fantasyteam_menu_item, recordTypes);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRecordType = recordTypes[position];
                // The Handler is created on the main thread, so the re-enable runs there 500 ms
                // later. Marking the list non-clickable after scheduling is fine, because the
                // runnable cannot run before this handler returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setClickable(true);
                    }
                }, 500);
                listView.setClickable(false);


                // The preview starts only from onClosed, after the ad gate has run. If onClosed is
                // never called, no navigation happens.
                Admob_Full_AD_New.getInstance().showAdIfCountReached(Record_Corner_Activity.this, new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(Record_Corner_Activity.this, Record_preview.class);
                        intent.putExtra("record_type", selectedRecordType);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    //Activity Lifecycle
    @Override
    public void onPause() {
        super.onPause();
        AppConfig.putString("ad_check_resume","0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes "1" here and "0" in onPause, so between these two calls the flag is "1" while
        // this screen is resumed.
        AppConfig.putString("ad_check_resume","1");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

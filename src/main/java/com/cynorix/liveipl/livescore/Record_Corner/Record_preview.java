/*
 * Shows a ranked top-ten table for the record category named by the "record_type" extra. onCreate
 * first sizes and fills the two ad frames from stored settings, in the same way as the category
 * list screen. It then matches one hard-coded block of ten entries by exact string, appends them
 * to items, and only afterwards gives items to an AdListAdapter on a single-span grid. Back
 * navigation finishes in the callback of a count-gated ad, and the resume/pause pair writes "1"
 * and "0" to "ad_check_resume".
 */
package com.cynorix.liveipl.livescore.Record_Corner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdListAdapter;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.FantasySpanLookup;
import unnamed.NativeAdLoader;
import unnamed.RecordItemHelper;

public class Record_preview extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Set once from the intent extra. It must equal one of the category literals below, character
     * for character, or no rows load.
     */
    public String recordType;
    public TextView titleText, recordNameText;

    /**
     * Starts empty for each activity instance and is filled once in onCreate by
     * RecordItemHelper.addItem. The element type is Object, so the entries are whatever addItem
     * appends.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Built in onCreate with a span count of 1, and its span sizes come from FantasySpanLookup.
     */
    public GridLayoutManager gridLayoutManager;

    public AdListAdapter adapter;



    @Override
    public void onBackPressed() {
        // finish() runs only from onClosed, so the screen stays until the ad gate calls back.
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

        // Applied before setContentView: a stored "0" hides the navigation bar in sticky immersive
        // mode.
        if (AppConfig.getString("nav_bar","1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_record_preview);
        // Same frame sizing as the category list. For example, native_size "2" sets native_11
        // height and later loads the large ad, while "4" keeps the layout height and loads the
        // small ad. The border is added only in the "1" and "2" cases, and only when
        // NATIVEAD_TRASPARENT is 0.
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
        // "1" and "4" load the small native ad and "2" and "3" load the large one. Any other value
        // leaves the frame without a native ad.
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

        // "ad_banner_native" of "0" selects Custom_Banner_Ad. "ad_banner_type" "0" takes the
        // standard banner path and anything else the adaptive one, and each reuses a cached ad
        // when its check is non-null.
        if (AppConfig.getString("ad_banner_native","0").equals("0")) {
            LinearLayout mNativeBannerFrame =  findViewById(R.id.mNativeBannerAd);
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
            // In the native banner path, the frame is reduced to native_banner_1 only for
            // native_size "1" or "2".
            if (AppConfig.getString("native_size","2").equals("1") ||
                    AppConfig.getString("native_size","2").equals("2")) {
                ViewGroup.LayoutParams param2 = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                param2.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(param2);
            }
            NativeAdLoader nativeBannerAdLoader2 = new NativeAdLoader();
            nativeBannerAdLoader2.loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }

        AppConfig.getString("Mediation", "0");
        // Get the record type from intent
        this.recordType = getIntent().getStringExtra("record_type");
        // The record type read just above is null if the extra is absent, and then the first
        // equals check below throws NullPointerException.
        this.backButton = findViewById(R.id.back_btn);
        this.titleText = findViewById(R.id.title_toolbar);
        this.recordNameText = findViewById(R.id.record_name);
        // The on-screen back button reuses onBackPressed, so it hits the same ad gate.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Load data based on the record type
        if (recordType.equals("Most Run")) {
            // The title and the record name both get the matched type's literal. A type that
            // matches no branch leaves both texts as the layout set them and leaves items empty,
            // so the list shows no record rows.
            titleText.setText("Most Run");
            recordNameText.setText("Most Run");
            // Add items for "Most Run" using addItem method
            RecordItemHelper.addItem("01", "Virat Kholi", "5412 Run", items);
            // Each call passes a rank label, a player name and a value text, plus the shared list.
            // Ranks are fixed two-digit strings, not computed, and nothing in this class sorts
            // items, so rows appear in call order.
            RecordItemHelper.addItem("02", "Suresh Raina", "5368 Run", items);
            RecordItemHelper.addItem("03", "Rohit Sharma", "4898 Run", items);
            RecordItemHelper.addItem("04", "David Warner ", "4706 Run", items);
            RecordItemHelper.addItem("05", "Shikhar Dhawan", "4579 Run", items);
            RecordItemHelper.addItem("06", "Chris Gayle ", "4484 Run", items);
            RecordItemHelper.addItem("07", "MS Dhoni", "4432 Run", items);
            RecordItemHelper.addItem("08", "Robin Uthappa", "4411 Run", items);
            RecordItemHelper.addItem("09", "AB de Villiers", "4395 Run", items);
            RecordItemHelper.addItem("10", "Gautam Gambhir", "4217 Run", items);
        } else if (recordType.equals("Most Sixes")) {
            // Set directly, no unit suffix.
            titleText.setText("Most Sixes");
            recordNameText.setText("Most Sixes");

            // Add items for "Most Sixes" using addItem method
            RecordItemHelper.addItem("01", "Chris Gayle", "326", items);
            // Values here are bare counts with no unit suffix, unlike the "Run" values above.
            RecordItemHelper.addItem("02", "AB de Villiers", "212", items);
            RecordItemHelper.addItem("03", "MS Dhoni", "209", items);
            RecordItemHelper.addItem("04", "Rohit Sharma", "194", items);
            RecordItemHelper.addItem("05", "Suresh Raina", "194", items);
            RecordItemHelper.addItem("06", "Virat Kohli", "191", items);
            RecordItemHelper.addItem("07", "David Warner", "181", items);
            RecordItemHelper.addItem("08", "Shane Watson", "177", items);
            RecordItemHelper.addItem("09", "Kieron Pollard", "176", items);
            RecordItemHelper.addItem("10", "Yusuf Pathan", "158", items);
        } else if (recordType.equals("Highest Scores")) {
            // Title text matches the literal sent from the category list.
            titleText.setText("Highest Scores");
            recordNameText.setText("Highest Scores");

            // Add items for "Highest Scores" using addItem method
            RecordItemHelper.addItem("01", "Chris Gayle", "175*", items);
            // Value text is stored exactly as written, including any trailing "*", and nothing
            // here parses it as a number.
            RecordItemHelper.addItem("02", "Brendon McCullum", "158*", items);
            RecordItemHelper.addItem("03", "AB de Villiers", "133*", items);
            RecordItemHelper.addItem("04", "Rishabh Pant", "128*", items);
            RecordItemHelper.addItem("05", "Murali Vijay", "127", items);
            RecordItemHelper.addItem("06", "David Warner", "126", items);
            RecordItemHelper.addItem("07", "Virender Sehwag", "122", items);
            RecordItemHelper.addItem("08", "Paul Valthaty", "120*", items);
            RecordItemHelper.addItem("09", "Shane Watson", "117*", items);
            RecordItemHelper.addItem("10", "Andrew Symonds", "117", items);
        } else if (recordType.equals("Best Batting Strike Rate")) {
            // Title and record name take the category name unchanged.
            titleText.setText("Best Batting Strike Rate");
            recordNameText.setText("Best Batting Strike Rate");

            // Add items for "Best Batting Strike Rate" using addItem method
            RecordItemHelper.addItem("01", "Andre Russell", "186.41", items);
            // Some values carry a trailing "*" or a trailing space. Both stay part of the
            // displayed string because the values are passed through unchanged.
            RecordItemHelper.addItem("02", "Sunil Narine", "168.34", items);
            RecordItemHelper.addItem("03", "Moeen Ali", "165.92*", items);
            RecordItemHelper.addItem("04", "Rishabh Pant", "162.69*", items);
            RecordItemHelper.addItem("05", "Glenn Maxwell", "161.13 ", items);
            RecordItemHelper.addItem("06", "Chris Morris", "157.62", items);
            RecordItemHelper.addItem("07", "Jonny Bairstow", "157.24", items);
            RecordItemHelper.addItem("08", "Virender Sehwag", "155.44*", items);
            RecordItemHelper.addItem("09", "Hardik Pandya", "154.78*", items);
            RecordItemHelper.addItem("10", "AB de Villiers", "151.23", items);
        } else if (recordType.equals("Most Fifties")) {
            // Both text views take the category name unchanged.
            titleText.setText("Most Fifties");
            recordNameText.setText("Most Fifties");

            // Add items for "Most Fifties" using addItem method
            RecordItemHelper.addItem("01", "David Warner", "44", items);
            // Equal values, such as 36 at ranks 04 to 06, keep their call order because no
            // comparison is made.
            RecordItemHelper.addItem("02", "Suresh Raina", "38", items);
            RecordItemHelper.addItem("03", "Shikhar Dhawan", "37", items);
            RecordItemHelper.addItem("04", "Virat Kohli", "36", items);
            RecordItemHelper.addItem("05", "Rohit Sharma", "36", items);
            RecordItemHelper.addItem("06", "Gautam Gambhir", "36", items);
            RecordItemHelper.addItem("07", "AB de Villiers", "33", items);
            RecordItemHelper.addItem("08", "Chris Gayle", "28", items);
            RecordItemHelper.addItem("09", "Ajinkya Rahane", "33", items);
            RecordItemHelper.addItem("10", "Robin Uthappa", "24", items);
        } else if (recordType.equals("Most Centuries")) {
            // Both text views take the category name unchanged.
            titleText.setText("Most Centuries");
            recordNameText.setText("Most Centuries");

            // Add items for "Most Centuries" using addItem method
            RecordItemHelper.addItem("01", "Chris Gayle", "6", items);
            // Counts are plain digit strings, and equal counts share no rank label: each row still
            // gets its own fixed rank string.
            RecordItemHelper.addItem("02", "Virat Kohli", "5", items);
            RecordItemHelper.addItem("03", "David Warner", "4", items);
            RecordItemHelper.addItem("04", "Shane Watson", "4", items);
            RecordItemHelper.addItem("05", "AB de Villiers", "3", items);
            RecordItemHelper.addItem("06", "Ajinkya Rahane", "2", items);
            RecordItemHelper.addItem("07", "Brendon McCullum", "2", items);
            RecordItemHelper.addItem("08", "Virender Sehwag", "2", items);
            RecordItemHelper.addItem("09", "Murali Vijay", "2", items);
            RecordItemHelper.addItem("10", "Sanju Samson", "2", items);
        } else if (recordType.equals("Fastest Fifties")) {
            // Both text views take the category name unchanged.
            titleText.setText("Fastest Fifties");
            recordNameText.setText("Fastest Fifties");

            // Add items for "Fastest Fifties" using addItem method
            RecordItemHelper.addItem("01", "KL Rahul", "14 Bowl", items);
            // Values are ball counts with a "Bowl" suffix. Smaller is faster, so they are written
            // in ascending order.
            RecordItemHelper.addItem("02", "Yusuf Pathan", "15 Bowl", items);
            RecordItemHelper.addItem("03", "Sunil Narine", "15 Bowl", items);
            RecordItemHelper.addItem("04", "Suresh Raina", "16 Bowl", items);
            RecordItemHelper.addItem("05", "Chris Gayle", "17 Bowl", items);
            RecordItemHelper.addItem("06", "Hardik Pandya", "17 Bowl", items);
            RecordItemHelper.addItem("07", "Adam Gilchrist", "17 Bowl", items);
            RecordItemHelper.addItem("08", "Chris Morris", "17 Bowl", items);
            RecordItemHelper.addItem("09", "Ishan Kishan", "17 Bowl", items);
            RecordItemHelper.addItem("10", "Kieron Pollard", "17 Bowl", items);
        } else if (recordType.equals("Fastest Centuries")) {
            // Both text views take the category name unchanged.
            titleText.setText("Fastest Centuries");
            recordNameText.setText("Fastest Centuries");

            // Add items for "Fastest Centuries" using addItem method
            RecordItemHelper.addItem("01", "Chris Gayle", "30 Bowl", items);
            // Ball counts again, written in ascending order with the "Bowl" suffix.
            RecordItemHelper.addItem("02", "Yusuf Pathan", "37 Bowl", items);
            RecordItemHelper.addItem("03", "David Miller", "38 Bowl", items);
            RecordItemHelper.addItem("04", "Adam Gilchrist", "42 Bowl", items);
            RecordItemHelper.addItem("05", "AB de Villiers", "43 Bowl", items);
            RecordItemHelper.addItem("06", "David Warner", "43 Bowl", items);
            RecordItemHelper.addItem("07", "Sanath Jayasuriya", "45 Bowl", items);
            RecordItemHelper.addItem("08", "Murali Vijay", "46 Bowl", items);
            RecordItemHelper.addItem("09", "Chris Gayle", "46 Bowl", items);
            RecordItemHelper.addItem("10", "Chris Gayle", "46 Bowl", items);
        } else if (recordType.equals("Most Wickets")) {
            // Both text views take the category name unchanged.
            titleText.setText("Most Wickets");
            recordNameText.setText("Most Wickets");
            // Add items for "Most Wickets" using addItem method
            RecordItemHelper.addItem("01", "Lasith Malinga", "170 Wkt", items);
            // Values use a "Wkt" suffix and are written in descending order.
            RecordItemHelper.addItem("02", "Amit Mishra", "157 Wkt", items);
            RecordItemHelper.addItem("03", "Harbhajan Singh", "150 Wkt", items);
            RecordItemHelper.addItem("04", "Piyush Chawla", "150 Wkt", items);
            RecordItemHelper.addItem("05", "Dwayne Bravo", "147 Wkt", items);
            RecordItemHelper.addItem("06", "Bhuvneshwar Kumar", "133 Wkt", items);
            RecordItemHelper.addItem("07", "Ravichandran Ashwin", "125 Wkt", items);
            RecordItemHelper.addItem("08", "Sunil Narine", "122 Wkt", items);
            RecordItemHelper.addItem("09", "Umesh Yadav", "119 Wkt", items);
            RecordItemHelper.addItem("10", "Ravindra Jadeja", "108 Wkt", items);
        } else if (recordType.equals("Best Bowling Economy")) {
            // This is the last branch; a type matching none of the branches falls through with
            // items still empty.
            titleText.setText("Best Bowling Economy");
            recordNameText.setText("Best Bowling Economy");

            // Add items for "Best Bowling Economy" using addItem method
            RecordItemHelper.addItem("01", "Rashid Khan", "6.55", items);
            // Economy values are written lowest first, and equal values keep call order.
            RecordItemHelper.addItem("02", "Anil Kumble", "6.57", items);
            RecordItemHelper.addItem("03", "Glenn McGrath", "6.61", items);
            RecordItemHelper.addItem("04", "Sunil Narine", "6.67", items);
            RecordItemHelper.addItem("05", "Muttiah Muralitharan", "6.67", items);
            RecordItemHelper.addItem("06", "Roelof van der Merwe", "6.74", items);
            RecordItemHelper.addItem("07", "Dale Steyn", "6.76", items);
            RecordItemHelper.addItem("08", "Rahul Chahar", "6.77", items);
            RecordItemHelper.addItem("09", "Daniel Vettori", "6.78", items);
            RecordItemHelper.addItem("10", "Ravichandran Ashwin", "6.79", items);
        }

        // Built only after the branch above has filled items, so the adapter gets the full list
        // when it is created.
        this.recyclerView = findViewById(R.id.recycle_record);
        // Span count 1; FantasySpanLookup is set before the manager is attached to the
        // RecyclerView.
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        this.gridLayoutManager.setSpanSizeLookup(new FantasySpanLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        Objects.toString(items);
        // The adapter gets the activity and the items list filled above.
        this.adapter = new AdListAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }


    //Activity Lifecycle
    @Override
    public void onPause() {
        // Here the flag is written before super.onPause, while onResume writes it after
        // super.onResume.
        AppConfig.putString("ad_check_resume","0");
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen resumed with "1", and onPause writes it back to "0".
        AppConfig.putString("ad_check_resume","1");
    }
}

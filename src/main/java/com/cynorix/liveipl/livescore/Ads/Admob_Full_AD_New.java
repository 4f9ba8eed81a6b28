/*
 * Chooses and shows full-screen ads for forward and back navigation, with count gating, an
 * optional loading dialog and a fallback chain. The load methods read ad unit ids from AppConfig,
 * and their callbacks fill or clear two interstitial slots and two app-open slots. The show
 * methods read those slots in order: a stored position flag picks interstitials or app-open ads,
 * slot 1 is tried before slot 2, and when both are empty they either start QurekaAd_Activity or
 * run the pending callback. One qurekaCallback field is shared by every show path, so a new
 * count-gated call replaces any earlier pending callback. A slot is only non-null after its
 * asynchronous load has succeeded, so show calls made before that go straight to the fallback.
 */
package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdShowState;
import unnamed.AppConfig;
import unnamed.PlaceItem;
import unnamed.RequestQueueProvider;

/**
 * Used as a process-wide singleton through getInstance. Its fields are public so that load
 * callbacks in other classes can write the ad slots.
 */
public class Admob_Full_AD_New implements LifecycleObserver {
    /**
     * Set lazily by getInstance and then reused for the life of the process.
     */
    public static Admob_Full_AD_New sInstance;
    /**
     * Static and replaced on every showLoadingDialog call; the delayed runnables read this field
     * when they run, not when they are posted.
     */
    public static Dialog dialog1;
    public static List<PlaceItem> mPlacesList = new ArrayList<>();
    /**
     * Interstitial slots; null means not loaded yet or the last load failed. The show methods try
     * mInterstitialAd before mInterstitialAd2.
     */
    public InterstitialAd mInterstitialAd, mInterstitialAd2;

    /**
     * App-open slots, filled by AppOpenLoadCallback and SecondAppOpenLoadCallback and tried in
     * this order.
     */
    public AppOpenAd appOpenAd1 = null;
    public AppOpenAd appOpenAd2 = null;

    /**
     * Pending continuation for the current count-gated call. Each path that runs it sets it to
     * null right after, so one stored callback runs at most once.
     */
    public AdClosedCallback qurekaCallback;

    public static Admob_Full_AD_New getInstance() {
        if (sInstance == null) {
            sInstance = new Admob_Full_AD_New();
        }
        return sInstance;
    }

    
    /**
     * CLOSE_FROM is stored as true before anything is shown, which marks this as a back show
     * (showForwardAd stores false).
     */
    public void showBackAd(Activity activity) {
        AppConfig.putBoolean("CLOSE_FROM", true);

        int ad_back_type = AppConfig.getInt("ad_back_type", 0);
        int position1 = AppConfig.getInt("position1", 0);
        // Only position2 steers this method. The default of 0 selects interstitials when the key
        // was never stored.
        int position2 = AppConfig.getInt("position2", 0);
        int position3 = AppConfig.getInt("position3", 0);

        if (position2 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            } else if (mInterstitialAd2 != null) {
                mInterstitialAd2.show(activity);
            } else {
                // Both slots are empty. AD_QUREKA_Ad "0", which is also the default when unset,
                // runs the caller's continuation at once; any other value starts QurekaAd_Activity
                // and leaves qurekaCallback pending.
                if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
                    if (qurekaCallback != null) {
                        qurekaCallback.onClosed();
                        qurekaCallback = null;
                    }
                } else {
                    Intent intent1 = new Intent(activity, QurekaAd_Activity.class);
                    activity.startActivity(intent1);
                }
            }
        } else {
            // Any non-zero position2 uses the app-open slots in the same order, with the same
            // fallback.
            if (appOpenAd1 != null) {
                appOpenAd1.show(activity);
            } else if (appOpenAd2 != null) {
                appOpenAd2.show(activity);
            } else {
                if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
                    if (qurekaCallback != null) {
                        qurekaCallback.onClosed();
                        qurekaCallback = null;
                    }
                } else {
                    Intent intent1 = new Intent(activity, QurekaAd_Activity.class);
                    activity.startActivity(intent1);
                }
            }
        }

    }

    
    /**
     * Mirror of showBackAd for forward navigation: it stores CLOSE_FROM false, and position1
     * chooses interstitials (0) or app-open ads (other values), followed by the same slot order
     * and fallback.
     */
    public void showForwardAd(Activity activity) {

        AppConfig.putBoolean("CLOSE_FROM", false);

        int ad_forward_type = AppConfig.getInt("ad_forward_type", 0);

        int position1 = AppConfig.getInt("position1", 0);
        int position2 = AppConfig.getInt("position2", 0);
        int position3 = AppConfig.getInt("position3", 0);

        if (position1 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            } else if (mInterstitialAd2 != null) {
                mInterstitialAd2.show(activity);
            } else {
                if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
                    if (qurekaCallback != null) {
                        qurekaCallback.onClosed();
                        qurekaCallback = null;
                    }
                } else {
                    Intent intent1 = new Intent(activity, QurekaAd_Activity.class);
                    activity.startActivity(intent1);
                }
            }
        } else {
            if (appOpenAd1 != null) {
                appOpenAd1.show(activity);
            } else if (appOpenAd2 != null) {
                appOpenAd2.show(activity);
            } else {
                if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
                    if (qurekaCallback != null) {
                        qurekaCallback.onClosed();
                        qurekaCallback = null;
                    }
                } else {
                    Intent intent1 = new Intent(activity, QurekaAd_Activity.class);
                    activity.startActivity(intent1);
                }
            }
        }

    }

    /**
     * Requests the remote JSON through Volley and stores the raw body under "respo" only when it
     * parses as a JSON object. Parse failures and network errors leave the stored value unchanged,
     * so readers keep the last saved copy. The call returns before the response arrives. Each load
     * method calls it, so a screen that loads all four slots sends four requests.
     */
    public void fetchRemoteConfig(Activity mActivity) {
        String URL_NEWS_SERVER = "https://api.example/ad_images/qureka_test.json";

        ArrayList<String> mArrayList = new ArrayList<>();
        RequestQueueProvider vollyAppSingleton = RequestQueueProvider.getInstance(mActivity);
        StringRequest stringRequest = new StringRequest(0, URL_NEWS_SERVER, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    // the response is stored only when it parses as JSON
                    JSONObject jsonObject = new JSONObject(response);


                    AppConfig.putString("respo", response);


                } catch (JSONException e) {
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Builds a new map with the same two fixed entries on every call; nothing in it
            // depends on the device.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("android_id", "1234");
                return params;
            }

        };
        // The queue comes from RequestQueueProvider, built with this Activity, and the listeners
        // fire later.
        vollyAppSingleton.addToRequestQueue(stringRequest);


    }


    
    /**
     * Loads interstitial slot 1 from the "google_app_full" unit id. It also builds the loading
     * dialog without showing it and starts a config fetch. MobileAds.initialize is not awaited;
     * the load starts right after it.
     */
    public void initFullAd(Activity mActivity) {
        showLoadingDialog(mActivity);

        fetchRemoteConfig(mActivity);

        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, AppConfig.getString("google_app_full", ""), adRequest,
                new PrimaryFullAdHolder(this, mActivity) {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new InterstitialDismissCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing on failure also drops any ad held from an earlier load, so the
                        // show methods move on to slot 2.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Same as initFullAd, but for slot 2 with the "google_app_full2" id and
     * SecondaryInterstitialDismissCallback, and it does not create the loading dialog.
     */
    public void initFullAd2(Activity mActivity) {
        fetchRemoteConfig(mActivity);

        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, AppConfig.getString("google_app_full2", ""), adRequest,
                new PrimaryFullAdHolder(this, mActivity) {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                        mInterstitialAd2.setFullScreenContentCallback(
                                new SecondaryInterstitialDismissCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd2 = null;
                    }
                });
    }

    /**
     * Hold the most recent app-open load callbacks; each loadOpenAd or loadOpenAd2 call replaces
     * the stored one.
     */
    public AppOpenAd.AppOpenAdLoadCallback openAdCallback;
    public AppOpenAd.AppOpenAdLoadCallback openAdCallback2;

    /**
     * Loads app-open slot 1 in portrait from "open_ad". With no stored id the slot is cleared and
     * no request is sent, so show calls that choose app-open ads fall through to slot 2 or the
     * fallback.
     */
    public void loadOpenAd(Activity mActivity) {
        fetchRemoteConfig(mActivity);

        String add_id = AppConfig.getString("open_ad", "");

        if (add_id.equals("")) {
            appOpenAd1 = null;
        } else {
            this.openAdCallback = new AppOpenLoadCallback(Admob_Full_AD_New.this, mActivity);

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mActivity, AppConfig.getString("open_ad", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    openAdCallback
            );
        }

    }

    /**
     * Slot 2 counterpart of loadOpenAd: it uses "open_ad2" and SecondAppOpenLoadCallback and
     * clears appOpenAd2 when the id is empty.
     */
    public void loadOpenAd2(Activity mActivity) {
        fetchRemoteConfig(mActivity);

        String add_id = AppConfig.getString("open_ad2", "");

        if (add_id.equals("")) {
            appOpenAd2 = null;
        } else {
            this.openAdCallback2 = new SecondAppOpenLoadCallback(Admob_Full_AD_New.this, mActivity);

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mActivity, AppConfig.getString("open_ad2", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    openAdCallback2
            );
        }

    }

    /**
     * Builds a new non-cancelable dialog from z_dialog_loadingad, centered and with a transparent
     * background, and stores it in dialog1 without showing it. A second call replaces the static
     * reference, so any earlier dialog can no longer be reached through dialog1.
     */
    public void showLoadingDialog(Activity mActivity) {
        dialog1 = new Dialog(mActivity);
        dialog1.requestWindowFeature(1);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.z_dialog_loadingad);


        Window window1 = dialog1.getWindow();
        WindowManager.LayoutParams wlp1 = window1.getAttributes();

        wlp1.gravity = Gravity.CENTER;
        wlp1.flags &= ~4;

        window1.setAttributes(wlp1);
        dialog1.getWindow().setLayout(-1, -2);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Continuation supplied by the caller; it runs once the ad step ends without a shown ad, or is
     * left pending when a fallback activity starts.
     */
    public interface AdClosedCallback {
        void onClosed();
    }


    /**
     * Forward ad gated by a counter: "count" rises by one on each skipped call, and an ad is
     * attempted once it reaches "ad_count" (defaults 1 and 2). With the defaults, the first call
     * sees 2 <= 1 as false, stores 2 and runs the callback; the second call sees 2 <= 2, resets
     * count to 1 and shows. While AdShowState.isShowing is true, a call counts as a skip.
     */
    public void showAdIfCountReached(Activity mActivity, AdClosedCallback callback) {
        showLoadingDialog(mActivity);

        // Stored before branching so that both the skip path and the show fallbacks reach the same
        // callback.
        qurekaCallback = callback;

        int count = AppConfig.getInt("count", 1);
        int ad_count = AppConfig.getInt("ad_count", 2);

        if (ad_count <= count && !AdShowState.isShowing) {
            // Reset before the show, so the cycle restarts from 1 even when every slot turns out
            // to be empty.
            AppConfig.putInt("count", 1);
            String ad_dialog = AppConfig.getString("ad_dialogue", "0");
            // With ad_dialogue "1" the loading dialog stays up for 2000 ms before the ad. The
            // no-argument Handler binds to the calling thread's Looper, so the caller needs one,
            // as the main thread has.
            if (ad_dialog.equals("1")) {
                dialog1.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog1.dismiss();
                        showForwardAd(mActivity);
                    }
                }, 2000);
            } else {
                showForwardAd(mActivity);
            }

        } else {

            // Skip path: the counter grows by one with no upper bound, and the continuation runs
            // at once.
            AppConfig.putInt("count", count + 1);

            if (qurekaCallback != null) {
                qurekaCallback.onClosed();
                qurekaCallback = null;
            }
        }
    }

    /**
     * Back-navigation counterpart with its own counters: "ad_back_count" (default 1) grows on each
     * skipped call and is compared with "ad_total_back_count" (default 1). With the defaults, 1 <=
     * 1 holds, so every back press attempts an ad and resets the counter to 1.
     */
    public void showBackAdIfCountReached(Activity mActivity, AdClosedCallback callback) {
        showLoadingDialog(mActivity);

        qurekaCallback = callback;

        int ad_total_back_count = AppConfig.getInt("ad_total_back_count", 1);
        int ad_count = AppConfig.getInt("ad_back_count", 1);

        // A total of 0 turns back ads off and leaves the counter untouched.
        if (ad_total_back_count == 0) {
            if (qurekaCallback != null) {
                qurekaCallback.onClosed();
                qurekaCallback = null;
            }
        } else {
            if (ad_total_back_count <= ad_count && !AdShowState.isShowing) {
                AppConfig.putInt("ad_back_count", 1);
                String ad_dialog = AppConfig.getString("ad_dialogue", "0");
                if (ad_dialog.equals("1")) {
                    dialog1.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog1.dismiss();
                            showBackAd(mActivity);
                        }
                    }, 2000);
                } else {
                    showBackAd(mActivity);
                }

            } else {
                // Skip path, the same as the forward version but on "ad_back_count".
                AppConfig.putInt("ad_back_count", ad_count + 1);

                if (qurekaCallback != null) {
                    qurekaCallback.onClosed();
                    qurekaCallback = null;
                }
            }
        }
    }


}

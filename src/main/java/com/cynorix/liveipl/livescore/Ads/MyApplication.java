/*
 * Sets the app's locale, initializes ads and config storage, and shows an app-open ad when the
 * process returns to the foreground. onCreate points AppConfig at the default SharedPreferences,
 * registers for Activity callbacks and observes the process lifecycle. onActivityStarted records
 * the activity an ad would be shown on. On each process ON_START, onMoveToForeground either shows
 * a fresh ad from AppOpenAdHolder or starts a load for the next time. AppOpenAdHolder keeps the
 * ad, its load time and the isLoading and isShowingAd flags that prevent overlapping loads and
 * shows.
 */
package com.cynorix.liveipl.livescore.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cynorix.liveipl.livescore.Activities.Splash_Screen;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.StartupHelper;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set in onCreate; null before that.
     */
    public static MyApplication instance;
    /**
     * Last started activity. It is not updated while isShowingAd is true, and it is null until the
     * first activity starts.
     */
    public Activity currentActivity;
    public AppOpenAdHolder adHolder;

    /**
     * AppConfig is only wired in onCreate, so the language is read from raw preferences here
     * (default "en") and written back so that the key exists afterwards. The locale becomes the
     * JVM default and is applied before super.attachBaseContext: from API 24 a new configuration
     * context replaces base, and older versions update the existing Resources in place.
     */
    @Override
    public void attachBaseContext(Context base) {
        String language = PreferenceManager.getDefaultSharedPreferences(base)
                .getString("Locale.Helper.Selected.Language", "en");

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(base).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Configuration configuration = base.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);

            base = base.createConfigurationContext(configuration);
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Resources resources = base.getResources();
            Configuration configuration = resources.getConfiguration();

            configuration.locale = locale;
            configuration.setLayoutDirection(locale);

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        super.attachBaseContext(base);

        // installs the secondary dex files when the VM has no native multidex support
        MultiDex.install(this);
    }

    /**
     * Order matters: AppConfig.preferences must be set before any AppConfig read, including those
     * in loadAd, and adHolder must exist before the process observer is added, because ON_START
     * dispatch reads it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        AppConfig.preferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        StartupHelper.initialize(this);

        String device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Context context1 = getApplicationContext();

        adHolder = new AppOpenAdHolder();

        // The timer registers itself as an observer in its constructor, so no reference to it is
        // kept here.
        Custom_Full_Ad_Timer full_ad_timer = new Custom_Full_Ad_Timer(this);

        // Registers this device's own ANDROID_ID as the test device list for every ad request made
        // after this point.
        List<String> testDevices = Arrays.asList(device_id);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);


        // An empty builder yields a policy with no VM checks enabled, which replaces any earlier
        // policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        registerActivityLifecycleCallbacks(this);

        // turns on vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }



    /**
     * Completion hook handed to AppOpenAdCallback through AppOpenFinishListener.
     */
    public interface AdLoadListener {
        void onComplete();
    }

    /**
     * Does nothing while an ad is showing. Without a fresh ad it starts a load on currentActivity
     * for a later foregrounding. With one, it attaches the show callback, sets isShowingAd and
     * shows only if Splash_Screen.firstScreenDone is true. isShowingAd is set even when that flag
     * blocks the show, and this method never clears it.
     */
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdLoadListener listener = new AppOpenFinishListener(adHolder);

        if (!adHolder.isShowingAd) {
            if (!adHolder.isAdAvailable()) {
                adHolder.loadAd(currentActivity);
            } else {
                adHolder.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(adHolder, listener, currentActivity));
                adHolder.isShowingAd = true;
                if (Splash_Screen.firstScreenDone) {
                    adHolder.appOpenAd.show(currentActivity);

                }
            }
        }
    }


    /**
     * Inner class, so its retry load can pass MyApplication.this as the context.
     */
    public class AppOpenAdHolder {
        /**
         * Both are refreshed from "open_ad" on every load call, even when the guard then returns
         * early.
         */
        public String adUnitId,fallbackAdUnitId;

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until then.
         */
        public long loadTime = 0;

        // an ad loaded more than four hours ago counts as expired
        public final boolean isAdAvailable() {
            // 4 * 1000 * 60 * 60 = 14,400,000 ms, which fits in an int. An ad loaded at time t is
            // available through t + 14,399,999 and expired from t + 14,400,000.
            return appOpenAd != null && (new java.util.Date().getTime() - loadTime < (4 * 1000 * 60 * 60));
        }

        /**
         * Retry path used after loadAd fails. It reads the same "open_ad" id and passes the app
         * context to AppOpenAd.load, ignoring its own parameter.
         */
        public void loadAdWithoutContext(Context context) {
            fallbackAdUnitId = AppConfig.getString("open_ad", "");

            // Allows one load at a time and skips the load while a fresh ad is held.
            if (isLoading || isAdAvailable()) return;
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    MyApplication.this,
                    fallbackAdUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = new java.util.Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isLoading = false;
                            loadAdError.getMessage();
                        }
                    });
        }


        /**
         * Primary load, using the caller's context (currentActivity from onMoveToForeground).
         * isLoading is set before the asynchronous request, and AppOpenLoadCallback clears it on
         * both outcomes.
         */
        public void loadAd(Context context) {
            adUnitId = AppConfig.getString("open_ad", "");

            if (isLoading || isAdAvailable()) return;
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    adUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    // On failure it clears isLoading before the retry, so the guard in
                    // loadAdWithoutContext lets it through. A second failure is not retried.
                    new AppOpenLoadCallback(this));
        }


    }

    /**
     * Loads into adHolder through currentActivity and stores FIRST_TIME as false. It sets
     * isLoading without checking it first, so it sends a request even while another load is
     * pending; only a fresh ad skips the request.
     */
    public void loadAppOpenAd() {
        AppOpenAdHolder holder = adHolder;
        Activity context = currentActivity;

        holder.adUnitId = AppConfig.getString("open_ad", "");
        AppConfig.putBoolean("FIRST_TIME", false);
        holder.isLoading = true;
        if (!holder.isAdAvailable()) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    holder.adUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            holder.appOpenAd = ad;
                            holder.isLoading = false;
                            holder.loadTime = new java.util.Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            holder.isLoading = false;
                        }
                    });
        } else {
            // No load starts, so nothing else would clear the flag.
            holder.isLoading = false;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!adHolder.isShowingAd) {
            this.currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

}

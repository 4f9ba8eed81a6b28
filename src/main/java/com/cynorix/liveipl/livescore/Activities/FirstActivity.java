/*
 * Home screen that lays out its buttons, each wired to a separate click listener that receives
 * this activity. It fills native and banner ad slots according to AppConfig flags and starts
 * several background jobs: the in-app update check, a permission request, a Firebase token fetch,
 * refreshes of the recommended-apps list and of ad data, and an IP lookup for a VPN warning
 * dialog. The recommended-apps JSON and the ad data are cached in AppConfig with a day stamp, and
 * each is reloaded when missing or when isDateExpired finds its stamp older than today. The update
 * listener is registered on a process-wide AppUpdateManager in onCreate and removed when an
 * install completes or in onDestroy.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.exit.RecommandedAppsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.android.volley.Response;
import com.android.volley.Request;
import com.google.android.play.core.appupdate.AppUpdateManager;
import unnamed.RecommendedAppsAdapter;
import unnamed.ApiClient;
import com.android.volley.VolleyError;
import unnamed.RecommendedApp;
import unnamed.NetworkUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import unnamed.AdHolderCache;
import unnamed.AdDataLoader;
import unnamed.UpdateInfoListener;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import unnamed.NativeAdLoader;
import unnamed.InstallAction;
import unnamed.StartClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.PrivacyClickListener;
import unnamed.DisclaimerClickListener;
import unnamed.MoreClickListener;
import unnamed.AppConfig;
import unnamed.UpdateClickListener;
import com.android.volley.toolbox.StringRequest;
import unnamed.VpnDialogClickListener;
import unnamed.ManagerFactory;
import unnamed.IpErrorListener;
import unnamed.RequestQueueProvider;
import unnamed.ResolutionSuccessListener;
import unnamed.IpResponseListener;
import com.google.android.gms.tasks.TaskExecutors;
import unnamed.PermissionUtils;

public class FirstActivity extends FCMActivity {


    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult only forwards to super, so this
     * code is not inspected here.
     */
    private static final int REQ_ALL_PERMISSIONS = 2;
    public ImageView imgStart, imgRate, imgShare, imgPrivacy,imgMore;
    public TextView textDisclaimer;
    public ProgressBar historyLoader;
    public RecyclerView newUpdateList, tradingAppList;
    /**
     * Day, short month name and four-digit year with no time part; both getCurrentDate and
     * isDateExpired use it, so two stamps from the same day parse to equal Dates.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(
            "dd-MMM-yyyy");

    /**
     * Filled by showRecommendedApps from the "RecomendedApps" array, then split by type into the
     * two horizontal lists.
     */
    public ArrayList<RecommendedApp> recommendedApps = new ArrayList<>();
    /**
     * Created only when the "status" config value is "1".
     */
    public Dialog installDialog;
    public AppUpdateManager appUpdateManager;
    public int updateRequestCode = 1;
    public RelativeLayout rootLayout;
    public int maxItems = 100;
    /**
     * Day stamp of the cached ad data, read in onCreate to decide whether AdDataLoader must run.
     */
    public String adDate;
    /**
     * Built on every onCreate; the progress bar and detail text views below are kept in public
     * fields, and the IP request's listeners receive this activity.
     */
    public Dialog vpnDialog;
    public ProgressBar dialogProgress;
    public TextView cityText, stateText, countryText, ipText, timezoneText, zipcodeText;
    public LinearLayout detailsLayout, recommendedContainer;
    public LinearLayout staticAdLayout;
    /**
     * DOWNLOADED shows the install snackbar; INSTALLED removes this listener from the shared
     * manager. Other states are ignored.
     */
    public InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState o) {
            InstallState state = (InstallState) o;
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showInstallSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(updateListener);
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onBackPressed() {

        // Leaving goes through the full-screen ad; RecommandedAppsActivity opens only from the close
        // callback, so the back press never finishes this activity by itself.
        Admob_Full_AD_New.getInstance().showBackAdIfCountReached(FirstActivity.this , new Admob_Full_AD_New.AdClosedCallback() {
            @Override
            public void onClosed() {


                Intent i =new Intent(FirstActivity.this, RecommandedAppsActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default "1" keeps the navigation bar; only "0" hides it, in sticky immersive mode,
        // where a swipe brings it back briefly and it hides again.
        if (AppConfig.getString("nav_bar", "1").equals("0")) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }


        setContentView(R.layout.activity_first_screen_);
        // The same "GCM" file that DeviceTokenListener writes "device_token" into; here only
        // "api_key" is read from it.
        SharedPreferences SP = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor edi = getSharedPreferences("BirthDay Cake Photo Frame", Context.MODE_PRIVATE).edit();


        historyLoader = findViewById(R.id.progress_HistoryLoader);
        imgStart = findViewById(R.id.img_start);
        imgRate = findViewById(R.id.img_rate);
        imgShare = findViewById(R.id.img_share);
        imgPrivacy = findViewById(R.id.img_privacy);
        textDisclaimer = findViewById(R.id.text_disclaimer);
        imgMore = findViewById(R.id.img_more);

        LinearLayout newUpdate = findViewById(R.id.recycler_view_linear1);
        recommendedContainer = findViewById(R.id.recycler_view_linear2);
        rootLayout = findViewById(R.id.coordinatorLayout);
        staticAdLayout = findViewById(R.id.ll_static_ad_inner);



        newUpdateList = findViewById(R.id.recycler_view_new_update_app);
        tradingAppList = findViewById(R.id.recycler_view_trading_app);



        // Both lists scroll sideways; their adapters are attached later by showRecommendedApps,
        // which may run from a network callback.
        newUpdateList.setLayoutManager(new LinearLayoutManager(FirstActivity.this, RecyclerView.HORIZONTAL, false));

        tradingAppList.setLayoutManager(new LinearLayoutManager(FirstActivity.this, RecyclerView.HORIZONTAL, false));

        if (AppConfig.getString("Google_native", "").equals("")) {

        }

        // With no static ad path configured, the static ad area is removed from the layout.
        if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
            staticAdLayout.setVisibility(View.GONE);
        }
        // onResume calls loadNativeAd again, so on a fresh start it runs once here and once when
        // the screen resumes.
        loadNativeAd();


        // With "ad_banner_native" at its default "0", Custom_Banner_Ad fills mNativeBannerAd with
        // a banner; any other value loads a native banner into the same container instead.
        if (AppConfig.getString("ad_banner_native", "0").equals("0")) {

            LinearLayout AdaptiveFlag = (LinearLayout) findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad ADSETING = new Custom_Banner_Ad();


            // "ad_banner_type" "0" picks the standard banner and any other value the adaptive one;
            // each uses its cache when the cache check returns an ad and otherwise requests a new
            // one.
            if (AppConfig.getString("ad_banner_type", "0").equals("0")) {
                if (ADSETING.CheckAdCache() != null) {


                    ADSETING.loadNativeAdFromCache(FirstActivity.this, AdaptiveFlag);
                } else {

                    ADSETING.reload_admob_banner_Ad(FirstActivity.this, AdaptiveFlag);
                }

            } else {

                if (ADSETING.Adaptive_CheckAdCache() != null) {


                    ADSETING.Adaptive_loadNativeAdFromCache(FirstActivity.this, AdaptiveFlag);
                } else {

                    ADSETING.reload_admob_adpative_banner_Ad(FirstActivity.this, AdaptiveFlag);
                }

            }
        } else {
            // Sizes "1" and "2" shrink the container to the native_banner_1 dimension before
            // loading; other sizes keep the layout height.
            if (AppConfig.getString("native_size", "2").equals("1") || AppConfig.getString("native_size", "2").equals("2")) {

                ViewGroup.LayoutParams params = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                params.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                findViewById(R.id.mNativeBannerAd).setLayoutParams(params);
            }

            NativeAdLoader nativeAdLoader = new NativeAdLoader();

            nativeAdLoader.loadNativeBannerAd(this, findViewById(R.id.mNativeBannerAd));
        }


        imgStart.setOnClickListener(new StartClickListener(this));


        imgRate.setOnClickListener(new RateClickListener(this));


        imgShare.setOnClickListener(new ShareClickListener(this));


        imgPrivacy.setOnClickListener(new PrivacyClickListener(this));


        textDisclaimer.setOnClickListener(new DisclaimerClickListener(this));


        imgMore.setOnClickListener(new MoreClickListener(this));




        ////////////////////////InAppManager/////////////////
        // Lazily create the shared in-app update component
        // Locking on the class lets only one thread create the shared component, so every screen
        // gets the same update manager.
        synchronized (ManagerFactory.class) {
            if (ManagerFactory.component == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred because the component is static and
                // outlives this screen; this activity is used only if that context is null.
                ManagerFactory.component = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
            }
            appUpdateManager = ManagerFactory.component;
        }
        // Registered on each onCreate and removed in onDestroy or on INSTALLED, so each activity
        // instance adds at most one registration.
        appUpdateManager.registerListener(updateListener);


        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();


        // The success listener runs on the main thread; the task has no failure listener, so a
        // failed update query is ignored.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(this));


        ///////////////////////////Permission ///////////////////////////
        String[] reqPermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Stops at the first missing grant; one missing permission is enough to request all three
        // together.
        boolean grant = true;
        for (String permission : reqPermission) {
            if (PermissionUtils.check(this, permission) != PackageManager.PERMISSION_GRANTED) {
                grant = false;
                break;
            }
        }
        if (!grant) {
            // Runtime permission requests exist only from API 23; on older versions permissions
            // are granted at install, so nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(reqPermission, REQ_ALL_PERMISSIONS);
            }
        }
        ///////////////////////////////////////////////////


        ////////////////FCM Token Work////////////////////

        String key = SP.getString("api_key", "");
        // A token fetch starts only while "api_key" is empty, so it is tried again on each
        // onCreate until that key is set.
        if (key.equals("")) {
            fetchDeviceToken();
        }
        String rec_apps = AppConfig.getString("rec_data", "");
        String rec_date = AppConfig.getString("recommanded_date", "");


        // Downloads when either cached value is missing or the stamp is before today; otherwise
        // the cached JSON is shown. Example: a stamp from yesterday calls loadRecommendedApps,
        // while today's stamp reuses "rec_data".
        if (rec_date.equals("") || rec_apps.equals("")) {

            loadRecommendedApps();

        } else {
            if (isDateExpired(rec_date)) {

                loadRecommendedApps();
            } else {
                try {

                    showRecommendedApps(new JSONObject(rec_apps));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }


//        App Settings JSON START


        adDate = AppConfig.getString("ad_date", "");
        String ad_data = AppConfig.getString("ad_data", "");

        // With "ad_call" at its default "0", AdDataLoader runs only when the cached ad data or its
        // stamp is missing or stale; any other value reloads on every onCreate.
        if (AppConfig.getString("ad_call", "0").equals("0")) {
            if (adDate.equals("") || ad_data.equals("")) {
                AdDataLoader.load(this);


            } else {

                if (isDateExpired(adDate)) {
                    AdDataLoader.load(this);

                }
            }
        } else

        {
            AdDataLoader.load(this);
        }

//        App Setting JSON END


        if (AppConfig.getString("status", "0").equals("1")) {
            // Reached only when "status" is "1"; "path" is read once here and handed to the
            // dialog's only button listener.
            final String path = AppConfig.getString("path", "");


            installDialog = new Dialog(this);
            installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key and outside taps do not close this dialog, so it stays until code
            // dismisses it.
            installDialog.setCancelable(false);
            installDialog.setContentView(R.layout.dialog_installapp);
            Window window = installDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clears the blur flag so the screen behind the transparent dialog is not blurred.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            installDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


            TextView update = installDialog.findViewById(R.id.update);
            update.setOnClickListener(new UpdateClickListener(this, path));


            installDialog.show();


        }


        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        boolean isVPN = false;
        // getActiveNetwork needs API 23; below that isVPN stays false, so the VPN dialog is never
        // shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            NetworkCapabilities net = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Null capabilities, for example with no active network, count as no VPN.
            isVPN = net != null && net.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }


        // The dialog is built and the IP request sent on every onCreate whether or not a VPN is
        // found; only showing it depends on isVPN.
        vpnDialog = new Dialog(this);
        vpnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vpnDialog.setCancelable(false);
        vpnDialog.setContentView(R.layout.sms_dialog_vpn_connection);
        Window window = vpnDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        vpnDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vpnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView update = vpnDialog.findViewById(R.id.update);

        dialogProgress = vpnDialog.findViewById(R.id.progress_circular);
        cityText = vpnDialog.findViewById(R.id.txtCityName);
        stateText = vpnDialog.findViewById(R.id.txtStateName);
        countryText = vpnDialog.findViewById(R.id.txtCountryName);
        ipText = vpnDialog.findViewById(R.id.txtIpAdressName);
        timezoneText = vpnDialog.findViewById(R.id.txtTimeZone);
        zipcodeText = vpnDialog.findViewById(R.id.txtZipcode);
        detailsLayout = vpnDialog.findViewById(R.id.details);


        dialogProgress.setVisibility(View.VISIBLE);
        // The "city_ip" config value, empty by default, is appended to the lookup path; the
        // spinner is made visible first so it shows while the request is pending.
        RequestQueueProvider.getRequestQueue(this).add(new StringRequest(Request.Method.GET, "https://pro.ip-api.com/json/" + AppConfig.getString("city_ip", "") + "?key=YOUR_IP_API_KEY", new IpResponseListener(this), new IpErrorListener(this)));
        update.setOnClickListener(new VpnDialogClickListener(this));
        // "vpn_detect" defaults to "1", so detection stays on unless it is configured as "0".
        if (isVPN && AppConfig.getString("vpn_detect", "1").equals("1")) {
            vpnDialog.show();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update manager is shared, so this screen's listener must not outlive it.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(updateListener);
        }

    }

    @Override
    public void onPause() {

        // Set to "0" here and to "1" in onResume, so the stored flag tracks whether this screen is
        // between onResume and onPause.
        AppConfig.putString("ad_check_resume", "0");

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
    }

    @Override
    public void onResume() {

        AppConfig.putString("ad_check_resume", "1");
        super.onResume();
        loadNativeAd();

        // appUpdateManager was set in onCreate, which runs before every onResume; this recheck
        // uses ResolutionSuccessListener rather than the UpdateInfoListener that onCreate uses.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();


        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResolutionSuccessListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Formats the current time with dateFormat, which drops the time of day, so the returned stamp
     * identifies a day only; it also prints the full time to standard output.
     */
    public final String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());


        String formattedDate = dateFormat.format(c.getTime());
        return formattedDate;
    }

    /**
     * When offline it returns at once without touching the spinner or the cache, so nothing is
     * shown on this start and the check repeats on the next onCreate.
     */
    public final void loadRecommendedApps() {
        if (!NetworkUtils.isOnline(this)) {


            return;
        }
        historyLoader.setVisibility(View.VISIBLE);
        // POSTs the form fields from getParams to the "/recommended" path built by ApiClient;
        // Volley delivers both callbacks on the main thread.
        RequestQueueProvider.getRequestQueue(this).add(new StringRequest(Request.Method.POST, ApiClient.buildUrl("/recommended"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    // Parsing comes first, so a body that is not a JSON object is neither cached
                    // nor stamped, and the next onCreate downloads again.
                    final JSONObject dataArray = new JSONObject(((String) response));
                    historyLoader.setVisibility(View.GONE);
                    AppConfig.putString("rec_data", response.toString());
                    // Stamping today makes isDateExpired return false for this cache until the day
                    // changes.
                    AppConfig.putString("recommanded_date", getCurrentDate());
                    showRecommendedApps(dataArray);


                } catch (JSONException e) {
                    e.printStackTrace();


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the stamp makes the next onCreate download again, even though any older
                // "rec_data" is left in place.
                AppConfig.putString("recommanded_date", "");
                historyLoader.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_code", "YOUR_APP_CODE");
                params.put("android_id", "1234");
                return params;

            }
        });


    }

    /**
     * True only when the stored day is before today; the same day counts as fresh. An unparsable
     * date counts as expired, so its data is downloaded again.
     */
    public final boolean isDateExpired(String dateExpiry) {
        Date strDate = null;
        try {
            // Example: the day before today parses to an earlier Date; compareTo is then negative
            // and the method returns true, while today's stamp compares equal and gives false, as
            // does a stamp later than today.
            strDate = dateFormat.parse(dateExpiry);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }

        Date strCurrentDate = null;
        try {
            // Today is sent through the same format and parsed back, so both Dates fall at the
            // start of their day and differ only by whole days.
            strCurrentDate = dateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // If the current date failed to parse it is null, compareTo throws, and the catch
            // below makes the result false.
            if (strDate.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");

                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * "native_size" (default "2") picks both the frame height and the ad: "1" and "4" use the
     * cached compact ad or loadLargeNativeAd, while "2" and "3" use the cached full ad or
     * loadSmallNativeAd. Any other value loads nothing.
     */
    public final void loadNativeAd() {

        // Only sizes "1" and "2" resize the frame, to native_16 and native_11, and add the border,
        // which is skipped when "NATIVEAD_TRASPARENT" is non-zero.
        if (AppConfig.getString("native_size", "2").equals("1")) {
            ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_16);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);

            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            ViewGroup.LayoutParams params = findViewById(R.id.Admob_Native_Frame_two).getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.native_11);
            findViewById(R.id.Admob_Native_Frame_two).setLayoutParams(params);

            if (AppConfig.getInt("NATIVEAD_TRASPARENT", 0) == 0) {
                findViewById(R.id.Admob_Native_Frame_two).setBackground(getResources().getDrawable(R.drawable.z_ad_border));
            }
        }

        if (AppConfig.getString("native_size", "2").equals("1")) {
            if (AdHolderCache.compactNativeAd == null) {
                NativeAdLoader adLoader = new NativeAdLoader();
                adLoader.loadLargeNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));

            } else {
                // A cached ad is shown through the static Splash_Screen.nativeAd helper instead of
                // a new request.
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, findViewById(R.id.Admob_Native_Frame_two), FirstActivity.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("2")) {
            if (AdHolderCache.fullNativeAd == null) {
                NativeAdLoader adLoader = new NativeAdLoader();
                adLoader.loadSmallNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));

            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, findViewById(R.id.Admob_Native_Frame_two), FirstActivity.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("3")) {
            if (AdHolderCache.fullNativeAd == null) {
                NativeAdLoader adLoader = new NativeAdLoader();
                adLoader.loadSmallNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));

            } else {
                Splash_Screen.nativeAd.showFullNativeAd(AdHolderCache.fullNativeAd, findViewById(R.id.Admob_Native_Frame_two), FirstActivity.this);
            }
        } else if (AppConfig.getString("native_size", "2").equals("4")) {


            if (AdHolderCache.compactNativeAd == null) {
                NativeAdLoader adLoader = new NativeAdLoader();
                adLoader.loadLargeNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));

            } else {
                Splash_Screen.nativeAd.showCompactNativeAd(AdHolderCache.compactNativeAd, findViewById(R.id.Admob_Native_Frame_two), FirstActivity.this);
            }

        }
    }



    ///////////////////////Inapp Manager

    public final void showInstallSnackbar() {

        // Indefinite length keeps the snackbar up until its Install action, handled by
        // InstallAction, or a dismissal; it is triggered by updateListener on DOWNLOADED.
        Snackbar snackbar =

                Snackbar.make(rootLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Install", new InstallAction(this));


        int colorSnackBarText = getResources().getColor(R.color.install_color);

        snackbar.setActionTextColor(colorSnackBarText);

        snackbar.show();

    }

    public final void fetchDeviceToken() {

        // When offline it only shows a toast; the fetch is tried again on a later onCreate while
        // "api_key" is still empty.
        if (FCMActivity.isNetworkAvailable(getApplicationContext())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    new DeviceTokenListener(this));
        } else {
            Toast.makeText(getBaseContext(),
                    "No Internet Available",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void showRecommendedApps(JSONObject dataArray) {

        try {

            // A missing "App_Version" throws before any list is filled and lands in the outer
            // catch, which clears the stamp so the next start downloads again.
            AppConfig.putString("app_version", dataArray.getString("App_Version").toString());

            historyLoader.setVisibility(View.GONE);


            try {
                // A missing array or a bad item ends this loop; items added before the failure are
                // kept and still shown.
                JSONArray array = dataArray.getJSONArray("RecomendedApps");

                for (int count = 0; count < array.length(); count++) {
                    JSONObject JSNOBJ = array.getJSONObject(count);
                    RecommendedApp appItem = new RecommendedApp();
                    appItem.name = JSNOBJ.getString("name");
                    appItem.icon = JSNOBJ.getString("icon");
                    appItem.icon2 = JSNOBJ.getString("icon2");
                    appItem.icon3 = JSNOBJ.getString("icon3");
                    appItem.link = JSNOBJ.getString("link");
                    appItem.type = JSNOBJ.getString("type");
                    recommendedApps.add(appItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommendedApp> newUpdate = new ArrayList<>();
            ArrayList<RecommendedApp> topTrading = new ArrayList<>();

            // Type "1" goes to the new-update list and "3" to the trading list; other types are
            // dropped. Example: types "1", "3", "2" give one item in each list.
            for (int i = 0; i < recommendedApps.size(); i++) {
                if (recommendedApps.get(i).type.equals("1")) {
                    newUpdate.add(recommendedApps.get(i));
                } else if (recommendedApps.get(i).type.equals("3")) {
                    topTrading.add(recommendedApps.get(i));
                }
            }


            // With no type "1" items, the container is still shown only when "AD_EXIT_REC_APPS" is
            // "1".
            if (newUpdate.isEmpty()) {
                if (AppConfig.getString("AD_EXIT_REC_APPS", "0").equals("1")) {
                    recommendedContainer.setVisibility(View.VISIBLE);
                } else {
                    recommendedContainer.setVisibility(View.GONE);
                }

            } else {
                recommendedContainer.setVisibility(View.VISIBLE);

                RecommendedAppsAdapter newUpadateAdapter = new RecommendedAppsAdapter(FirstActivity.this, newUpdate, 10, "1");
                newUpdateList.setAdapter(newUpadateAdapter);

            }
            // The trading adapter is set even when topTrading is empty.
            tradingAppList.setAdapter(new RecommendedAppsAdapter(FirstActivity.this, topTrading, 10, "1"));

            if (!AppConfig.getString("app_version", "1.4").isEmpty()) {
                // A version that is not a number throws NumberFormatException, which is only
                // logged and leaves the cache stamp as it is.
                double avil = Double.parseDouble(AppConfig.getString("app_version", "1.4"));
                double cur = Double.parseDouble("1.0");

            }


        } catch (JSONException e) {
            // This path runs for both downloaded and cached JSON, so a cache with the wrong
            // structure is refreshed on the next start.
            AppConfig.putString("recommanded_date", "");
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


}

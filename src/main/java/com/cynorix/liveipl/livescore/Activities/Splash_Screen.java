/*
 * Runs the app's launch screen: it checks connectivity, fetches an ad configuration over HTTP,
 * stores every setting in AppConfig, starts ad loading and then hands off to Privacypolicy_Action.
 * onCreate queues two requests at once: fetchAdConfig(false), which only caches the encoded config
 * text under "text_response", and requestIpInfo, which records the public address and VPN state
 * and then calls fetchAdIds. fetchAdIds posts that address and either decodes its own reply or
 * falls back to the cached or freshly downloaded text. parseEncodedConfig turns the text into JSON
 * through the per-character table it shares with decodeString and decodeChar. applyAdConfig writes
 * the settings, loads ads and, 7000 ms later, shows a loaded app-open ad or moves on. Each
 * hand-off to Privacypolicy_Action in this class sets firstScreenDone first and finishes this
 * activity after.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.github.mylibrary.Notification.Push.FCMActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynorix.liveipl.livescore.Ads.AdmobSplash_OpenAd;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.Ads.MyApplication;
import com.cynorix.liveipl.livescore.Ads.OpenAdDismissCallback;
import com.cynorix.liveipl.livescore.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import unnamed.IndexMapper;
import unnamed.NativeAdLoader;
import unnamed.AppConfig;
import com.android.volley.toolbox.StringRequest;
import unnamed.BaseActivity;
import com.android.volley.toolbox.Volley;
import unnamed.AdTimeRange;

public class Splash_Screen extends BaseActivity {

    /**
     * Static, so it outlives this activity instance. It is set to true right before each hand-off
     * to Privacypolicy_Action and is never set back to false in this class, so it can still be
     * read after the splash has finished.
     */
    public static boolean firstScreenDone = false;
    /**
     * Static instances shared for the life of the process; in this class bannerAd is only created,
     * while nativeAd is the loader applyAdConfig uses to fill the splash's native frame.
     */
    public static Custom_Banner_Ad bannerAd = new Custom_Banner_Ad();
    public static NativeAdLoader nativeAd = new NativeAdLoader();

    public String ipAddress = "";
    /**
     * Assigned only after applyAdConfig has stored the config, and the delayed runnable reads it,
     * so the assignment must stay ahead of the postDelayed call.
     */
    public AdmobSplash_OpenAd openAd;
    /**
     * Starts false and is only set in requestIpInfo's response listener. fetchAdIds reads it when
     * Volley builds the POST body, to choose which stored address to send. Below API 23, or when
     * the active network reports no capabilities, it keeps its earlier value.
     */
    public boolean isVpnConnected = false;

    @SuppressLint("SimpleDateFormat")
    public Splash_Screen() {
        new SimpleDateFormat("dd-MMM-yyyy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both flags are combined with bitwise OR so the navigation and status bars are hidden in
        // a single call.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The layout must be set here, before applyAdConfig looks up the native ad frame by id
        // inside it.
        setContentView(R.layout.activity_splash__screen);
        FirebaseAnalytics.getInstance(this);

        // Writes 0 under "AD_STOP" on every launch, before any ad is requested.
        AppConfig.putInt("AD_STOP", 0);
        AppConfig.getString("Mediation", "0");

        // When offline, no request is started at all; the dialog's retry button later runs this
        // same pair of calls.
        if (FCMActivity.isNetworkAvailable(this)) {
            // The two requests finish in either order. With false, the config text is only cached,
            // so if fetchAdIds needs it before it has arrived, fetchAdIds finds "text_response"
            // empty and downloads it again with decodeImmediate set to true.
            fetchAdConfig(this,false);

            requestIpInfo();

        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Looks up the device's public address and records it under "city_ip" and "vpn_ip", then
     * always chains to fetchAdIds, also when this request fails, so the splash never just
     * stays on screen.
     */
    public void requestIpInfo() {
        // A new queue is built on every call; Volley.newRequestQueue starts its worker threads at
        // once and delivers the listeners below on the main thread.
        RequestQueue volleyQueue = Volley.newRequestQueue(Splash_Screen.this);
        // The lookup URL is kept in encoded form and is rebuilt through decodeString each time
        // this method runs.
        String url=decodeString("[jjfi4//fhe^2f-(f2^1ec/;ied/?a>o*yIHrcsRIN(yXYhH");
        // Method 0 is Volley's GET, so the empty getParams map below adds nothing to the request.
        StringRequest jsonObjectRequest = new StringRequest(
                0,
                url,
                new Response.Listener<String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response.toString());

                            ipAddress = jsonObject.getString("query");

                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            // getActiveNetwork and getNetworkCapabilities need API 23 (M). Older
                            // devices skip the check, so the field stays false and they are
                            // treated as not on a VPN.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                                // getNetworkCapabilities gives null when there is no active
                                // network; the field then keeps its previous value.
                                if (networkCapabilities != null) {
                                    isVpnConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                                }
                            }

                            // Without a VPN, the address is saved under both keys. With a VPN,
                            // only "vpn_ip" changes, so "city_ip" keeps the last address seen off
                            // a VPN. For example, a launch without a VPN stores address A under
                            // both keys; a later launch on a VPN with address B leaves A in
                            // "city_ip" and B in "vpn_ip".
                            if (!isVpnConnected) {
                                AppConfig.putString("city_ip", ipAddress);
                                AppConfig.putString("vpn_ip", ipAddress);
                            } else {
                                AppConfig.putString("vpn_ip", ipAddress);
                            }

                            // Called only after the field and both keys are written, because
                            // getParams in fetchAdIds reads them.
                            fetchAdIds(Splash_Screen.this);
                        } catch (JSONException e) {
                            ipAddress = "0.0.0.0";

                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            // This local variable shadows the field, so the field is left
                            // unchanged until the value is copied into it below, where fetchAdIds reads it.
                            boolean isVpnConnected = false;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                                if (networkCapabilities != null) {
                                    isVpnConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                                }
                            }
                            Splash_Screen.this.isVpnConnected = isVpnConnected;

                            if (!isVpnConnected) {
                                AppConfig.putString("city_ip", ipAddress);
                                AppConfig.putString("vpn_ip", ipAddress);
                            } else {
                                AppConfig.putString("vpn_ip", ipAddress);
                            }

                            fetchAdIds(Splash_Screen.this);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stored addresses stay as they were; fetchAdIds sends them.
                fetchAdIds(Splash_Screen.this);
            }
        }

        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }
        };

        // Clearing Volley's disk cache before queuing means the reply cannot be served from a
        // response cached on an earlier run.
        volleyQueue.getCache().clear();
        volleyQueue.add(jsonObjectRequest);
    }

    public void showNoInternetDialog() {

        // The dialog is made non-cancelable, so back presses and outside taps do not close it and
        // the user has to press one of its two buttons.
        final Dialog dialog = new Dialog(Splash_Screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // AND with the inverted flag clears only the blur-behind bit and keeps every other window
        // flag as it was.
        wlp.flags = wlp.flags &~ WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // The dialog takes the full screen width, and its height follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.action_settings);
        // The "no" view opens the system wireless settings and leaves the dialog showing, so the
        // user can return and press retry.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the new check, so while still offline the call
                // below shows one fresh dialog instead of stacking a second one on top.
                dialog.dismiss();
                if (FCMActivity.isNetworkAvailable(Splash_Screen.this)) {
                    // Once online, this repeats the same two calls that onCreate makes.
                    fetchAdConfig(Splash_Screen.this,false);
                    requestIpInfo();
                } else {
                    showNoInternetDialog();
                }
            }
        });
        dialog.show();
    }

    // Decodes the encoded config character by character, then applies it as JSON
    public void parseEncodedConfig(String responseString) {
        // Starts as a single space, so every decoded string begins with one. JSONObject skips
        // leading whitespace, so the parse below still works.
        String responseStringDecoded=" ";

        try {
            // Each input character adds exactly one output character, so n input characters decode
            // to n + 1 including the leading space. 'A' to 'Z' pass indices 53 to 78, 'a' to 'p'
            // pass 15 to 30, and 'q' to 'z' pass 43 to 52; the character produced for each index
            // depends on what IndexMapper.map returns inside decodeChar.
            for (int i = 0; i < responseString.length(); i++) {

                char c = responseString.charAt(i);

                switch (c) {

                    case 'A':
                        responseStringDecoded=responseStringDecoded+ decodeChar(53);
                        break;
                    case 'B':
                        responseStringDecoded=responseStringDecoded+ decodeChar(54);
                        break;
                    case 'C':
                        responseStringDecoded=responseStringDecoded+ decodeChar(55);
                        break;
                    case 'D':
                        responseStringDecoded=responseStringDecoded+ decodeChar(56);
                        break;
                    case 'E':
                        responseStringDecoded=responseStringDecoded+ decodeChar(57);
                        break;
                    case 'F':
                        responseStringDecoded=responseStringDecoded+ decodeChar(58);
                        break;
                    case 'G':
                        responseStringDecoded=responseStringDecoded+ decodeChar(59);
                        break;
                    case 'H':
                        responseStringDecoded=responseStringDecoded+ decodeChar(60);
                        break;
                    case 'I':
                        responseStringDecoded=responseStringDecoded+ decodeChar(61);
                        break;
                    case 'J':
                        responseStringDecoded=responseStringDecoded+ decodeChar(62);
                        break;
                    case 'K':
                        responseStringDecoded=responseStringDecoded+ decodeChar(63);
                        break;
                    case 'L':
                        responseStringDecoded=responseStringDecoded+ decodeChar(64);
                        break;
                    case 'M':
                        responseStringDecoded=responseStringDecoded+ decodeChar(65);
                        break;
                    case 'N':
                        responseStringDecoded=responseStringDecoded+ decodeChar(66);
                        break;
                    case 'O':
                        responseStringDecoded=responseStringDecoded+ decodeChar(67);
                        break;
                    case 'P':
                        responseStringDecoded=responseStringDecoded+ decodeChar(68);
                        break;
                    case 'Q':
                        responseStringDecoded=responseStringDecoded+ decodeChar(69);
                        break;
                    case 'R':
                        responseStringDecoded=responseStringDecoded+ decodeChar(70);
                        break;
                    case 'S':
                        responseStringDecoded=responseStringDecoded+ decodeChar(71);
                        break;
                    case 'T':
                        responseStringDecoded=responseStringDecoded+ decodeChar(72);
                        break;
                    case 'U':
                        responseStringDecoded=responseStringDecoded+ decodeChar(73);
                        break;
                    case 'V':
                        responseStringDecoded=responseStringDecoded+ decodeChar(74);
                        break;
                    case 'W':
                        responseStringDecoded=responseStringDecoded+ decodeChar(75);
                        break;
                    case 'X':
                        responseStringDecoded=responseStringDecoded+ decodeChar(76);
                        break;
                    case 'Y':
                        responseStringDecoded=responseStringDecoded+ decodeChar(77);
                        break;
                    case 'Z':
                        responseStringDecoded=responseStringDecoded+ decodeChar(78);
                        break;


                    case 'a':
                        responseStringDecoded=responseStringDecoded+ decodeChar(15);
                        break;
                    case 'b':
                        responseStringDecoded=responseStringDecoded+ decodeChar(16);
                        break;
                    case 'c':
                        responseStringDecoded=responseStringDecoded+ decodeChar(17);
                        break;
                    case 'd':
                        responseStringDecoded=responseStringDecoded+ decodeChar(18);
                        break;
                    case 'e':
                        responseStringDecoded=responseStringDecoded+ decodeChar(19);
                        break;
                    case 'f':
                        responseStringDecoded=responseStringDecoded+ decodeChar(20);
                        break;
                    case 'g':
                        responseStringDecoded=responseStringDecoded+ decodeChar(21);
                        break;
                    case 'h':
                        responseStringDecoded=responseStringDecoded+ decodeChar(22);
                        break;
                    case 'i':
                        responseStringDecoded=responseStringDecoded+ decodeChar(23);
                        break;
                    case 'j':
                        responseStringDecoded=responseStringDecoded+ decodeChar(24);
                        break;
                    case 'k':
                        responseStringDecoded=responseStringDecoded+ decodeChar(25);
                        break;
                    case 'l':
                        responseStringDecoded=responseStringDecoded+ decodeChar(26);
                        break;
                    case 'm':
                        responseStringDecoded=responseStringDecoded+ decodeChar(27);
                        break;
                    case 'n':
                        responseStringDecoded=responseStringDecoded+ decodeChar(28);
                        break;
                    case 'o':
                        responseStringDecoded=responseStringDecoded+ decodeChar(29);
                        break;
                    case 'p':
                        responseStringDecoded=responseStringDecoded+ decodeChar(30);
                        break;
                    case 'q':
                        responseStringDecoded=responseStringDecoded+ decodeChar(43);
                        break;
                    case 'r':
                        responseStringDecoded=responseStringDecoded+ decodeChar(44);
                        break;
                    case 's':
                        responseStringDecoded=responseStringDecoded+ decodeChar(45);
                        break;
                    case 't':
                        responseStringDecoded=responseStringDecoded+ decodeChar(46);
                        break;
                    case 'u':
                        responseStringDecoded=responseStringDecoded+ decodeChar(47);
                        break;
                    case 'v':
                        responseStringDecoded=responseStringDecoded+ decodeChar(48);
                        break;
                    case 'w':
                        responseStringDecoded=responseStringDecoded+ decodeChar(49);
                        break;
                    case 'x':
                        responseStringDecoded=responseStringDecoded+ decodeChar(50);
                        break;
                    case 'y':
                        responseStringDecoded=responseStringDecoded+ decodeChar(51);
                        break;
                    case 'z':
                        responseStringDecoded=responseStringDecoded+ decodeChar(52);
                        break;

                    case '1':
                        responseStringDecoded=responseStringDecoded+ decodeChar(7);
                        break;
                    case '2':
                        responseStringDecoded=responseStringDecoded+ decodeChar(13);
                        break;
                    case '3':
                        responseStringDecoded=responseStringDecoded+ decodeChar(38);
                        break;
                    case '4':
                        responseStringDecoded=responseStringDecoded+ decodeChar(34);
                        break;
                    case ';':
                        responseStringDecoded=responseStringDecoded+ decodeChar(14);
                        break;
                    case '<':
                        responseStringDecoded=responseStringDecoded+ decodeChar(8);
                        break;
                    case '>':
                        responseStringDecoded=responseStringDecoded+ decodeChar(9);
                        break;
                    case '?':
                        responseStringDecoded=responseStringDecoded+ decodeChar(2);
                        break;
                    case '@':
                        responseStringDecoded=responseStringDecoded+ decodeChar(1);
                        break;
                    case '/':
                        responseStringDecoded=responseStringDecoded+ decodeChar(40);
                        break;
                    case '[':
                        responseStringDecoded=responseStringDecoded+ decodeChar(12);
                        break;
                    case '\\':
                        responseStringDecoded=responseStringDecoded+ decodeChar(79);
                        break;
                    case ']':
                        responseStringDecoded=responseStringDecoded+ decodeChar(11);
                        break;
                    case '^':
                        responseStringDecoded=responseStringDecoded+ decodeChar(37);
                        break;
                    case '_':
                        responseStringDecoded=responseStringDecoded+ decodeChar(41);
                        break;
                    case '|':
                        responseStringDecoded=responseStringDecoded+ decodeChar(10);
                        break;
                    case '-':
                        responseStringDecoded=responseStringDecoded+ decodeChar(42);
                        break;

                    case '~':
                        responseStringDecoded=responseStringDecoded+ decodeChar(32);
                        break;

                    case '(':
                        responseStringDecoded=responseStringDecoded+ decodeChar(5);
                        break;
                    case ')':
                        responseStringDecoded=responseStringDecoded+ decodeChar(6);
                        break;

                    case '!':
                        responseStringDecoded=responseStringDecoded+ decodeChar(33);
                        break;

                    case ' ':
                        responseStringDecoded=responseStringDecoded+ decodeChar(31);
                        break;
                    case '#':
                        responseStringDecoded=responseStringDecoded+ decodeChar(35);
                        break;
                    case '$':
                        responseStringDecoded=responseStringDecoded+ decodeChar(36);
                        break;
                    case '%':
                        responseStringDecoded=responseStringDecoded+ decodeChar(3);
                        break;
                    case '&':
                        responseStringDecoded=responseStringDecoded+ decodeChar(4);
                        break;
                    case '*':
                        responseStringDecoded=responseStringDecoded+ decodeChar(39);
                        break;
                    // Any character without a case, such as '0', '5' to '9', '.', ':', '"', '{' or
                    // '}', becomes a literal "0". For example, the input "5" decodes to " 0".
                    default:
                        responseStringDecoded=responseStringDecoded+"0";
                        break;
                }

            }

        }
        catch (Exception e)
        {
            // This catches anything the loop throws, such as a NullPointerException for a null
            // argument; whatever text was decoded before that point still goes to the JSON parse
            // below.
            e.printStackTrace();
        }
        try {
            // Only text that parses as a JSON object reaches applyAdConfig. Otherwise the
            // JSONException is printed and the method returns with nothing stored.
            JSONObject jsonObj = new JSONObject(responseStringDecoded);
            applyAdConfig(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Decodes an encoded string character by character; unmapped characters become "0"
    public String  decodeString(String responseString)
    {
        // The result always begins with this space, even for empty input, which returns just " ".
        String responseStringDecoded=" ";

        try {
            for (int i = 0; i < responseString.length(); i++) {

                char c = responseString.charAt(i);

                // The cases here match those in parseEncodedConfig one for one; both switches have
                // to change together, or the same text would decode differently in the two
                // methods.
                switch (c) {

                    case 'A':
                        responseStringDecoded=responseStringDecoded+ decodeChar(53);
                        break;
                    case 'B':
                        responseStringDecoded=responseStringDecoded+ decodeChar(54);
                        break;
                    case 'C':
                        responseStringDecoded=responseStringDecoded+ decodeChar(55);
                        break;
                    case 'D':
                        responseStringDecoded=responseStringDecoded+ decodeChar(56);
                        break;
                    case 'E':
                        responseStringDecoded=responseStringDecoded+ decodeChar(57);
                        break;
                    case 'F':
                        responseStringDecoded=responseStringDecoded+ decodeChar(58);
                        break;
                    case 'G':
                        responseStringDecoded=responseStringDecoded+ decodeChar(59);
                        break;
                    case 'H':
                        responseStringDecoded=responseStringDecoded+ decodeChar(60);
                        break;
                    case 'I':
                        responseStringDecoded=responseStringDecoded+ decodeChar(61);
                        break;
                    case 'J':
                        responseStringDecoded=responseStringDecoded+ decodeChar(62);
                        break;
                    case 'K':
                        responseStringDecoded=responseStringDecoded+ decodeChar(63);
                        break;
                    case 'L':
                        responseStringDecoded=responseStringDecoded+ decodeChar(64);
                        break;
                    case 'M':
                        responseStringDecoded=responseStringDecoded+ decodeChar(65);
                        break;
                    case 'N':
                        responseStringDecoded=responseStringDecoded+ decodeChar(66);
                        break;
                    case 'O':
                        responseStringDecoded=responseStringDecoded+ decodeChar(67);
                        break;
                    case 'P':
                        responseStringDecoded=responseStringDecoded+ decodeChar(68);
                        break;
                    case 'Q':
                        responseStringDecoded=responseStringDecoded+ decodeChar(69);
                        break;
                    case 'R':
                        responseStringDecoded=responseStringDecoded+ decodeChar(70);
                        break;
                    case 'S':
                        responseStringDecoded=responseStringDecoded+ decodeChar(71);
                        break;
                    case 'T':
                        responseStringDecoded=responseStringDecoded+ decodeChar(72);
                        break;
                    case 'U':
                        responseStringDecoded=responseStringDecoded+ decodeChar(73);
                        break;
                    case 'V':
                        responseStringDecoded=responseStringDecoded+ decodeChar(74);
                        break;
                    case 'W':
                        responseStringDecoded=responseStringDecoded+ decodeChar(75);
                        break;
                    case 'X':
                        responseStringDecoded=responseStringDecoded+ decodeChar(76);
                        break;
                    case 'Y':
                        responseStringDecoded=responseStringDecoded+ decodeChar(77);
                        break;
                    case 'Z':
                        responseStringDecoded=responseStringDecoded+ decodeChar(78);
                        break;


                    case 'a':
                        responseStringDecoded=responseStringDecoded+ decodeChar(15);
                        break;
                    case 'b':
                        responseStringDecoded=responseStringDecoded+ decodeChar(16);
                        break;
                    case 'c':
                        responseStringDecoded=responseStringDecoded+ decodeChar(17);
                        break;
                    case 'd':
                        responseStringDecoded=responseStringDecoded+ decodeChar(18);
                        break;
                    case 'e':
                        responseStringDecoded=responseStringDecoded+ decodeChar(19);
                        break;
                    case 'f':
                        responseStringDecoded=responseStringDecoded+ decodeChar(20);
                        break;
                    case 'g':
                        responseStringDecoded=responseStringDecoded+ decodeChar(21);
                        break;
                    case 'h':
                        responseStringDecoded=responseStringDecoded+ decodeChar(22);
                        break;
                    case 'i':
                        responseStringDecoded=responseStringDecoded+ decodeChar(23);
                        break;
                    case 'j':
                        responseStringDecoded=responseStringDecoded+ decodeChar(24);
                        break;
                    case 'k':
                        responseStringDecoded=responseStringDecoded+ decodeChar(25);
                        break;
                    case 'l':
                        responseStringDecoded=responseStringDecoded+ decodeChar(26);
                        break;
                    case 'm':
                        responseStringDecoded=responseStringDecoded+ decodeChar(27);
                        break;
                    case 'n':
                        responseStringDecoded=responseStringDecoded+ decodeChar(28);
                        break;
                    case 'o':
                        responseStringDecoded=responseStringDecoded+ decodeChar(29);
                        break;
                    case 'p':
                        responseStringDecoded=responseStringDecoded+ decodeChar(30);
                        break;
                    case 'q':
                        responseStringDecoded=responseStringDecoded+ decodeChar(43);
                        break;
                    case 'r':
                        responseStringDecoded=responseStringDecoded+ decodeChar(44);
                        break;
                    case 's':
                        responseStringDecoded=responseStringDecoded+ decodeChar(45);
                        break;
                    case 't':
                        responseStringDecoded=responseStringDecoded+ decodeChar(46);
                        break;
                    case 'u':
                        responseStringDecoded=responseStringDecoded+ decodeChar(47);
                        break;
                    case 'v':
                        responseStringDecoded=responseStringDecoded+ decodeChar(48);
                        break;
                    case 'w':
                        responseStringDecoded=responseStringDecoded+ decodeChar(49);
                        break;
                    case 'x':
                        responseStringDecoded=responseStringDecoded+ decodeChar(50);
                        break;
                    case 'y':
                        responseStringDecoded=responseStringDecoded+ decodeChar(51);
                        break;
                    case 'z':
                        responseStringDecoded=responseStringDecoded+ decodeChar(52);
                        break;

                    case '1':
                        responseStringDecoded=responseStringDecoded+ decodeChar(7);
                        break;
                    case '2':
                        responseStringDecoded=responseStringDecoded+ decodeChar(13);
                        break;
                    case '3':
                        responseStringDecoded=responseStringDecoded+ decodeChar(38);
                        break;
                    case '4':
                        responseStringDecoded=responseStringDecoded+ decodeChar(34);
                        break;
                    case ';':
                        responseStringDecoded=responseStringDecoded+ decodeChar(14);
                        break;
                    case '<':
                        responseStringDecoded=responseStringDecoded+ decodeChar(8);
                        break;
                    case '>':
                        responseStringDecoded=responseStringDecoded+ decodeChar(9);
                        break;
                    case '?':
                        responseStringDecoded=responseStringDecoded+ decodeChar(2);
                        break;
                    case '@':
                        responseStringDecoded=responseStringDecoded+ decodeChar(1);
                        break;
                    case '/':
                        responseStringDecoded=responseStringDecoded+ decodeChar(40);
                        break;
                    case '[':
                        responseStringDecoded=responseStringDecoded+ decodeChar(12);
                        break;
                    case '\\':
                        responseStringDecoded=responseStringDecoded+ decodeChar(79);
                        break;
                    case ']':
                        responseStringDecoded=responseStringDecoded+ decodeChar(11);
                        break;
                    case '^':
                        responseStringDecoded=responseStringDecoded+ decodeChar(37);
                        break;
                    case '_':
                        responseStringDecoded=responseStringDecoded+ decodeChar(41);
                        break;
                    case '|':
                        responseStringDecoded=responseStringDecoded+ decodeChar(10);
                        break;
                    case '-':
                        responseStringDecoded=responseStringDecoded+ decodeChar(42);
                        break;

                    case '~':
                        responseStringDecoded=responseStringDecoded+ decodeChar(32);
                        break;

                    case '(':
                        responseStringDecoded=responseStringDecoded+ decodeChar(5);
                        break;
                    case ')':
                        responseStringDecoded=responseStringDecoded+ decodeChar(6);
                        break;

                    case '!':
                        responseStringDecoded=responseStringDecoded+ decodeChar(33);
                        break;

                    case ' ':
                        responseStringDecoded=responseStringDecoded+ decodeChar(31);
                        break;
                    case '#':
                        responseStringDecoded=responseStringDecoded+ decodeChar(35);
                        break;
                    case '$':
                        responseStringDecoded=responseStringDecoded+ decodeChar(36);
                        break;
                    case '%':
                        responseStringDecoded=responseStringDecoded+ decodeChar(3);
                        break;
                    case '&':
                        responseStringDecoded=responseStringDecoded+ decodeChar(4);
                        break;
                    case '*':
                        responseStringDecoded=responseStringDecoded+ decodeChar(39);
                        break;
                    default:
                        // Unlisted characters become "0" here too, one output character per input
                        // character.
                        responseStringDecoded=responseStringDecoded+"0";
                        break;
                }

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // If the loop throws, the text decoded up to that point is returned.
        return  responseStringDecoded;
    }
    /**
     * Sends the index through IndexMapper.map, then through a fixed table: 0 to 3 give four
     * symbols, 4 to 29 give 'a' to 'z', 30 gives a space, 31 to 41 give punctuation such as
     * braces, colon, comma and quote, 42 to 51 give '1' to '9' and then '0', 52 to 77 give 'A' to
     * 'Z', and 78 gives a backslash.
     */
    public char  decodeChar(int index)
    {
        switch (IndexMapper.map(index))
        {
            case 0:
                return '@';
            case 1:
                return '?';
            case 2:
                return '%';
            case 3:
                return '&';
            case 4:
                return 'a';
            case 5:
                return 'b';
            case 6:
                return 'c';
            case 7:
                return 'd';
            case 8:
                return 'e';
            case 9:
                return 'f';
            case 10:
                return 'g';
            case 11:
                return 'h';
            case 12:
                return 'i';
            case 13:
                return 'j';
            case 14:
                return 'k';
            case 15:
                return 'l';
            case 16:
                return 'm';
            case 17:
                return 'n';
            case 18:
                return 'o';
            case 19:
                return 'p';
            case 20:
                return 'q';
            case 21:
                return 'r';
            case 22:
                return 's';
            case 23:
                return 't';
            case 24:
                return 'u';
            case 25:
                return 'v';
            case 26:
                return 'w';
            case 27:
                return 'x';
            case 28:
                return 'y';
            case 29:
                return 'z';
            case 30:
                return ' ';
            case 31:
                return '{';
            case 32:
                return '}';
            case 33:
                return ':';
            case 34:
                return ',';
            case 35:
                return '\"';
            case 36:
                return '.';
            case 37:
                return '+';
            case 38:
                return '=';
            case 39:
                return '/';
            case 40:
                return '_';
            case 41:
                return '-';


            case 42:
                return '1';
            case 43:
                return '2';
            case 44:
                return '3';
            case 45:
                return '4';
            case 46:
                return '5';
            case 47:
                return '6';
            case 48:
                return '7';
            case 49:
                return '8';
            case 50:
                return '9';
            case 51:
                return '0';


            case 52:
                return 'A';
            case 53:
                return 'B';
            case 54:
                return 'C';
            case 55:
                return 'D';
            case 56:
                return 'E';
            case 57:
                return 'F';
            case 58:
                return 'G';
            case 59:
                return 'H';
            case 60:
                return 'I';
            case 61:
                return 'J';
            case 62:
                return 'K';
            case 63:
                return 'L';
            case 64:
                return 'M';
            case 65:
                return 'N';
            case 66:
                return 'O';
            case 67:
                return 'P';
            case 68:
                return 'Q';
            case 69:
                return 'R';
            case 70:
                return 'S';
            case 71:
                return 'T';
            case 72:
                return 'U';
            case 73:
                return 'V';
            case 74:
                return 'W';
            case 75:
                return 'X';
            case 76:
                return 'Y';
            case 77:
                return 'Z';

            case 78:
                return '\\';
        }
        // Any mapped value outside 0 to 78 ends here and yields '@', the same character case 0
        // returns, so the output cannot tell those inputs apart.
        return '@';
    }


    /**
     * Posts the app code and a stored address, then passes whichever config text is available to
     * parseEncodedConfig: the reply itself, the cached "text_response", or a new download.
     */
    public void fetchAdIds(final Context context)
    {
        RequestQueue volleyQueue = Volley.newRequestQueue(context);
        // Method 1 is Volley's POST, so the getParams map below is sent as the form-encoded body.
        StringRequest jsonObjectRequest = new StringRequest(
                1,
                "https://www.api2.adsconfig.example/v1/get_ad_ids2",
                new Response.Listener<String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onResponse(String response) {

                        // STATUS stays empty when the reply is not JSON or has no
                        // ResponseState.status; an empty string takes the else branch and the raw
                        // reply is decoded as config. For example,
                        // {"ResponseState":{"status":"0"}} selects the cached path, while an
                        // encoded body that fails to parse as JSON is decoded directly.
                        String STATUS="";
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONObject status = jsonObject.getJSONObject("ResponseState");
                            STATUS = status.getString("status");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With status "0", the reply body is not decoded. The cached text is used
                        // when present; otherwise it is downloaded again with decodeImmediate
                        // true, so it is applied as soon as it arrives.
                        if(STATUS.equals("0"))
                        {

                            if(AppConfig.getString("text_response","").equals(""))
                            {
                                fetchAdConfig(context,true);
                            }
                            else {
                                parseEncodedConfig(AppConfig.getString("text_response",""));
                            }
                        }
                        else
                            {
                            parseEncodedConfig(response.toString());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed POST takes the same fallback as status "0".
                if(AppConfig.getString("text_response","").equals(""))
                {
                    fetchAdConfig(context,true);
                }
                else {
                    parseEncodedConfig(AppConfig.getString("text_response",""));
                }
            }
        }

        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("app_code", "YOUR_APP_CODE");

                if (!isVpnConnected) {
                    map.put("ip_address", AppConfig.getString("city_ip", "0.0.0.0"));
                } else {
                    map.put("ip_address", AppConfig.getString("vpn_ip", "0.0.0.0"));
                }

                return map;
            }
        };

        // The disk cache is cleared so this POST gets a fresh reply.
        volleyQueue.getCache().clear();
        volleyQueue.add(jsonObjectRequest);

    }

    /**
     * Downloads the encoded config text. With decodeImmediate false, as on launch, the text is
     * only cached under "text_response" for fetchAdIds to use later. With true it is decoded and
     * applied right away, and a failed request then goes on to the consent screen without ads.
     */
    public void fetchAdConfig(final Context context, boolean decodeImmediate)
    {
        RequestQueue volleyQueue = Volley.newRequestQueue(context);
        // Method 0 is GET; the body it returns is the encoded text, which is stored or decoded as
        // is.
        StringRequest jsonObjectRequest = new StringRequest(
                0,
                "https://api2.adsconfig.example/Ads/YOUR_APP_CODE.txt",
                new Response.Listener<String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onResponse(String response) {

                        String data=response.toString();

                        // False, as passed by onCreate and the retry button, overwrites the cached
                        // copy with each successful download; true, as passed by fetchAdIds,
                        // decodes it immediately.
                        if(decodeImmediate)
                            parseEncodedConfig(data);
                        else
                            AppConfig.putString("text_response", data);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With false, a failed download changes nothing here. The launch carries on
                // through fetchAdIds, which requests the text again if "text_response" is still
                // empty.
                if (decodeImmediate) {
                    firstScreenDone = true;
                    startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                    // finish() after startActivity removes the splash, so back from the next
                    // screen does not return to it.
                    finish();
                }
            }
        }

        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                return map;
            }
        };

        volleyQueue.getCache().clear();
        volleyQueue.add(jsonObjectRequest);
    }
    /**
     * Copies the "ad_ids" object into AppConfig, then starts ad loading and the delayed hand-off.
     * getString throws JSONException for a missing key. Android's org.json converts a number such
     * as 3 to "3", so config values may be either strings or numbers.
     */
    public void applyAdConfig(JSONObject jsonObject)
    {
        String MEDIATION;
        String GOOGLE_FULLAD, GOOGLE_FULLAD2, GOOGLE_FULLAD3, GOOGLE_BANNER, GOOGLE_NATIVE, GOOGLE_NATIVE_BANNER, GOOGLE_FULLAD_SPLASH, GOOGLE_REWARD;
        String FB_FULL_AD,FB_BANNER,FB_NATIVE;
        String GOOGLE_OPEN, GOOGLE_OPEN2, GOOGLE_OPEN3, INHOUSE;

        try {


            // A missing "ad_ids" object throws before anything is stored.
            JSONObject adObj = jsonObject.getJSONObject("ad_ids");

            // Every key assigned to a local in this block is read before the first putString
            // below, so a missing key among them leaves all stored values as they were.
            MEDIATION = adObj.getString("mediation");
            GOOGLE_FULLAD = adObj.getString("google_fullad");
            GOOGLE_FULLAD2 = adObj.getString("google_fullad_2");
            GOOGLE_FULLAD3 = adObj.getString("google_fullad_3");
            GOOGLE_BANNER = adObj.getString("google_banner");
            GOOGLE_NATIVE = adObj.getString("google_native");
            GOOGLE_NATIVE_BANNER = adObj.getString("google_native_banner");
            GOOGLE_FULLAD_SPLASH = adObj.getString("google_fullad_splash");
            GOOGLE_REWARD = adObj.getString("google_reward_ad");
            // Its value is not kept, but the key still has to be present, because a missing one
            // throws like any other.
            adObj.getString("fb_dialog");
            FB_FULL_AD = adObj.getString("fb_full_ad");
            FB_BANNER = adObj.getString("fb_banner");
            FB_NATIVE = adObj.getString("fb_full_native");


            GOOGLE_OPEN = adObj.getString("google_appopen");
            GOOGLE_OPEN2 = adObj.getString("google_appopen_2");
            GOOGLE_OPEN3 = adObj.getString("google_appopen_3");

            INHOUSE = adObj.getString("in_house");

            // From here on, keys are read and stored one at a time. A missing later key, such as
            // "open_inter", leaves everything above it already written and everything after it
            // unchanged.
            AppConfig.putString("Mediation", MEDIATION);
            AppConfig.putString("google_app_full", GOOGLE_FULLAD);
            AppConfig.putString("google_app_full2", GOOGLE_FULLAD2);
            AppConfig.putString("google_app_full3", GOOGLE_FULLAD3);

            AppConfig.putString("google_app_banner", GOOGLE_BANNER);
            AppConfig.putString("Google_native", GOOGLE_NATIVE);
            AppConfig.putString("Google_banner_Native", GOOGLE_NATIVE_BANNER);
            AppConfig.putString("google_rewareded", GOOGLE_REWARD);
            AppConfig.putString("google_app_full_splash", GOOGLE_FULLAD_SPLASH);


            AppConfig.putString("facebook_Full", FB_FULL_AD);
            AppConfig.putString("facebook_banner", FB_BANNER);
            AppConfig.putString("facebook_native", FB_NATIVE);


            AppConfig.putString("open_ad", GOOGLE_OPEN);
            AppConfig.putString("open_ad2", GOOGLE_OPEN2);
            AppConfig.putString("open_ad3", GOOGLE_OPEN3);
            AppConfig.putString("in_house", INHOUSE);


            AppConfig.putString("open_inter", adObj.getString("open_inter"));
            AppConfig.putString("ad_dialogue", adObj.getString("ad_dialogue"));


            AppConfig.putString("ACCOUNT", adObj.getString("ac_name"));
            AppConfig.putString("EMAIL", adObj.getString("email"));
            AppConfig.putString("ad_call", adObj.getString("ad_call"));

            AppConfig.putString("AD_QUREKA", adObj.getString("qureka_url"));
            AppConfig.putString("AD_QUREKA_Ad", adObj.getString("qureka_ad"));

            AppConfig.putString("AD_EXIT_NATIVE", adObj.getString("exit_native_ad"));
            AppConfig.putString("native_size", adObj.getString("native_size"));

            AppConfig.putString("nav_bar", adObj.getString("nav_bar"));
            AppConfig.putString("ad_banner_type", adObj.getString("adptive_banner"));
            AppConfig.putString("ad_banner_native", adObj.getString("banner_native"));
            AppConfig.putString("vpn_detect", adObj.getString("vpn_detect"));

            AppConfig.putString("ad_button_anim", adObj.getString("anim"));

            // Integer.parseInt throws NumberFormatException, which the JSONException handler below
            // does not catch; the handler after it sends a non-numeric count or position value on
            // to the consent screen too, as a missing key does.
            AppConfig.putInt("ad_total_back_count", Integer.parseInt(adObj.getString("back_ad_count")));
            AppConfig.putInt("ad_count", Integer.parseInt(adObj.getString("forward_ad_count")));
            AppConfig.putInt("ad_back_type", Integer.parseInt(adObj.getString("back_ad")));
            AppConfig.putInt("ad_forward_type", Integer.parseInt(adObj.getString("forward_ad")));
            // parseInt accepts only whole numbers: "1" stores 1, while "1.0" or "" throws
            // NumberFormatException.
            AppConfig.putInt("position1",Integer.parseInt(adObj.getString("position1")));
            AppConfig.putInt("position2",Integer.parseInt(adObj.getString("position2")));
            AppConfig.putInt("position3",Integer.parseInt(adObj.getString("position3")));

            // The same two strings are stored under these keys and are also passed to
            // AdTimeRange.set below.
            AppConfig.putString("start_time", adObj.getString("native_start_time"));
            AppConfig.putString("end_time", adObj.getString("native_end_time"));


            AdTimeRange.set(adObj.getString("native_start_time"), adObj.getString("native_end_time"));

            // These count values go through the same parseInt rule, so a fractional or empty value
            // ends on the consent screen.
            AppConfig.putInt("minute", Integer.parseInt(adObj.getString("xminute")));
            AppConfig.putInt("ad_total_show_time", Integer.parseInt(adObj.getString("xcount")));
            AppConfig.putString("path", adObj.getString("path"));


            AppConfig.putString("status", adObj.getString("app_status"));

            AppConfig.putInt("NATIVEAD_TRASPARENT", Integer.parseInt(adObj.getString("transparent")));

            AppConfig.putString("AD_EXIT_REC_APPS", adObj.getString("rec_apps"));
            AppConfig.putString("AD_NATIVE_PRE_LOAD", adObj.getString("native_pre_load"));
            AppConfig.putString("AD_MULTIPLE_START", adObj.getString("multiple_start"));


            // The in-house ad fields are cleared to empty strings on every successful load,
            // whatever the config holds.
            AppConfig.putString("ad_static_ad_title", "");
            AppConfig.putString("ad_static_ad_body", "");
            AppConfig.putString("ad_static_ad_icon", "");
            AppConfig.putString("ad_static_ad_banner_icon", "");
            AppConfig.putString("ad_static_ad_path", "");


        }
        catch (JSONException e)
        {

            e.printStackTrace();
            // A missing key ends the splash at once, on the consent screen, with no ad loaded.
            firstScreenDone = true;
            Intent intent = new Intent(Splash_Screen.this, Privacypolicy_Action.class);
            startActivity(intent);
            finish();
            // Returning here stops the ad loading and the delayed runnable below from running
            // after finish().
            return;
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            // A value that is not a whole number takes the same route as a missing key.
            firstScreenDone = true;
            startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
            finish();
            return;
        }
        // Created only after every setting is stored, and before the runnable that reads it is
        // posted.
        openAd=new AdmobSplash_OpenAd(this);


        // "FIRST_TIME" defaults to true, so the app-wide open ad is loaded unless false has been
        // stored under that key.
        if (AppConfig.getBoolean("FIRST_TIME", true)) {
            MyApplication.instance.loadAppOpenAd();
        }
        // Load and show are called back to back on the shared static loader, with the same frame
        // from the layout set in onCreate.
        nativeAd.loadNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));
        nativeAd.showNativeAd(this, (ViewGroup) findViewById(R.id.Admob_Native_Frame_two));

        // The position values were just written above. With 0 and 0, only the two full-screen ads
        // are prepared. With 0 and 1, or 1 and 0, both full-screen ads and both open ads are
        // prepared. With 1 and 1, the open ads load, and the full-screen ads are added only when
        // "open_inter" is "1". Any other pair, such as position1 equal to 2, prepares neither kind
        // here.
        if (AppConfig.getInt("position1", 0) == 0 && AppConfig.getInt("position2", 0) == 0) {
            Admob_Full_AD_New.getInstance().initFullAd(this);
            Admob_Full_AD_New.getInstance().initFullAd2(this);
        } else if (AppConfig.getInt("position1", 0) == 0 && AppConfig.getInt("position2", 0) == 1) {


            Admob_Full_AD_New.getInstance().initFullAd(this);
            Admob_Full_AD_New.getInstance().initFullAd2(this);
            Admob_Full_AD_New.getInstance().loadOpenAd(this);
            Admob_Full_AD_New.getInstance().loadOpenAd2(this);

        } else if (AppConfig.getInt("position1", 0) == 1 && AppConfig.getInt("position2", 0) == 0) {


            Admob_Full_AD_New.getInstance().initFullAd(this);
            Admob_Full_AD_New.getInstance().initFullAd2(this);
            Admob_Full_AD_New.getInstance().loadOpenAd(this);
            Admob_Full_AD_New.getInstance().loadOpenAd2(this);

        } else if (AppConfig.getInt("position1", 0) == 1 && AppConfig.getInt("position2", 0) == 1) {


            Admob_Full_AD_New.getInstance().loadOpenAd(this);
            Admob_Full_AD_New.getInstance().loadOpenAd2(this);
            if (AppConfig.getString("open_inter", "0").equals("1")) {
                Admob_Full_AD_New.getInstance().initFullAd(this);
                Admob_Full_AD_New.getInstance().initFullAd2(this);
            }
        }

        // new Handler() binds to the current thread's looper, which is the main thread because
        // Volley delivers responses there. The runnable therefore runs on the main thread, 7000 ms
        // after the config is applied rather than after launch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The splash may have been closed while waiting; a destroyed one goes on to nothing.
                if (isDestroyed()) {
                    return;
                }

                // Sets firstScreenDone before starting the next screen, then finishes the splash
                // so back does not return to it.
                MyApplication.AdLoadListener listener = new MyApplication.AdLoadListener() {

                    @Override

                    public void onComplete() {


                        firstScreenDone = true;
                        Intent intent = new Intent(Splash_Screen.this, Privacypolicy_Action.class);
                        startActivity(intent);
                        finish();

                    }
                };

                // Shows the app-open ad if one is loaded and not already showing; otherwise moves on
                if (!openAd.isShowingAd) {
                    // isAdAvailable is checked only when no ad is showing; if one is already
                    // showing, this runnable calls neither the listener nor show.
                    if (!openAd.isAdAvailable()) {
                        listener.onComplete();
                    } else {
                        // The callback must be attached before show(), so OpenAdDismissCallback can
                        // call the listener once the ad is dismissed or fails to show.
                        openAd.appOpenAd.setFullScreenContentCallback(new OpenAdDismissCallback(openAd, listener));
                        // The flag is set before show(), so it is already true while the ad is on
                        // screen.
                        openAd.isShowingAd = true;
                        openAd.appOpenAd.show(Splash_Screen.this);
                    }
                }
            }
        }, 7000);
    }
}

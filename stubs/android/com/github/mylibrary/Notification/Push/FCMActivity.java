// Stand-in for the maker's own library class com.github.mylibrary.Notification.Push.FCMActivity
// (not served by any registry): an AppCompatActivity base with a real network check.
package com.github.mylibrary.Notification.Push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class FCMActivity extends AppCompatActivity {

    /** True when the device has a connected (or connecting) active network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}

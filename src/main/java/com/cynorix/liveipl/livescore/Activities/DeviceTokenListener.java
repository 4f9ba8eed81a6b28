/*
 * Receives the result of the Firebase messaging token request that FirstActivity starts. It stores
 * the token in the activity's "GCM" preferences under "device_token" and passes it to
 * ApiClient.save, after installing a new TokenCallback as ApiClient's shared callback. A null
 * token stores and saves "1234". A real token replaces only an empty or "1234" entry, so a token
 * already stored is neither overwritten nor sent again.
 */
package com.cynorix.liveipl.livescore.Activities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.ApiClient;

public class DeviceTokenListener implements OnCompleteListener<String> {


    public final FirstActivity firstActivity;

    public DeviceTokenListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }

        // Get new FCM registration token
        String deviceToken = task.getResult();
        SharedPreferences SP = firstActivity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor edi = SP.edit();

        ApiClient.callback = new TokenCallback(this);
        if (deviceToken == null) {
            ApiClient.save(firstActivity, "1234");
            edi.putString("device_token", "1234");
            edi.commit();
        } else {
            // Example: stored "1234" with new token "abc" stores and saves "abc"; stored "abc"
            // with new token "xyz" changes nothing.
            if (SP.getString("device_token", "").equals("1234")) {

                edi.putString("device_token", deviceToken);
                edi.commit();
                ApiClient.save(firstActivity, deviceToken);
            } else if (SP.getString("device_token", "").equals("")) {
                edi.putString("device_token", deviceToken);
                edi.commit();
                ApiClient.save(firstActivity, deviceToken);
            }
        }
    }
}

/*
 * Holds the DeviceTokenListener that installed it as ApiClient's token callback and adds no
 * methods of its own.
 */
package com.cynorix.liveipl.livescore.Activities;

import unnamed.ApiClient;

public class TokenCallback implements ApiClient.TokenResultListener {


    public final DeviceTokenListener deviceTokenListener;

    public TokenCallback(DeviceTokenListener deviceTokenListener) {
        this.deviceTokenListener = deviceTokenListener;
    }
}

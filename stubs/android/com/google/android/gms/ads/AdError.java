// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError).
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(int code, String message) {
        // The code is dropped here; the real AdError keeps it for getCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

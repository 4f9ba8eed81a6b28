package unnamed;

import android.content.Context;

/** Whether the device has a connected network; NetworkUtils does the check. */
public class NetworkUtil {
    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}

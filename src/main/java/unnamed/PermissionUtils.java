package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks for the screens.
 */
public class PermissionUtils {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int check(Context context, String permission) {
        // This only reports whether the permission is granted. It never asks the user.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

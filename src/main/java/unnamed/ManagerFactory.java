package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Holds the shared in-app update manager, made once by the first screen that needs it.
 */
public class ManagerFactory {
    /**
     * Static and null until the first screen that needs it sets it.
     */
    public static AppUpdateManager component;
}

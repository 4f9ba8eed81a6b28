package unnamed;

import android.content.Context;

/** Start-up hook that MyApplication.onCreate calls once AppConfig is ready; it has nothing to set up. */
public class StartupHelper {
    /**
     * Its body is empty, so calling it again or with any Context changes nothing.
     */
    public static void initialize(Context context) {
    }
}

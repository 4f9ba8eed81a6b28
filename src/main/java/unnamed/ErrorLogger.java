package unnamed;

import android.util.Log;

/**
 * Logs that a task failed, under the given tag.
 */
public final class ErrorLogger {
    public static void log(String tag) {
        // The text is fixed; the failure itself is not passed in.
        Log.e(tag, "Exception while executing runnable");
    }
}

/*
 * A static wrapper over one shared SharedPreferences. Every call needs preferences to be set
 * first, or it fails with a NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The app's settings, kept in the SharedPreferences that MyApplication.onCreate puts in
 * {@link #preferences}.
 */
public class AppConfig {
    public static SharedPreferences preferences;

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background. A get
        // right after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /** Same as putString. */
    public static void set(String key, String value) {
        putString(key, value);
    }

    /**
     * A key stored with a different type makes the getters throw ClassCastException, not return
     * the default.
     */
    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

/*
 * Wraps one private SharedPreferences file so callers can read and write single boolean or string
 * values by key. Writes go through apply, so they are visible in memory at once and reach disk in
 * the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, read and written by every screen.
 */
public class PrefUtils {
    /**
     * Every helper opens this same file, so keys from all screens share one namespace.
     */
    public static final String PREFS_NAME = "flashlight_prefs";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}

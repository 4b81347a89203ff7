/*
 * Thin static wrappers that read and write boolean flags in the default SharedPreferences of the
 * given context, fetching that shared instance on every call.
 */
package app.helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Boolean flags in the app's default SharedPreferences. Keys in use: exit_tip (show the exit
 * dialog, read with default true), clear_tip (clear browsing data on exit, default false),
 * sniff_guide (true until the sniff button is first used), wifi_download and wifi_update (Wi-Fi
 * only switches, default false).
 */
public class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * @return the stored value, or defValue when key was never written
     */
    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Stores value under key; the write is applied asynchronously.
     */
    public static void putBoolean(String key, boolean value, Context context) {
        // apply returns before the disk write, yet a getBoolean right after already sees the new
        // value in memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}

// Stand-in for the Tencent stat SDK's helper the event classes call as prefs.PrefsUtil, which no
// registry serves. Only the members they call; values come from the package manager, the system
// services and the stat preferences.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsUtil {

    /**
     * Puts value under key unless it is null or empty.
     */
    public static void putValue(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }

    /**
     * The index of a new event: one more than the last one handed out, kept in the stat preferences.
     * The first event gets 1.
     */
    public static synchronized int getIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tencent_stat_index", Context.MODE_PRIVATE);
        int index = prefs.getInt("event_index", 0) + 1;
        prefs.edit().putInt("event_index", index).commit();
        return index;
    }

    /**
     * The app's version name from the package manager.
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * 1 when the app runs as installed (never updated since its first install), else 0.
     */
    public static int getInstallFlag(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.firstInstallTime == info.lastUpdateTime ? 1 : 0;
    }

    /**
     * The type name of the active network ("WIFI", "MOBILE", ...); null when there is none.
     */
    public static String getNetworkName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    /**
     * The SIM's operator id (MCC + MNC, e.g. "46000"), written by the network event as "op"; empty
     * or null without a SIM.
     */
    public static String getOpenId(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getSimOperator();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

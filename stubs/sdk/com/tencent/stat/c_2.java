// Stand-in for the Tencent stat SDK's configuration (com.tencent.stat.c_2), which no registry serves.
// Only what the event classes call: app key, channel, custom user id, device id and the error-log cap.
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class c_2 {
    /** Error logs given without a limit are cut to this many chars. */
    private static final int MAX_ERROR_LOG_LENGTH = 10240;

    private static final String PREFS = "tencent_stat_config";

    /**
     * The app key, from the application's meta-data "STAT_APPKEY"; null when it declares none.
     */
    public static String a(Context context) {
        return metaData(context, "STAT_APPKEY");
    }

    /**
     * The install channel, from the application's meta-data "STAT_CHANNEL"; null when it declares
     * none.
     */
    public static String b(Context context) {
        return metaData(context, "STAT_CHANNEL");
    }

    /**
     * The app's own user id, kept in the stat preferences under "custom_user_id"; null while none
     * is kept.
     */
    public static String c(Context context) {
        return prefs(context).getString("custom_user_id", null);
    }

    /**
     * The device id: made once on first use and kept in the stat preferences.
     */
    public static synchronized String d(Context context) {
        SharedPreferences prefs = prefs(context);
        String mid = prefs.getString("mid", null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("mid", mid).commit();
        }
        return mid;
    }

    public static int t() {
        return MAX_ERROR_LOG_LENGTH;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(name) == null) {
                return null;
            }
            return String.valueOf(metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

// Stand-in for the Tencent stat SDK's store (com.tencent.stat.t_2), which no registry serves. Only
// the instance accessor and the user info b_2 reads.
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * One per process. The user info is read once: the Android id, the Wi-Fi mac address, and whether
 * this process is the app's first run (a "known_user" flag in the stat preferences).
 */
public class t_2 {
    private static t_2 instance;

    private a_2 userInfo;

    private t_2() {
    }

    public static synchronized t_2 a(Context context) {
        if (instance == null) {
            instance = new t_2();
        }
        return instance;
    }

    public synchronized a_2 b(Context context) {
        if (userInfo == null) {
            String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String mac = null;
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
            if (wifiInfo != null) {
                mac = wifiInfo.getMacAddress();
            }
            SharedPreferences prefs = context.getSharedPreferences("tencent_stat_user", Context.MODE_PRIVATE);
            int userType = prefs.getBoolean("known_user", false) ? 1 : 0;
            prefs.edit().putBoolean("known_user", true).commit();
            userInfo = new a_2(userId, mac, userType);
        }
        return userInfo;
    }
}

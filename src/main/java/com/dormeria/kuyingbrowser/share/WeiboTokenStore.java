/*
 * Persists a Weibo token's uid, access token, refresh token and expiry in one SharedPreferences
 * file, using the same four keys to save and to load.
 */
package com.dormeria.kuyingbrowser.share;

import android.content.Context;
import android.content.SharedPreferences;

import av.b_2;

public class WeiboTokenStore {

    /**
     * Returns null only for a null context. Otherwise it always returns a token, filled with empty
     * strings and 0 for keys that were never saved.
     */
    public static b_2 loadToken(Context context) {
        if (context == null) {
            return null;
        }

        b_2 token = new b_2();
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        token.a(pref.getString("uid", ""));
        token.b(pref.getString("access_token", ""));
        token.c(pref.getString("refresh_token", ""));
        token.a(pref.getLong("expires_in", 0L));

        return token;
    }

    public static void saveToken(Context context, b_2 token) {
        if (context == null || token == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.a());
        editor.putString("access_token", token.b());
        editor.putString("refresh_token", token.c());
        editor.putLong("expires_in", token.d());

        // commit writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }
}

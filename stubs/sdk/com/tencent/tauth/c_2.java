// Stand-in for the Tencent QQ SDK's entry class (com.tencent.tauth.c_2), which no registry serves.
// Only what QqShare calls. It answers as a phone without the QQ client: every share fails through the
// listener the caller gives.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares to QQ (a) and Qzone (b) for one app id. No QQ client is on this phone, so no share activity
 * is started: the listener gets onError straight away.
 */
public class c_2 {
    private final String appId;

    private c_2(String appId) {
        this.appId = appId;
    }

    /**
     * Creates the entry for the given app id.
     */
    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    /**
     * Hands a result from onActivityResult to the listener when it answers one of this entry's
     * share requests. No share activity is ever started here (there is no QQ client), so no result
     * is one of them: returns false and the listener is not called.
     */
    public static boolean a(int requestCode, int resultCode, Intent data, b_2 listener) {
        return false;
    }

    /**
     * Shares params to a QQ chat.
     */
    public void a(Activity activity, Bundle params, b_2 listener) {
        fail("QQ", listener);
    }

    /**
     * Shares params to Qzone.
     */
    public void b(Activity activity, Bundle params, b_2 listener) {
        fail("Qzone", listener);
    }

    private void fail(String target, b_2 listener) {
        listener.onError(new d_2("No QQ client installed: cannot share to " + target
                + " for app " + appId));
    }
}

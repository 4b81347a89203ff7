/*
 * Builds a network-monitor event. On top of the base fields it writes an open id ("op"), the
 * network name ("cn") and speed info ("sp"). The network name is read at construction. The open id
 * is shared by all instances, and speed info is set later through a(String).
 */
package com.tencent.stat.a;

import android.content.Context;

import prefs.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends b_2 {
    /**
     * Shared by all instances. It is loaded on the first construction that finds it null, so a
     * null result is retried by the next instance.
     */
    private static String openId;

    private String networkName;
    private String speedInfo;

    static {
        openId = null;
    }

    public c_2(Context context, int sessionIndex) {
        super(context, sessionIndex);
        this.networkName = null;
        this.speedInfo = null;
        this.networkName = PrefsUtil.getNetworkName(context);
        if (openId == null) {
            openId = PrefsUtil.getOpenId(context);
        }
    }

    @Override
    public f_2 a() {
        return f_2.NETWORK_MONITOR;
    }

    /**
     * The speed text is supplied after construction and is read only when the event is serialized.
     */
    public void a(String speedInfo) {
        this.speedInfo = speedInfo;
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        PrefsUtil.putValue(json, "op", openId);
        PrefsUtil.putValue(json, "cn", this.networkName);
        // While speedInfo is still null, org.json's put leaves "sp" out, because put with a null
        // value adds no key.
        json.put("sp", this.speedInfo);
        return true;
    }
}

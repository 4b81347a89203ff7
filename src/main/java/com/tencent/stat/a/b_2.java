/*
 * Common base of the stat events. The constructor records the context, the creation time in
 * seconds, the session index, and identifiers taken from c_2, t_2 and PrefsUtil. b(JSONObject)
 * writes the shared keys and then calls the subclass's a(JSONObject) for the event's own keys. d()
 * wraps this into a JSON string. Each subclass gives its event type through a() and its body
 * through a(JSONObject).
 */
package com.tencent.stat.a;

import android.content.Context;

import prefs.PrefsUtil;

import com.tencent.stat.t_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b_2 {
    private static volatile boolean k;
    protected String a;
    protected String h;
    protected String g;
    protected Context j;
    protected String i;
    protected String f;
    protected int e;
    protected int c;
    protected long b;
    protected com.tencent.stat.a_2 d;

    public abstract boolean a(JSONObject json) throws JSONException;

    public abstract f_2 a();

    static {
        k = false;
    }

    b_2(Context context, int sessionIndex) {
        this.a = null;
        this.d = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = null;
        this.j = context;
        // Whole seconds: 1,234,567 ms becomes 1,234.
        this.b = System.currentTimeMillis() / 1000;
        this.c = sessionIndex;
        this.a = com.tencent.stat.c_2.a(context);
        this.f = com.tencent.stat.c_2.c(context);
        // d may be null. b(JSONObject) then leaves out ui, mc and ut, and never writes ia.
        this.d = t_2.a(context).b(context);
        this.e = PrefsUtil.getIndex(context);
        this.h = PrefsUtil.getAppVersion(context);
        this.g = com.tencent.stat.c_2.b(context);
    }

    public long b() {
        return this.b;
    }

    public boolean b(JSONObject json) {
        try {
            PrefsUtil.putValue(json, "ky", this.a);
            // "et" holds the value that the subclass's event type gives through a().
            json.put("et", a().a());
            if (this.d != null) {
                json.put("ui", this.d.e());
                PrefsUtil.putValue(json, "mc", this.d.f());
                json.put("ut", this.d.g());
            }
            PrefsUtil.putValue(json, "cui", this.f);
            // SESSION_ENV events leave out the app version and channel keys.
            if (a() != f_2.SESSION_ENV) {
                PrefsUtil.putValue(json, "av", this.h);
                PrefsUtil.putValue(json, "ch", this.g);
            }
            PrefsUtil.putValue(json, "mid", com.tencent.stat.c_2.d(this.j));
            json.put("idx", this.e);
            json.put("si", this.c);
            json.put("ts", this.b);
            // "ia" is written only when d is set, d.g() is 0 and the install flag equals 1.
            if (this.d != null && this.d.g() == 0 && PrefsUtil.getInstallFlag(this.j) == 1) {
                json.put("ia", 1);
            }
            // Returns the subclass's result. Any Throwable gives false, and keys written before
            // the failure stay in json.
            return a(json);
        } catch (Throwable e) {
            return false;
        }
    }

    public Context c() {
        return this.j;
    }

    /**
     * Builds a fresh JSONObject each time and ignores b's result, so a failed b still returns
     * whatever was written. An empty string comes back only if the outer code throws.
     */
    public String d() {
        try {
            JSONObject json = new JSONObject();
            b(json);
            return json.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}

/*
 * Builds a page-view event. It writes the page id ("pi") and the referrer ("rf") on top of the
 * base fields. It also writes the duration ("du") when one was given.
 */
package com.tencent.stat.a;

import android.content.Context;

import prefs.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 extends b_2 {
    Long k;
    String l;
    String m;

    public d_2(Context context, String referrer, String pageId, int sessionIndex, Long duration) {
        super(context, sessionIndex);
        this.k = null;
        this.m = referrer;
        this.l = pageId;
        this.k = duration;
    }

    @Override
    public f_2 a() {
        return f_2.PAGE_VIEW;
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        PrefsUtil.putValue(json, "pi", this.l);
        PrefsUtil.putValue(json, "rf", this.m);
        // A null duration leaves out the "du" key.
        if (this.k != null) {
            json.put("du", this.k);
        }
        return true;
    }
}

/*
 * Builds a session-environment event. It writes the user type "ut" when the base d is set and the
 * config "cfg" when given, and then lets EnvInfoCollector add its own fields. Because its type is
 * SESSION_ENV, b_2 leaves out the app version and channel keys for it.
 */
package com.tencent.stat.a;

import android.content.Context;

import prefs.EnvInfoCollector;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 extends b_2 {
    private JSONObject config;
    private EnvInfoCollector envCollector;

    public e_2(Context context, int sessionIndex, JSONObject config) {
        super(context, sessionIndex);
        this.config = null;
        // The collector is created once per event, from the context, and is reused on every
        // serialization.
        this.envCollector = new EnvInfoCollector(context);
        this.config = config;
    }

    @Override
    public f_2 a() {
        return f_2.SESSION_ENV;
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        if (this.d != null) {
            json.put("ut", this.d.g());
        }
        if (this.config != null) {
            json.put("cfg", this.config);
        }
        // Runs last, so the environment fields are added after ut and cfg on each call.
        this.envCollector.fillJson(json);
        return true;
    }
}

// Stand-in for the Tencent stat SDK's environment collector the session event calls as
// prefs.EnvInfoCollector, which no registry serves. Only the constructor and fillJson.
package prefs;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the device's environment into an event: OS version and API level, model, maker, screen
 * size in pixels, language and time zone.
 */
public class EnvInfoCollector {
    private final Context context;

    public EnvInfoCollector(Context context) {
        this.context = context;
    }

    public void fillJson(JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("ov", Build.VERSION.RELEASE);
        json.put("api", Build.VERSION.SDK_INT);
        json.put("md", Build.MODEL);
        json.put("mf", Build.MANUFACTURER);
        json.put("sr", metrics.widthPixels + "*" + metrics.heightPixels);
        json.put("lg", Locale.getDefault().getLanguage());
        json.put("tz", TimeZone.getDefault().getID());
    }
}

/*
 * Accepts a typed address only when it starts as an http or https url and the whole string matches
 * the platform WEB_URL pattern.
 */
package app.helper;

import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Checks a web address typed by the user.
 */
public class UrlValidator {

    private UrlValidator() {
    }

    /**
     * True for an http or https url with a well-formed host, e.g. "http://www.example.com/a";
     * the bare prefix "http://www." is rejected.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}

/*
 * Pulls search words out of a results url's query string by looking for known keyword parameters
 * and URL-decoding the first non-empty one.
 */
package app.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Finds the text to show as the page title from a page url: the query of a search results url.
 */
public class UrlTitleHelper {

    /**
     * Query parameters that carry the search words: wd (baidu), word (baidu mobile), q.
     */
    private static final String[] KEYWORD_PARAMS = {"wd", "word", "q"};

    private UrlTitleHelper() {
    }

    /**
     * "https://www.baidu.com/s?wd=abc+1" gives "abc 1".
     *
     * @return the decoded search words, or null when url carries none (or is null)
     */
    public static String extractTitle(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        // A fragment after # is cut off so it cannot end up inside the last parameter value.
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        // Names are tried in list order across the whole query, so with ?q=x&wd=y the result is y,
        // not x.
        for (String name : KEYWORD_PARAMS) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs without = and pairs with an empty name; the name must match
                // exactly, case included.
                if (eq > 0 && name.equals(pair.substring(0, eq))) {
                    try {
                        // URLDecoder turns + into a space and %xx escapes into UTF-8 bytes; a
                        // value that is empty after trimming falls through to later pairs and
                        // names.
                        String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim();
                        if (value.length() > 0) {
                            return value;
                        }
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        // A malformed escape: this parameter gives no title.
                    }
                }
            }
        }
        return null;
    }
}

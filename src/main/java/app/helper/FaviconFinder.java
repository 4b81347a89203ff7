/*
 * Finds a site's icon url with one blocking HTTP fetch: the page html is scanned tag by tag for a
 * link whose rel contains the word icon and whose href is quoted, and the first href that resolves
 * is the answer; otherwise /favicon.ico at the root of the page's host is returned. One shared
 * OkHttpClient with 5 second connect and read timeouts serves every call, and the three patterns
 * are compiled once and shared.
 */
package app.helper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks up the icon of a web site: the first {@code <link rel="... icon ...">} of its page, else the
 * site's /favicon.ico.
 */
public class FaviconFinder {

    private static final Pattern LINK_TAG = Pattern.compile("<link\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * The \b before icon also matches right after a hyphen, so rel values such as shortcut icon
     * and apple-touch-icon both count.
     */
    private static final Pattern REL_ICON =
            Pattern.compile("\\brel\\s*=\\s*[\"']?[^\"'>]*\\bicon\\b", Pattern.CASE_INSENSITIVE);
    /**
     * Only quoted href values match; a link tag with an unquoted href is skipped even when its rel
     * names an icon.
     */
    private static final Pattern HREF =
            Pattern.compile("\\bhref\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    private FaviconFinder() {
    }

    /**
     * Fetches the page, so it must run off the main thread. A relative icon href is resolved
     * against the page's final url (after redirects). When the page cannot be read or names no
     * icon, the site's /favicon.ico is returned.
     *
     * @return the absolute icon url, or null when url is not an http or https url
     */
    public static String getFaviconUrl(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        if (page == null) {
            return null;
        }
        HttpUrl base = page;
        Response response = null;
        try {
            response = CLIENT.newCall(new Request.Builder().url(page).build()).execute();
            if (response.isSuccessful() && response.body() != null) {
                // Taken before the body is read, so relative hrefs and the fallback resolve
                // against the url the redirects ended at.
                base = response.request().url();
                Matcher links = LINK_TAG.matcher(response.body().string());
                while (links.find()) {
                    String tag = links.group();
                    Matcher href = HREF.matcher(tag);
                    if (REL_ICON.matcher(tag).find() && href.find()) {
                        // resolve returns null for an href that cannot become an http or https
                        // url, and the scan then moves on to the next link tag.
                        HttpUrl icon = base.resolve(href.group(1).trim());
                        if (icon != null) {
                            return icon.toString();
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The page is unreachable: fall back to /favicon.ico.
        } finally {
            // Closing here also covers the early return inside the loop, so the connection is
            // released on every path.
            if (response != null) {
                response.close();
            }
        }
        return base.resolve("/favicon.ico").toString();
    }
}

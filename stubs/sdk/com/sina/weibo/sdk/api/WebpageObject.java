// Stand-in for the Weibo SDK's web page object (com.sina.weibo.sdk.api.WebpageObject), which no
// registry serves. Only the fields and the setter SinaResponseActivity uses.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * A shared web page: url (a), id (c), title (d), description (e), default text (g) and a thumbnail.
 */
public class WebpageObject {
    public String a;
    public String c;
    public String d;
    public String e;
    public String g;
    private Bitmap thumbnail;

    public void a(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}

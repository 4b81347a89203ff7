// Stand-in for the Weibo SDK's share message (com.sina.weibo.sdk.api.b_2), which no registry serves.
// Only the fields SinaResponseActivity fills.
package com.sina.weibo.sdk.api;

/**
 * What one Weibo share carries: text (a), image (b) and web page (c).
 */
public class b_2 {
    public TextObject a;
    public ImageObject b;
    public WebpageObject c;
}

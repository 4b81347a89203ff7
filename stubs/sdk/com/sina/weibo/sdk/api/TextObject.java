// Stand-in for the Weibo SDK's text object (com.sina.weibo.sdk.api.TextObject), which no registry
// serves. Only the field SinaResponseActivity fills.
package com.sina.weibo.sdk.api;

/**
 * The text of a share, in g.
 */
public class TextObject {
    public String g;
}

// Stand-in for the Weibo SDK's image object (com.sina.weibo.sdk.api.ImageObject), which no registry
// serves. Only the setter SinaResponseActivity calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * The image of a share.
 */
public class ImageObject {
    private Bitmap image;

    public void b(Bitmap image) {
        this.image = image;
    }
}

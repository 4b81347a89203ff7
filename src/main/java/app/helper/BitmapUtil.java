/*
 * Encodes bitmaps as JPEG bytes for storage and decodes stored bytes back to bitmaps; the two
 * static methods are independent and keep no state.
 */
package app.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Converts bitmaps to the byte arrays stored in the database (page thumbnails, download icons) and
 * back.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * JPEG at quality 80 keeps a full-screen thumbnail small enough for a database row.
     *
     * @return the encoded bytes, or null when bitmap is null (no capture taken yet)
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 is lossy, so decodeBytes gives back an approximation of the captured pixels,
        // and any transparency is lost because JPEG has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * @return the decoded bitmap, or null when bytes is null, empty or not an image
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

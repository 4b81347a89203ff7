/*
 * Reports free space on the external storage, used before a download is written there.
 */
package app.helper;

import android.content.Context;
import android.os.Environment;

/**
 * Space on the external storage, where downloads are written (kuyin/video).
 */
public class StorageUtils {

    private StorageUtils() {
    }

    /**
     * Bytes still usable on the volume of the external storage directory; 0 when it is missing.
     * The context is not needed for the lookup.
     */
    public static long getAvailableSize(Context context) {
        // Usable space can be lower than free space, since it accounts for what this process is
        // actually allowed to write.
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}

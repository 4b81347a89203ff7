/*
 * Static lookups on the active network through ConnectivityManager and on display metrics; every
 * method reads fresh values on each call and nothing is cached.
 */
package app.helper;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from ConnectivityManager, plus the screen measures the sniff dialog uses.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connected mobile data makes isNetworkAvailable true but this false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight(Context context) {
        // Read from the given context's resources, so it follows that context's configuration.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Converts dp to whole pixels with the system display density, rounding to nearest.
     */
    public static int dpToPx(float dp) {
        // Uses the system resources rather than a context; adding 0.5 before the int cast rounds,
        // so 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which both callers treat as not connected.
        return manager.getActiveNetworkInfo();
    }
}

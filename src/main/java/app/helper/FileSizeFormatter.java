/*
 * Turns byte counts into short text with binary units by repeated division by 1024 in BigDecimal,
 * and trims a url down to its scheme, host and port.
 */
package app.helper;

import java.math.BigDecimal;

import okhttp3.HttpUrl;

/**
 * Formats byte counts for display ("512B", "1.50KB", "39.30MB") and takes the server part of a
 * download url.
 */
public class FileSizeFormatter {

    /**
     * Index i is the unit for 1024 to the power i, so the loop stops at TB and anything larger
     * shows as a large number of TB.
     */
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    /**
     * Same as formatSize(size, 2).
     */
    public static String format(long size) {
        return formatSize(size, 2);
    }

    /**
     * Divides by 1024 until the value is below 1024 or the largest unit is reached. Byte counts
     * are shown without decimals; larger units get scale decimals, rounded half up. For example
     * 1536 with scale 2 gives "1.50KB".
     */
    public static String formatSize(long size, int scale) {
        // Also covers 0 and negative counts, which are printed as they are with B and no decimals.
        if (size < 1024) {
            return size + UNITS[0];
        }
        BigDecimal value = new BigDecimal(size);
        BigDecimal unit = new BigDecimal(1024);
        int index = 0;
        while (value.compareTo(unit) >= 0 && index < UNITS.length - 1) {
            // 1024 is a power of two, so every quotient is a finite decimal and divide without a
            // rounding mode never throws; 5000 bytes divides once to 4.8828125, shown as 4.88KB.
            value = value.divide(unit);
            index++;
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + UNITS[index];
    }

    /**
     * The scheme, host and port of an http or https url followed by "/", the form a Retrofit base
     * url takes: for example "http://example.com:8080/v/clip.mp4" gives "http://example.com:8080/".
     */
    public static String getBaseUrl(String url) {
        // HttpUrl.get throws IllegalArgumentException when url is not a well-formed http or https
        // url.
        return HttpUrl.get(url).resolve("/").toString();
    }
}

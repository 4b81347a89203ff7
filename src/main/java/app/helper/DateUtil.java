/*
 * Decides whether a timestamp falls on today's or yesterday's calendar date by comparing year and
 * day of year against a Calendar for the wanted day, all in the default time zone.
 */
package app.helper;

import java.util.Calendar;

/**
 * Day checks for the grouping of history and play records, in the device's time zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * @param time milliseconds since the epoch
     */
    public static boolean isToday(long time) {
        return isSameDay(time, Calendar.getInstance());
    }

    /**
     * @param time milliseconds since the epoch
     */
    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the year as well, so on January 1 this gives December 31 of the
        // previous year and the year check in isSameDay still matches.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(time, yesterday);
    }

    private static boolean isSameDay(long time, Calendar day) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        // Both fields are needed: day 40 of two different years must not count as the same day.
        return date.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}

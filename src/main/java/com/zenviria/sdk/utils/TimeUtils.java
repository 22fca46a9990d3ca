/*
 * Date helpers: a relative "time ago" label, an API date string from picker values, parsing of
 * MM/dd/yyyy text, and an eighteen-year age test. The millisecond unit constants set getTimeAgo's
 * thresholds.
 */
package com.zenviria.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static long SECOND = 1000;
    private static long MINUTE = SECOND * 60;
    private static long HOUR = MINUTE * 60;
    private static long DAY = HOUR * 24;
    /**
     * A fixed 30-day month, so YEAR below is 360 days, not a calendar year.
     */
    private static long MONTH = DAY * 30;
    private static long YEAR = MONTH * 12;


    //Time Functions
    public static String getTimeAgo(long time, Date inputDate) {
        if (inputDate == null) {
            return null;
        }

        // Both values are epoch milliseconds. An inputDate in the future gives a negative diff,
        // which falls into "just now".
        long diff = time - inputDate.getTime();

        String stringReturn;

        if (diff < MINUTE) {
            stringReturn = "just now";
        } else if (diff < HOUR) {
            stringReturn = diff / MINUTE + " minute" + pluralize(diff / MINUTE) + " ago";
        } else if (diff < DAY) {
            // Between one hour and one day, the clock time in the default time zone is shown
            // instead of a count of hours.
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            stringReturn = f.format(inputDate);
        } else if (diff < MONTH) {
            // Integer division: 47 hours gives 1, so the label is "1 day ago". 45 days in the next
            // branch gives "1 month ago".
            stringReturn = diff / DAY + " day" + pluralize(diff / DAY) + " ago";
        } else if (diff < YEAR) {
            stringReturn = diff / MONTH + " month" + pluralize(diff / MONTH) + " ago";
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            stringReturn = f.format(inputDate);
        }

        return stringReturn;
    }

    public static String getApiTimeFormat(int year, int monthOfYear, int dayOfMonth) {
        int m = monthOfYear + 1;
        // monthOfYear is 0-based and nothing is zero-padded: month index 0 and day 5 give
        // "yyyy-1-5".
        return String.valueOf(year) + "-" + String.valueOf(m) + "-" + String.valueOf(dayOfMonth);
    }

    public static Date parseDateString(String dateString) {
        if (dateString == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year
            // instead of failing. Only unparseable text raises the exception.
            return format.parse(dateString);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Wrong date format: " + dateString);
        }
    }

    public static boolean isAdult(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Today minus 18 years, keeping the current time of day. A date at midnight on that
        // boundary day is earlier, so turning 18 today counts as adult.
        calendar.set(calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return date.before(calendar.getTime());
    }

    private static String pluralize(long no) {
        // Counts of 0 and 1 stay singular. Counts of 2 or more get an "s".
        return no >= 2 ? "s" : "";
    }
}

/*
 * Checks two Kotlin date helpers. toCollectCalendar parses server timestamps with seven fractional
 * digits and either a numeric offset or Z, and falls back to an hour from now.
 * toDeliveryArrivalDate labels a calendar as today, tomorrow or "by" a later day.
 */
package com.zenviria.sdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateExtensionsTest {

    @Test
    public void collectTimeIsReadWithOffsetOrZAndFallsBackToAnHourFromNow() {
        long expected = 1622541600000L; // 2021-06-01T10:00:00Z
        assertEquals(expected, DateExtensionsKt.toCollectCalendar("2021-06-01T10:00:00.0000000+0000").getTimeInMillis());
        assertEquals(expected, DateExtensionsKt.toCollectCalendar("2021-06-01T10:00:00.0000000Z").getTimeInMillis());
        // Only the first three fraction digits count as milliseconds: .1234567 adds 123.
        assertEquals(expected + 123, DateExtensionsKt.toCollectCalendar("2021-06-01T10:00:00.1234567Z").getTimeInMillis());

        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        long fallback = DateExtensionsKt.toCollectCalendar("not a date").getTimeInMillis();
        // Unparseable text gives now plus an hour; the one-minute tolerance covers the time
        // between the two clock reads.
        assertTrue(Math.abs(fallback - inAnHour) < 60_000L);
    }

    @Test
    public void deliveryDateIsNamedByHowFarAheadItIs() {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_YEAR, 3);
        String tomorrowText = "Tomorrow " + DateExtensionsKt.format(tomorrow, DateExtensionsKt.getMonthDayFormat());

        assertEquals("Today " + DateExtensionsKt.format(today, DateExtensionsKt.getMonthDayFormat()),
                DateExtensionsKt.toDeliveryArrivalDate(today));
        assertEquals(tomorrowText, DateExtensionsKt.toDeliveryArrivalDate(tomorrow));
        // Null is treated as tomorrow, not as today.
        assertEquals(tomorrowText, DateExtensionsKt.toDeliveryArrivalDate(null));
        // Three days ahead switches both the word and the format to the weekday form.
        assertEquals("by " + DateExtensionsKt.format(later, DateExtensionsKt.getWeekMonthDayFormat()),
                DateExtensionsKt.toDeliveryArrivalDate(later));
    }
}

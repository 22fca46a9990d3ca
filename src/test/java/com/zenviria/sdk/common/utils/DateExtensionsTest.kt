package com.zenviria.sdk.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DateExtensionsTest {

    @Test
    fun collectTimeIsReadWithOffsetOrZAndFallsBackToAnHourFromNow() {
        val expected = 1622541600000L // 2021-06-01T10:00:00Z
        assertEquals(expected, "2021-06-01T10:00:00.0000000+0000".toCollectCalendar().timeInMillis)
        assertEquals(expected, "2021-06-01T10:00:00.0000000Z".toCollectCalendar().timeInMillis)

        val inAnHour = System.currentTimeMillis() + 3_600_000L
        val fallback = "not a date".toCollectCalendar().timeInMillis
        assertTrue(Math.abs(fallback - inAnHour) < 60_000L)
    }

    @Test
    fun deliveryDateIsNamedByHowFarAheadItIs() {
        val today = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val later = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }

        assertEquals("Today ${today.format(monthDayFormat)}", today.toDeliveryArrivalDate())
        assertEquals("Tomorrow ${tomorrow.format(monthDayFormat)}", tomorrow.toDeliveryArrivalDate())
        assertEquals("Tomorrow ${tomorrow.format(monthDayFormat)}", null.toDeliveryArrivalDate())
        assertEquals("by ${later.format(weekMonthDayFormat)}", later.toDeliveryArrivalDate())
    }
}

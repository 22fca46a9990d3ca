/*
 * Builds delivery and collect labels from Calendar values and parses voucher and collect date
 * strings. The label builders test isToday before isTomorrow, then fall back to a weekday format.
 * Day comparisons read only era, year and day of year.
 */
package com.zenviria.sdk.common.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.ERA
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale.UK
import java.util.TimeZone

val monthDayFormat = SimpleDateFormat("MMM. d", UK)
val weekMonthDayFormat = SimpleDateFormat("EEEE MMM. d", UK)
val hourMinuteFormat = SimpleDateFormat("HH:mm", UK)
val dayMonthYearFormat = SimpleDateFormat("dd MMMM yyyy", UK)

fun Calendar.format(dateFormat: SimpleDateFormat): String? {
    return dateFormat.format(this.time)
}

fun Date.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal
}

/**
 * A null calendar is labelled as tomorrow, counted from the current clock.
 */
fun Calendar?.toDeliveryArrivalDate(): String {
    if (this == null) {
        val tomorrow = Calendar.getInstance()
        tomorrow.add(DAY_OF_YEAR, 1)
        return "Tomorrow ${tomorrow.format(monthDayFormat)}"
    } else {
        return if (isToday()) "Today ${this.format(monthDayFormat)}"
        else if (isTomorrow()) "Tomorrow ${this.format(monthDayFormat)}"
        else "by ${this.format(weekMonthDayFormat)}"
    }
}

fun Calendar?.toCollectAt(): String {
    if (this == null) {
        return "Today in 1 hour"
    } else {
        // Rounds this calendar in place before formatting, so the caller's instance is changed
        // too.
        this.toRoundedQuarterMinutes()
        return if (isToday()) "Today ${this.format(hourMinuteFormat)}"
        else if (isTomorrow()) "Tomorrow ${this.format(hourMinuteFormat)}"
        else "on ${this.format(weekMonthDayFormat)}"
    }
}

/**
 * Rounds to the nearest quarter hour, with remainders below 8 going down. For example, 10:07
 * becomes 10:00, and 10:53 becomes 11:00 because add rolls the hour.
 */
private fun Calendar.toRoundedQuarterMinutes(): Calendar {
    val minutes = get(Calendar.MINUTE)
    val min = minutes % 15
    add(Calendar.MINUTE, if (min < 8) -min else 15 - min)
    return this
}

fun Calendar.isSameDay(other: Calendar): Boolean {
    return this[ERA] == other[ERA] && this[YEAR] == other[YEAR] && this[DAY_OF_YEAR] == other[DAY_OF_YEAR]
}

fun Calendar.isTomorrow(): Boolean {
    return isWithinDaysFuture(1)
}

fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    return isSameDay(now)
}

// True if future and within days
fun Calendar.isWithinDaysFuture(days: Int): Boolean {
    // True when this falls on a day after today and not after today plus days. With 3, it covers
    // the next three days but not today.
    val now = Calendar.getInstance()
    val future = Calendar.getInstance()
    future.add(DAY_OF_YEAR, days)
    return isAfterDay(now) && !isAfterDay(future)
}

//True if this is a day after `other` (ignoring hours/minutes etc.)
fun Calendar.isAfterDay(other: Calendar): Boolean {
    // Checks fields from coarsest to finest, so a later year wins whatever the day of year.
    if (this[ERA] < other[ERA]) return false
    if (this[ERA] > other[ERA]) return true
    if (this[YEAR] < other[YEAR]) return false
    return if (this[YEAR] > other[YEAR]) true else this[DAY_OF_YEAR] > other[DAY_OF_YEAR]
}

/**
 * Expects day-month-year separated by dashes. For text it cannot read, parse throws ParseException
 * rather than returning null.
 */
fun String.toVoucherDate(): Date? {
    return SimpleDateFormat("dd-MM-yyyy", UK).parse(this)
}

/**
 * Parse with a ParsePosition returns null on failure, so an unreadable string yields the current
 * time plus one hour instead of an error.
 */
fun String.toCollectCalendar(): Calendar {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", UK)
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    // A literal Z is replaced with an offset because the Z pattern letter expects an offset such
    // as +0000.
    // Fractional seconds beyond milliseconds are dropped, so only three digits are read as millis.
    val finalDate = this.replace("Z", "+0000").replace(Regex("(\\.\\d{3})\\d+"), "\$1")
    return formatter.parse(finalDate, ParsePosition(0))?.toCalendar()
        ?: Calendar.getInstance().apply { this.add(HOUR_OF_DAY, 1) }
}

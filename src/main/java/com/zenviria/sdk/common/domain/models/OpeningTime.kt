/*
 * Models opening state as exactly one of three cases: explicit open and close times, NonStop, or
 * DayOff.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

sealed class OpeningTime {
    data class WorkingHours(
        val openingTime: Calendar,
        val closingTime: Calendar
    ) : OpeningTime()

    object NonStop : OpeningTime()
    object DayOff : OpeningTime()
}

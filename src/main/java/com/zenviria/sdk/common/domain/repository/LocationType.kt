package com.zenviria.sdk.common.domain.repository

/**
 * Closed set of location kinds, each carrying the string code passed to its constructor.
 */
sealed class LocationType(val locationType: String) {
    object Collect: LocationType("click_and_collect")
    object SelfService: LocationType("self_service")

}

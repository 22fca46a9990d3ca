/*
 * Five navigation requests: To carries NavDirections and BackTo a destination id, while Back, Up
 * and ToRoot carry no data.
 */
package com.zenviria.sdk.core.presentation.livedata

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
    data class BackTo(val destinationId: Int) : NavigationCommand()
    object Up: NavigationCommand()
    object ToRoot : NavigationCommand()
}

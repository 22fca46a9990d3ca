/*
 * Open carries a closing time and Closed carries an opening time, both as strings.
 */
package com.zenviria.sdk.map.state

sealed class LocationStatusState {
    data class Open(val closingTime: String) : LocationStatusState()
    data class Closed(val openingTime: String) : LocationStatusState()
}

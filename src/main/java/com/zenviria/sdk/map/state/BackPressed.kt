/*
 * A map action for a back press that records whether search was expanded.
 */
package com.zenviria.sdk.map.state

internal data class BackPressed(val searchIsExpanded: Boolean) : MapAction()

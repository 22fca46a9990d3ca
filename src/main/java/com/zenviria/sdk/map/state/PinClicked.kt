/*
 * A map action that identifies the clicked pin only by its Long id.
 */
package com.zenviria.sdk.map.state

internal data class PinClicked(
    val pinId: Long
) : MapAction()

/*
 * Holds two Int values for the action button: its text and its start drawable.
 */
package com.zenviria.sdk.map.state

internal data class ActionButtonViewData(
    val text: Int,
    val drawableStart: Int
)

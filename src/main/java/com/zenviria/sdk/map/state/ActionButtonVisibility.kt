/*
 * Two singleton states: the action button is either visible or hidden.
 */
package com.zenviria.sdk.map.state

sealed class ActionButtonVisibility {
    object Visible : ActionButtonVisibility()
    object Hidden : ActionButtonVisibility()
}

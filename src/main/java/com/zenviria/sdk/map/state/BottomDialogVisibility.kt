/*
 * Two singleton states telling whether the bottom dialog is shown or hidden.
 */
package com.zenviria.sdk.map.state

sealed class BottomDialogVisibility {
    object Visible : BottomDialogVisibility()
    object Hidden : BottomDialogVisibility()
}

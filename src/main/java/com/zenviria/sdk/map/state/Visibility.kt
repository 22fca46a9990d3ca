/*
 * Two-state visibility modelled as a sealed class with singleton Visible and Hidden objects, so a
 * when over it can be exhaustive.
 */
package com.zenviria.sdk.map.state

sealed class Visibility {
    object Visible : Visibility()
    object Hidden : Visibility()
}

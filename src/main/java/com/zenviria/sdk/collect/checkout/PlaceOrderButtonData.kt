/*
 * Models the place-order button as enabled, or disabled with an Int reason.
 */
package com.zenviria.sdk.collect.checkout

sealed class PlaceOrderButtonData {
    data class Disabled(val reason: Int) : PlaceOrderButtonData()
    object Enabled : PlaceOrderButtonData()
}

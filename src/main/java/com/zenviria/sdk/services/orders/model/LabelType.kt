/*
 * A closed set of exactly two label kinds: Warning and Info.
 */
package com.zenviria.sdk.services.orders.model

sealed class LabelType {
    object Warning : LabelType()
    object Info : LabelType()
}

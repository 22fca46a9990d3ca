/*
 * Base type for a single voucher rule, typed by the kind of its value.
 */
package com.zenviria.sdk.common.domain.models

abstract class VoucherConstraint<T> {
    abstract val id: Long
    abstract val value: T?
    abstract val name: String?
    abstract val description: String?
    abstract val verbose: String?
}

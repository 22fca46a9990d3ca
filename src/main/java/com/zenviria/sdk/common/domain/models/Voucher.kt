/*
 * Defines the common shape of a voucher and turns network VoucherResponse objects into typed
 * vouchers with their constraints. toVouchersList drops responses whose discountType is neither
 * PERCENTAGE_OFF nor POUNDS_OFF, and toVoucher picks the subtype. Both subtype builders convert
 * the raw constraint list into one VoucherConstraints. getDiscountValue then works out the money
 * off for a given order.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcelable
import com.zenviria.sdk.common.data.network.models.VoucherConstraintResponse
import com.zenviria.sdk.common.data.network.models.VoucherResponse
import com.zenviria.sdk.common.utils.toCalendar
import com.zenviria.sdk.common.utils.toVoucherDate
import java.util.Calendar

abstract class Voucher: Parcelable {
    abstract val id: String?
    abstract val createdAt: Calendar?
    abstract val updatedAt: Calendar?
    abstract val name: String?
    abstract val usages: Int
    abstract val discountTarget: DiscountTarget?
    abstract val constraints: VoucherConstraints?
}

/**
 * Pounds-off vouchers return their value unchanged. Percentage vouchers take value percent of the
 * total or subtotal, so value 10 with orderTotal 50.0 gives 5.0. Because of the 0.0 defaults, a
 * percentage voucher is worth 0.0 unless the matching amount is passed, and any other subtype
 * yields 0.0.
 */
fun Voucher.getDiscountValue(
    orderSubtotal: Double = 0.0,
    orderTotal: Double = 0.0
): Double {
    return when (this) {
        is PoundsOffVoucher -> value
        is PercentageOffVoucher -> when (discountTarget) {
            DiscountTarget.TOTAL -> value * (orderTotal / 100)
            DiscountTarget.SUBTOTAL -> (orderSubtotal / 100) * value
        }
        else -> .0
    }
}

fun List<VoucherResponse>.toVouchersList(): List<Voucher> {
    return mapNotNull { it.toVoucher() }
}

fun VoucherResponse.toVoucher(): Voucher? {
    return when (discountType) {
        "PERCENTAGE_OFF" -> toPercentageOffVoucher()
        "POUNDS_OFF" -> toPoundsOffVoucher()
        else -> null
    }
}

/**
 * DiscountTarget.valueOf throws IllegalArgumentException when the discountTarget text matches no
 * constant, and the percentage builder below behaves the same way.
 */
fun VoucherResponse.toPoundsOffVoucher(): PoundsOffVoucher {
    return PoundsOffVoucher(
        id = id,
        name = name,
        usages = usages,
        createdAt = createdAt.toCalendar(),
        updatedAt = updatedAt.toCalendar(),
        constraints = constraints.toVoucherConstraints(),
        discountTarget = DiscountTarget.valueOf(discountTarget),
        value = value
    )
}

fun VoucherResponse.toPercentageOffVoucher(): PercentageOffVoucher {
    return PercentageOffVoucher(
        id = id,
        name = name,
        usages = usages,
        createdAt = createdAt.toCalendar(),
        updatedAt = updatedAt.toCalendar(),
        constraints = constraints.toVoucherConstraints(),
        discountTarget = DiscountTarget.valueOf(discountTarget),
        value = value.toInt()
    )
}

/**
 * Each field takes the first entry whose name matches, so later duplicates are ignored and a
 * missing name leaves that field null. An expiration entry whose value toVoucherDate cannot turn
 * into a date makes the !! throw NullPointerException.
 */
private fun List<VoucherConstraintResponse>.toVoucherConstraints(): VoucherConstraints {
    return VoucherConstraints(
        expirationDate = this.firstOrNull { it.name == "expiration_date" }?.let {
            ExpirationDateConstraint(
                id = it.id,
                value = it.value.toVoucherDate()?.toCalendar()!!,
                name = it.name,
                description = it.description,
                verbose = it.verbose
            )
        },
        usagesUnder = this.firstOrNull { it.name == "usages_under" }?.let {
            UsagesUnderConstraint(
                id = it.id,
                value = it.value.toInt(),
                name = it.name,
                description = it.description,
                verbose = it.verbose
            )
        },
        orderCostOver = this.firstOrNull { it.name == "order_cost_over" }?.let {
            OrderCostOverConstraint(
                id = it.id,
                value = it.value.toDouble(),
                name = it.name,
                description = it.description,
                verbose = it.verbose
            )
        }
    )
}

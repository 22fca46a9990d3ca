/*
 * Models a voucher whose discount is a fixed amount held as a Double rather than a percentage,
 * otherwise sharing every Voucher field.
 */
package com.zenviria.sdk.common.domain.models

import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class PoundsOffVoucher(
    override val id: String,
    override val name: String,
    override val usages: Int,
    override val createdAt: Calendar,
    override val updatedAt: Calendar,
    override val constraints: VoucherConstraints,
    override val discountTarget: DiscountTarget,
    val value: Double
) : Voucher()

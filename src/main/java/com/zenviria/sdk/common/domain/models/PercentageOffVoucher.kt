/*
 * Models a voucher whose discount is a whole-number percentage, alongside the id, usage,
 * timestamp, constraint and target fields every Voucher carries.
 */
package com.zenviria.sdk.common.domain.models

import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class PercentageOffVoucher(
    override val id: String,
    override val name: String,
    override val usages: Int,
    override val createdAt: Calendar,
    override val updatedAt: Calendar,
    override val constraints: VoucherConstraints,
    override val discountTarget: DiscountTarget,
    val value: Int  // in percentage
) : Voucher()

/*
 * Carries one voucher constraint with a Double value, plus id, name, description and verbose text;
 * @Parcelize generates its Parcelable code.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderCostOverConstraint(
    override val id: Long,
    override val value: Double,
    override val name: String,
    override val description: String,
    override val verbose: String
) : VoucherConstraint<Double>(), Parcelable

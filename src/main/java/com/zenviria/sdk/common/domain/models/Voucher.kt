package com.zenviria.sdk.common.domain.models

import android.os.Parcelable
import java.util.Calendar

/**
 * Base for parcelable vouchers; subclasses supply the fields and their parcel layout.
 */
abstract class Voucher: Parcelable {
    abstract val id: String?
    abstract val createdAt: Calendar?
    abstract val updatedAt: Calendar?
    abstract val name: String?
    abstract val usages: Int
    abstract val discountTarget: DiscountTarget?
    abstract val constraints: VoucherConstraints?
}

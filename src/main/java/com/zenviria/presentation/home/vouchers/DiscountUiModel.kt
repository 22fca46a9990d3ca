/*
 * Holds one voucher row's display name, active flag and expiry label.
 */
package com.zenviria.presentation.home.vouchers

data class DiscountUiModel(
    val voucherName: String,
    val isActive: Boolean,
    val expirationText: String?
)

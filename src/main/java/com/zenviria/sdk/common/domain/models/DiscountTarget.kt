package com.zenviria.sdk.common.domain.models

/**
 * Selects which amount a discount applies to, the total or the subtotal.
 */
enum class DiscountTarget {
    TOTAL,
    SUBTOTAL,
}

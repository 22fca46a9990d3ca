package com.zenviria.sdk.common.domain.models

/**
 * The three print services. The constant names and their order are relied on: server strings are
 * mapped with valueOf(upper case) and parcels store the ordinal.
 */
enum class ServiceType {
    SELF_SERVICE,
    CLICK_AND_COLLECT,
    /**
     * New services go after DELIVERY, so stored ordinals keep their meaning.
     */
    DELIVERY
}

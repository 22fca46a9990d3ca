/*
 * Base binding and lamination prices shown in the options screen's descriptions.
 */
package com.zenviria.sdk.delivery.options

data class AdvancedOptionsUiData(
    val bindingBasePrice: Double,
    val laminationBasePrice: Double,
)

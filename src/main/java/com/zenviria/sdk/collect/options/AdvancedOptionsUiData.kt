/*
 * Holds the base prices shown in the binding and lamination descriptions.
 */
package com.zenviria.sdk.collect.options

data class AdvancedOptionsUiData(val bindingBasePrice: Double, val laminationBasePrice: Double)

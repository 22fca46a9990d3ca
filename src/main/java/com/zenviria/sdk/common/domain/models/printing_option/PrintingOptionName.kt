/*
 * Lists the printing option names the SDK recognises as parcelable singletons, covering colour
 * mode, sidedness and finishing, and parses the backend's lowercase identifiers into them.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PrintingOptionName : Parcelable {
    @Parcelize
    object BW : PrintingOptionName()
    @Parcelize
    object Color : PrintingOptionName()

    @Parcelize
    object Duplex : PrintingOptionName()
    @Parcelize
    object Single : PrintingOptionName()

    @Parcelize
    object Lamination : PrintingOptionName()
    @Parcelize
    object Binding : PrintingOptionName()

    companion object {
        /**
         * Only these six exact strings match; null or anything else, for example "BW" instead of
         * "b_w", yields null. The converters in PrintingOption then discard that option.
         */
        fun fromString(optionName: String?): PrintingOptionName? {
            return when (optionName) {
                "duplex" -> {
                    Duplex
                }
                "single" -> {
                    Single
                }
                "lamination" -> {
                    Lamination
                }
                "binding" -> {
                    Binding
                }
                "b_w" -> {
                    BW
                }
                "color" -> {
                    Color
                }
                else -> {
                    null
                }
            }
        }
    }
}

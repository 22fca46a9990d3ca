/*
 * Wraps a list of printing options and gives typed lookup by name, with hand-written Parcelable
 * support. The constructor indexes the list by name once. Each accessor reads that map and casts
 * to the subtype expected for its name, returning null when the option is absent or has another
 * subtype. Parceling writes the count and then each option, and the creator reads them back in the
 * same order and rebuilds the index through the constructor.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcel
import android.os.Parcelable

open class PrintingOptions(printingOptions: List<PrintingOption>) : Parcelable {
    private val printingOptions: List<PrintingOption> = printingOptions
    /**
     * associateBy keeps the last option for a repeated name. With duplicates, the accessors and
     * asMap see only the later entry, while all still returns every one.
     */
    private val printingOptionsMap = printingOptions.associateBy(PrintingOption::name)

    /**
     * The safe cast gives null both when no BW option exists and when it was built as a fixed
     * option.
     */
    val bw: CategoryPrintingOption?
        get() = printingOptionsMap[PrintingOptionName.BW] as? CategoryPrintingOption

    val color: CategoryPrintingOption?
        get() = printingOptionsMap[PrintingOptionName.Color] as? CategoryPrintingOption

    val duplex: PrintingOption?
        get() = printingOptionsMap[PrintingOptionName.Duplex]

    val single: PrintingOption?
        get() = printingOptionsMap[PrintingOptionName.Single]

    val lamination: FixedPrintingOption?
        get() = printingOptionsMap[PrintingOptionName.Lamination] as? FixedPrintingOption

    val binding: FixedPrintingOption?
        get() = printingOptionsMap[PrintingOptionName.Binding] as? FixedPrintingOption

    val all: List<PrintingOption>
        get() = printingOptions

    val asMap: Map<PrintingOptionName, PrintingOption>
        get() = printingOptionsMap

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is an int count followed by one parcelable per option. createFromParcel reads
     * exactly this sequence, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(printingOptions.size)
        printingOptions.forEach { option ->
            dest.writeParcelable(option, flags)
        }
    }

    class Creator : Parcelable.Creator<PrintingOptions> {
        override fun createFromParcel(parcel: Parcel): PrintingOptions {
            val size = parcel.readInt()
            val options = ArrayList<PrintingOption>(size)
            for (i in 0 until size) {
                // Each element is resolved with this class's class loader, and a null element
                // throws instead of being skipped.
                options.add(parcel.readParcelable(PrintingOptions::class.java.classLoader)!!)
            }
            return PrintingOptions(options)
        }

        override fun newArray(size: Int): Array<PrintingOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintingOptions> = Creator()

        fun empty(): PrintingOptions {
            return PrintingOptions(emptyList())
        }
    }
}

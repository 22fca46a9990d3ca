/*
 * Carries one priced service option and moves it between Android components as a Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so both must
 * change together. Nullable values written by hand get a leading int flag, 1 for present and 0 for
 * absent. printingOptions and the two Calendar fields rely on writeParcelable and
 * writeSerializable to record null themselves. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions
import java.util.ArrayList
import java.util.Calendar

data class ServiceTypeDomain(
    val serviceType: ServiceType,
    val totalPrice: Double,
    val priceWithoutDiscount: Double,
    val minimumPrice: Double,
    val deliveryFee: Double?,
    val initialFee: Double,
    val options: PrintOptionPrices?,
    val printingOptions: PrintingOptions?,
    val arrivesBy: Calendar?,
    val collectAt: Calendar?,
    val deliveryMethods: List<DeliveryMethod>?,
    val disabled: Boolean
): Parcelable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The serviceType string must name
     * a ServiceType constant, or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        ServiceType.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readDouble(),
        if (parcel.readInt() != 0) PrintOptionPrices.createFromParcel(parcel) else null,
        parcel.readParcelable(ServiceTypeDomain::class.java.classLoader),
        parcel.readSerializable() as Calendar?,
        parcel.readSerializable() as Calendar?,
        if (parcel.readInt() != 0) {
            // A list is stored as a flag, then a count, then each element, so the count is read
            // before the loop. A count of 0 gives an empty list, not null.
            val size = parcel.readInt()
            val deliveryMethods = ArrayList<DeliveryMethod>(size)
            repeat(size) {
                deliveryMethods.add(DeliveryMethod.createFromParcel(parcel))
            }

            deliveryMethods
        } else {
            null
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceType.name)
        parcel.writeDouble(this.totalPrice)
        parcel.writeDouble(this.priceWithoutDiscount)
        parcel.writeDouble(this.minimumPrice)
        if (this.deliveryFee != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.deliveryFee)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeDouble(this.initialFee)
        // options is written without its class name, so the reader must call
        // PrintOptionPrices.createFromParcel directly rather than readParcelable.
        if (this.options != null) {
            parcel.writeInt(1)
            this.options.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(this.printingOptions, flags)
        parcel.writeSerializable(this.arrivesBy)
        parcel.writeSerializable(this.collectAt)

        if (this.deliveryMethods != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryMethods.size)
            deliveryMethods.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // Encodes the boolean as 1 for true and 0 for false, which the constructor turns back with
        // != 0.
        parcel.writeInt(disabled.compareTo(false))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceTypeDomain> {
        override fun createFromParcel(parcel: Parcel): ServiceTypeDomain {
            return ServiceTypeDomain(parcel)
        }

        override fun newArray(size: Int): Array<ServiceTypeDomain?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the full state of an order and lets it travel between Android components as a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and createFromParcel reads them back in
 * exactly that sequence, so any field added, removed or reordered must change in both places
 * together. The nullable id, serviceType and availableDeliveryTypes are each preceded by an int
 * flag (1 present, 0 null). The lists are written as a count followed by that many entries.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

data class OrderDomain(
    val id: Long? = null,
    val serviceType: ServiceType? = null,
    val orderStatus: OrderStatus = OrderStatus.Draft,
    var isDraft: Boolean = true,
    val statusMessage: String = "",
    val printer: String = "empty",
    val documentIds: List<Int> = emptyList(),
    val options: PrintOptionsDomain = PrintOptionsDomain(),
    val price: OrderPriceDomain = OrderPriceDomain(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val pages: Int = 0,
    val arrivesBy: Calendar? = null,
    val availableDeliveryTypes: List<DeliveryMethod>? = null,
    val voucher: Voucher? = null,
    val trackingUrl: String? = null,
) : Parcelable, PaymentItem {

    companion object {
        // required field to satisfy the call of createFromParcel method for Parcelable implementation
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDomain> = object : Parcelable.Creator<OrderDomain> {
            override fun createFromParcel(parcel: Parcel): OrderDomain {
                // A flag of 0 means id was null, and no long follows in the parcel.
                val id = if (parcel.readInt() != 0) parcel.readLong() else null
                // The enum travels as its constant name; valueOf throws if the string matches no
                // ServiceType constant.
                val serviceType = if (parcel.readInt() != 0) ServiceType.valueOf(parcel.readString()!!) else null
                val orderStatus: OrderStatus? = parcel.readParcelable(
                    OrderDomain::class.java.classLoader
                )
                val isDraft = parcel.readInt() != 0
                val statusMessage = parcel.readString()
                val printer: String? = parcel.readString()
                val documentsSize = parcel.readInt()
                // Reads the count and then that many ints, mirroring writeToParcel; a count of 2
                // reads exactly two ints.
                val documentIds: MutableList<Int> = ArrayList(documentsSize)
                for (i in 0 until documentsSize) {
                    val documentId = parcel.readInt()
                    documentIds.add(documentId)
                }
                // options is written with no presence flag or class name, so it is read straight
                // through its CREATOR rather than readParcelable.
                val options: PrintOptionsDomain = PrintOptionsDomain.CREATOR.createFromParcel(parcel)
                val price: OrderPriceDomain? = parcel.readParcelable(OrderDomain::class.java.classLoader)
                val createdAt = parcel.readSerializable() as Date?
                val updatedAt = parcel.readSerializable() as Date?
                val pages = parcel.readInt()
                val arrivesBy = parcel.readSerializable() as Calendar?
                var deliveryTypes: ArrayList<DeliveryMethod>? = null
                // A flag of 0 leaves deliveryTypes null, which keeps null distinct from an empty
                // list (flag 1, size 0).
                val hasDeliveryTypes = parcel.readInt() != 0
                if (hasDeliveryTypes) {
                    val size = parcel.readInt()
                    deliveryTypes = ArrayList(size)
                    for (i in 0 until size) {
                        deliveryTypes.add(DeliveryMethod.CREATOR.createFromParcel(parcel))
                    }
                }
                val voucher = parcel.readParcelable<Voucher>(OrderDomain::class.java.classLoader)
                val trackingUrl = parcel.readString()
                // The !! assertions throw if the parcel held null for orderStatus, statusMessage,
                // printer or price, fields that are non-nullable in the constructor.
                return OrderDomain(
                    id,
                    serviceType,
                    orderStatus!!,
                    isDraft,
                    statusMessage!!,
                    printer!!,
                    documentIds,
                    options,
                    price!!,
                    createdAt,
                    updatedAt,
                    pages,
                    arrivesBy,
                    deliveryTypes,
                    voucher,
                    trackingUrl
                )
            }

            // Parcelable.Creator requires this for arrays of the type; the slots start as null.
            override fun newArray(size: Int): Array<OrderDomain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else dest.writeInt(0)
        if (serviceType != null) {
            dest.writeInt(1)
            dest.writeString(serviceType.name)
        } else dest.writeInt(0)
        // writeParcelable records the class name before the data, which readParcelable needs along
        // with the class loader to rebuild it.
        dest.writeParcelable(orderStatus, flags)
        dest.writeInt(if (isDraft) 1 else 0)
        dest.writeString(statusMessage)
        dest.writeString(printer)
        with(dest) {
            writeInt(documentIds.size)
            documentIds.iterator().forEach { writeInt(it) }
        }
        // Written inline with flag 0, matching the direct CREATOR read on the other side.
        options.writeToParcel(dest, 0)
        dest.writeParcelable(price, flags)
        // Date and Calendar go through Java serialization; a null value is written and read back
        // as null.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(pages)
        dest.writeSerializable(arrivesBy)
        // Flag, then size, then each DeliveryMethod inline, read back in that same order.
        if (availableDeliveryTypes != null) {
            dest.writeInt(1)
            val size = availableDeliveryTypes.size
            dest.writeInt(size)
            availableDeliveryTypes.iterator().forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        // voucher may be null; writeParcelable records that, and readParcelable returns null for
        // it.
        dest.writeParcelable(voucher, flags)
        dest.writeString(trackingUrl)
    }

}

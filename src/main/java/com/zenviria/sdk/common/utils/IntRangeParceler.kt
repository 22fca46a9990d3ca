/*
 * Writes an IntRange as two ints, first then last, and create reads them back in that same order
 * to rebuild it.
 */
package com.zenviria.sdk.common.utils

import android.os.Parcel

import kotlin.ranges.IntRange

import kotlinx.android.parcel.Parceler

object IntRangeParceler : Parceler<IntRange> {
    override fun create(parcel: Parcel): IntRange {
        return IntRange(parcel.readInt(), parcel.readInt())
    }

    override fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.first)
        parcel.writeInt(this.last)
    }

}

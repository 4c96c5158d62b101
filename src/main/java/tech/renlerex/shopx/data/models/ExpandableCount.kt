/*
 * Holds a count plus an expanded flag and carries both through an Android Parcel, writing the
 * count as an int and the flag as a single byte.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class ExpandableCount(var count: Int) : Parcelable {
    var isExpanded = false

    /**
     * Reads in the same order that writeToParcel writes: the int first, then the flag byte. Any
     * nonzero byte counts as expanded.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt()) {
        isExpanded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeByte((if (isExpanded) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpandableCount> {
            override fun createFromParcel(parcel: Parcel): ExpandableCount {
                return ExpandableCount(parcel)
            }

            override fun newArray(size: Int): Array<ExpandableCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}

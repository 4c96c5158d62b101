/*
 * Pairs a database Store with a Branch, either of which may be null, so that both can travel
 * together in one Parcel.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store

class StoreBranch(
    var store: Store?,
    var branch: Branch?
) : Parcelable {

    /**
     * Reads the Store and then the Branch, matching the write order. Each read uses its own
     * class's loader so that the nested Parcelable can be resolved.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<Store>(Store::class.java.classLoader),
        parcel.readParcelable<Branch>(Branch::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeParcelable stores each value's class name, and a null is written as a marker that
        // reads back as null.
        writeParcelable(store, flags)
        writeParcelable(branch, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreBranch> {
            override fun createFromParcel(parcel: Parcel): StoreBranch {
                return StoreBranch(parcel)
            }

            override fun newArray(size: Int): Array<StoreBranch?> {
                return arrayOfNulls(size)
            }
        }
    }

}

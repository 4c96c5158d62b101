/*
 * A Parcelable subtype of PricedPoints that adds no fields of its own. The PricedPoints(parcel)
 * constructor reads all of its state, and instances come only from CREATOR.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class ListHeader private constructor(parcel: Parcel) : PricedPoints(parcel) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListHeader> {
            override fun createFromParcel(source: Parcel): ListHeader = ListHeader(source)
            override fun newArray(size: Int): Array<ListHeader?> = arrayOfNulls(size)
        }
    }
}

/*
 * A PricedPoints that adds no fields. It is built through the parent's parcel constructor and
 * written by the inherited writeToParcel, so its parcel holds exactly the parent's fields.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class GiftProduct: PricedPoints {
    private constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftProduct> = object :
            Parcelable.Creator<GiftProduct> {
            override fun createFromParcel(source: Parcel) : GiftProduct =
                GiftProduct(source)

            override fun newArray(size: Int) = arrayOfNulls<GiftProduct?>(size)
        }
    }
}

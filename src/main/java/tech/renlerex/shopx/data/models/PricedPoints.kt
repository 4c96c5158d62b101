/*
 * A RedeemableItem with an integer price and points, parcelled after the parent's fields. It is
 * open with a public parcel constructor so subclasses such as GiftProduct reuse its layout.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

open class PricedPoints : RedeemableItem {
    var price: Int
    var points: Int

    constructor(parcel: Parcel) : super(parcel) {
        // The order, price then points, must match writeToParcel, or the two ints swap.
        price = parcel.readInt()
        points = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(price)
        dest.writeInt(points)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricedPoints> = object :
            Parcelable.Creator<PricedPoints> {
            override fun createFromParcel(source: Parcel): PricedPoints = PricedPoints(source)

            override fun newArray(size: Int): Array<PricedPoints?> = arrayOfNulls(size)
        }
    }
}

/*
 * Extends RedeemableItem with a name and an image string, which go into the Parcel after the
 * parent's fields.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class RedeemableProduct private constructor(parcel: Parcel) : RedeemableItem(parcel) {

    /**
     * Property initializers run after the superclass constructor has read its four fields, so
     * these two reads pick up the next two strings.
     */
    var name: String? = parcel.readString()
    var image: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The parent writes first so that the write order matches the read order.
        super.writeToParcel(this, flags)
        writeString(name)
        writeString(image)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemableProduct> {
            override fun createFromParcel(parcel: Parcel): RedeemableProduct {
                return RedeemableProduct(parcel)
            }

            override fun newArray(size: Int): Array<RedeemableProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}

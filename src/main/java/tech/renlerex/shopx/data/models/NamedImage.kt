/*
 * A RedeemableItem carrying two nullable strings, name and image. It round-trips through a Parcel
 * by handling them after whatever the RedeemableItem part reads and writes.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class NamedImage : RedeemableItem {
    var name: String?
    var image: String?

    private constructor(parcel: Parcel) : super(parcel) {
        // Read in the same order writeToParcel writes them, after the super call has consumed the
        // parent's fields.
        name = parcel.readString()
        image = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(image)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NamedImage> = object : Parcelable.Creator<NamedImage> {

            override fun createFromParcel(source: Parcel): NamedImage = NamedImage(source)

            override fun newArray(size: Int): Array<NamedImage?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a modifier name and its quantity. Its only constructor is private and reads a Parcel, so
 * instances come only from CREATOR.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

class ModifierSelection private constructor(parcel: Parcel): Parcelable {
    var name:String?
    var quantity = 0

    /**
     * Reads the name and then the quantity, the same order writeToParcel writes them; if the two
     * orders differ, the int is read from the wrong place in the parcel.
     */
    init {
        name = parcel.readString()
        quantity = parcel.readInt()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModifierSelection> {
            override fun createFromParcel(parcel: Parcel): ModifierSelection {
                return ModifierSelection(parcel)
            }

            override fun newArray(size: Int): Array<ModifierSelection?> {
                return arrayOfNulls(size)
            }
        }
    }
}

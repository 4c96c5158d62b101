/*
 * Holds one announcement entry with a type, a display order, an image and a value, stored under
 * TABLE_NAME. Gson fills announcementOrder from the JSON key "order". writeToParcel and
 * Creator.createFromParcel pass the six fields in the same order.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Announcement(
        var id: String = "",
        var type: String = "",
        @SerializedName("order") var announcementOrder: Int = 0,
        var image: String = "",
        var value: String = "",
        var additionalData: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only additionalData may be null. The other strings are non-null, which lets the reader use
     * !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeInt(announcementOrder)
        dest.writeString(image)
        dest.writeString(value)
        dest.writeString(additionalData)
    }

    class Creator : Parcelable.Creator<Announcement> {
        /**
         * Reads back in write order. A null id, type, image or value would throw at its !!.
         */
        override fun createFromParcel(parcel: Parcel): Announcement {
            return Announcement(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }


    companion object {

        const val TABLE_NAME = "announcement"

        /**
         * Static CREATOR field, which Android needs to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()
    }
}

/*
 * A contact with id, name, phone, optional image and a mutable sent flag, passed as a Parcelable
 * through a hand-written creator.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable

data class Contact (val id:String,val name: String, val phone:String,val image:String? = null,var sent:Boolean =false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(image)
        // Sent is stored as an int, 1 for true and 0 for false.
        out.writeInt((if (sent) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = ContactCreator()
    }

    class ContactCreator : Parcelable.Creator<Contact> {
        /**
         * Reads in write order. The first three strings are asserted non-null to match the
         * non-null fields, image may stay null, and any nonzero int becomes sent = true.
         */
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}

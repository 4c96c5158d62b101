package app.governments

import android.os.Parcel
import android.os.Parcelable

import xd.c_2

data class Government(
    @c_2("code")
    var code: String? = null,
    @c_2("EnName")
    var englishName: String? = null,
    @c_2("address_by_google")
    var addressByGoogle: String? = null,
    @c_2("latitude")
    var latitude: Double? = null,
    @c_2("ArName")
    var arabicName: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("rocket_code")
    var rocketCode: String? = null,
    @c_2("longitude")
    var longitude: Double? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match the read order in createFromParcel exactly, or every later field
     * is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(englishName)
        out.writeString(addressByGoogle)
        // A 0 or 1 flag goes before each nullable Double so null round-trips: 0 means null, and 1
        // means a double follows.
        if (latitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        out.writeString(arabicName)
        out.writeString(id)
        out.writeString(rocketCode)
        if (longitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Government> {
            override fun createFromParcel(parcel: Parcel): Government {
                // Arguments follow the constructor order, which is also the order writeToParcel
                // uses.
                return Government(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Government>(size)
        }
    }
}

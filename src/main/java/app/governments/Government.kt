/*
 * Models one government entry parsed from JSON by Gson and makes it Parcelable so it can travel
 * through Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the eight fields
 * in the same order, and each nullable double is preceded by an int flag.
 */
package app.governments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Government(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("EnName")
    var englishName: String? = null,
    @SerializedName("address_by_google")
    var addressByGoogle: String? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("ArName")
    var arabicName: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("rocket_code")
    var rocketCode: String? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(englishName)
        out.writeString(addressByGoogle)
        // A Parcel cannot hold a null double, so 0 marks null and 1 comes before the value;
        // createFromParcel reads this flag first.
        if (latitude == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        out.writeString(arabicName)
        out.writeString(id)
        out.writeString(rocketCode)
        // Uses the same flag scheme as latitude.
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
                // Reads fields in exactly the write order: code, englishName, addressByGoogle,
                // latitude, arabicName, id, rocketCode, longitude. Reordering either side would
                // corrupt the fields.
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

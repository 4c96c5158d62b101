/*
 * Identifies a store by id with optional English and Arabic names, and parcels the three strings
 * in the order id, enName, arName.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalrotiaStore(
    @SerializedName("id")
    var id: String,
    @SerializedName("en_name")
    var enName: String? = null,
    @SerializedName("ar_name")
    var arName: String? = null


) : Parcelable {
    class JalrotiaStoreCreator : Parcelable.Creator<JalrotiaStore> {
        override fun createFromParcel(parcel: Parcel): JalrotiaStore {
            // The !! on id holds because id is non-null and written first; the two names may be
            // null and pass through unchanged.
            return JalrotiaStore(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<JalrotiaStore?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(enName)
        out.writeString(arName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalrotiaStore> = JalrotiaStoreCreator()
    }

}

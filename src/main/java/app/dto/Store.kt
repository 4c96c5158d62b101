/*
 * Carries a store's id and English and Arabic names, which Gson reads from snake_case keys, and
 * passes them between Android components as a Parcelable.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Store(
        @SerializedName("en_name")
        val enName: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("ar_name")
        val arName: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enName)
        dest.writeString(id)
        dest.writeString(arName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // Reads the strings back in the same order writeToParcel wrote them (enName, id,
            // arName), so changing one order without the other swaps fields, and a null read
            // throws.
            return Store(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a receiver's name, phone number, country code and optional app-user flag, read from JSON
 * by Gson and passed between Android components as a Parcel. writeToParcel and createFromParcel
 * must keep the same order: three strings, then the flag.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Receiver (
        @SerializedName("customer_name")
        var customerName: String? = null,

        @SerializedName("phone_number")
        var phoneNumber: String? = null,

        @SerializedName("country_code")
        var countryCode: String? = null,
        @SerializedName("is_app_user")
        var isAppUser: Boolean? = null
) : Parcelable {

    /**
     * Writes customerName, phoneNumber and countryCode in that order. For the flag, false writes
     * the ints 1 and 0, and null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerName)
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCode)
        // A leading 0/1 marks whether the nullable flag is present
        val appUser = isAppUser
        if (appUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (appUser) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Receiver> {
        override fun createFromParcel(parcel: Parcel): Receiver {
            // Reads the fields back in the order they were written. The first readInt is the
            // presence marker, and the second readInt runs only when that marker is non-zero, so a
            // null flag uses up just one int.
            return Receiver(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Receiver?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a phone number and country code, read from JSON by Gson and passed between Android
 * components as a Parcel.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiverCustomer (
        @SerializedName("phone_number")
        val phoneNumber: String,

        @SerializedName("country_code")
        val countryCode: String
) : Parcelable {

    /**
     * The order here must match createFromParcel: phone number first, then country code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiverCustomer> {
        override fun createFromParcel(parcel: Parcel): ReceiverCustomer {
            // If a string read from the parcel is null, the !! operator throws a
            // NullPointerException.
            return ReceiverCustomer(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReceiverCustomer?> {
            return arrayOfNulls(size)
        }
    }
}

package app.countries

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A country the app serves, as the countries list sends it. The "all countries" choice is a
 * Country with only its two names set. ISOCode is a plain field so Kotlin reads it as
 * country.ISOCode and Java (and older Kotlin) as getISOCode().
 */
class Country(
    @SerializedName("code") var code: String? = null,
    @SerializedName("ArName") var arabicName: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("EnName") var englishName: String? = null,
    @JvmField @SerializedName("ISO_code") var ISOCode: String? = null,
    @SerializedName("calling_code") var callingCode: String? = null
) : Parcelable {

    fun getISOCode(): String? = ISOCode

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(arabicName)
        out.writeString(id)
        out.writeString(englishName)
        out.writeString(ISOCode)
        out.writeString(callingCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Country>(size)
        }
    }
}

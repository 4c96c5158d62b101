/*
 * Carries the credit card gateway settings and makes them Parcelable by writing and reading the
 * five strings in one fixed order. A string that is missing when read from a parcel becomes empty,
 * so a null name comes back as an empty string after a round trip.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

data class CreditCardsOptions(
    val SHA_request_phrase: String,
    val SHA_type: String,
    val access_code: String,
    val merchant_identifier: String,
    val name: String?
) : Parcelable {
    /**
     * These reads must follow the order used in writeToParcel, because swapping two of them would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SHA_request_phrase)
        parcel.writeString(SHA_type)
        parcel.writeString(access_code)
        parcel.writeString(merchant_identifier)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardsOptions> {
        const val AMAZON_EG_GATEWAY = "AMAZON-EG"

        override fun createFromParcel(parcel: Parcel): CreditCardsOptions {
            return CreditCardsOptions(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardsOptions?> {
            return arrayOfNulls(size)
        }
    }
}

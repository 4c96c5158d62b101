/*
 * A wallet balance and currency code, mapped from JSON by Gson. It is parcelled with the amount as
 * a Serializable BigDecimal followed by the code string.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class WalletBalance(var balance: BigDecimal?, @field:SerializedName("currency") var currencyCode: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(balance)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletBalance> {
        override fun createFromParcel(parcel: Parcel): WalletBalance {
            return WalletBalance(parcel)
        }

        override fun newArray(size: Int): Array<WalletBalance?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Wraps the optional credit card gateway settings so they can travel in a Parcel by nesting
 * CreditCardsOptions.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentGatewayConfigs(
    val credit_cards_gateway: CreditCardsOptions?,
) : Parcelable {
    /**
     * The class loader of CreditCardsOptions lets readParcelable find its CREATOR, and a null
     * gateway written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CreditCardsOptions>(CreditCardsOptions::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(credit_cards_gateway, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentGatewayConfigs> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayConfigs {
            return PaymentGatewayConfigs(parcel)
        }

        override fun newArray(size: Int): Array<PaymentGatewayConfigs?> {
            return arrayOfNulls(size)
        }
    }
}

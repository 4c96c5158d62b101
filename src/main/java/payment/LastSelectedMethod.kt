/*
 * Records the payment method chosen last, as a method code string plus an optional card, and can
 * be passed through a Parcel. The companion factories build each known combination and the is
 * properties test method against the same codes, so both must use matching strings. The card is
 * written before the method, and the parcel constructor reads them back in that order.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import app.payment2.PaymentCard
import com.google.gson.annotations.SerializedName

data class LastSelectedMethod(@SerializedName("card") var paymentCard: PaymentCard?, val method: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PaymentCard::class.java.classLoader),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentCard, flags)
        parcel.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null method matches none of these checks, so all four are false for
     * LastSelectedMethod(card, null).
     */
    val isCash: Boolean
        get() {
            return "cash" == method
        }

    val isOnlinePayment: Boolean
        get() {
            return "online_payment_general" == method
        }

    val isWalletOnly: Boolean
        get() {
            return method != null && "koinz_wallet" == method
        }

    val isWalletWithOnline: Boolean
        get() {
            return "koinz_wallet_online_general" == method
        }

    companion object CREATOR : Parcelable.Creator<LastSelectedMethod> {
        override fun createFromParcel(parcel: Parcel): LastSelectedMethod {
            return LastSelectedMethod(parcel)
        }

        override fun newArray(size: Int): Array<LastSelectedMethod?> {
            return arrayOfNulls(size)
        }

        /**
         * cash and wallet carry no card, while onlinePayment and walletWithOnline accept one,
         * which may be null.
         */
        fun cash(): LastSelectedMethod {
            return LastSelectedMethod(null, "cash")
        }

        fun onlinePayment(paymentCard: PaymentCard?): LastSelectedMethod {
            return LastSelectedMethod(paymentCard, "online_payment_general")
        }

        fun wallet(): LastSelectedMethod {
            return LastSelectedMethod(null, "koinz_wallet")
        }

        fun walletWithOnline(paymentCard: PaymentCard?): LastSelectedMethod {
            return LastSelectedMethod(paymentCard, "koinz_wallet_online_general")
        }
    }
}

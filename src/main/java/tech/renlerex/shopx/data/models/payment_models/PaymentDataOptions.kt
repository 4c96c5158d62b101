/*
 * Bundles the payment choice for an order (card, gateway, CVV and several BigDecimal amounts) so
 * Gson can send it under its JSON keys and Android can pass it as a Parcelable. Callers either use
 * the constructor, where only the card ID and gateway have no default, or fill
 * PaymentDataOptionsBuilder step by step and call build. writeToParcel and
 * PaymentDataOptionsCreator must keep the same field order, because the Parcel holds values by
 * position.
 */
package tech.renlerex.shopx.data.models.payment_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PaymentDataOptions (
        @SerializedName("payment_card_id") var paymentCardId: String?,
        @SerializedName("payment_gateway") var paymentGateway:String?,
        @SerializedName("CVV") var CVV: String? = null,
        @SerializedName("koinz_wallet_amount") var koinzWalletAmount: BigDecimal? = null,
        @SerializedName("wallet_balance") var koinzWalletBalance: BigDecimal? = null,
        @SerializedName("online_amount") var onlineAmount: BigDecimal? = null,
        @SerializedName("outstanding_amount") var outstandingAmount: BigDecimal? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Amounts go through writeSerializable because Parcel has no BigDecimal writer; a null amount
     * is written as null and is read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentCardId)
        out.writeString(paymentGateway)
        out.writeString(CVV)
        out.writeSerializable(koinzWalletAmount)
        out.writeSerializable(koinzWalletBalance)
        out.writeSerializable(onlineAmount)
        out.writeSerializable(outstandingAmount)
    }

    /**
     * Each setter stores one value and returns the builder so calls can be chained; any value
     * never set stays null, including the card ID and gateway, so build never fails on a missing
     * value.
     */
    class PaymentDataOptionsBuilder {
        private var paymentCardId:String? = null
        private var cVV:String? = null
        private var paymentGateway:String? = null
        private var koinzWalletAmount:BigDecimal? = null
        private var koinzWalletBalance:BigDecimal? = null
        private var onlineAmount:BigDecimal? = null
        private var outstandingAmount:BigDecimal? = null

        fun setPaymentCardId(paymentCardId: String?): PaymentDataOptionsBuilder{
            this.paymentCardId = paymentCardId
            return this
        }

        fun setCVV(cVV: String?):PaymentDataOptionsBuilder{
            this.cVV = cVV
            return this
        }

        fun setPaymentGateway(paymentGateway: String?): PaymentDataOptionsBuilder{
            this.paymentGateway = paymentGateway
            return this
        }

        fun setKoinzWalletAmount(koinzWalletAmount: BigDecimal?): PaymentDataOptionsBuilder{
            this.koinzWalletAmount = koinzWalletAmount
            return this
        }

        fun setKoinzWalletBalance(koinzWalletBalance: BigDecimal?): PaymentDataOptionsBuilder{
            this.koinzWalletBalance = koinzWalletBalance
            return this
        }

        fun setOnlineAmount(onlineAmount: BigDecimal?): PaymentDataOptionsBuilder{
            this.onlineAmount = onlineAmount
            return this
        }

        fun setOutStandingAmount(outstandingAmount: BigDecimal?): PaymentDataOptionsBuilder{
            this.outstandingAmount = outstandingAmount
            return this
        }

        /**
         * Arguments are positional and follow the constructor order, with the gateway before the
         * CVV, which differs from the field order above; reordering them would put values into the
         * wrong properties.
         */
        fun build():PaymentDataOptions{
            return PaymentDataOptions(
                    paymentCardId,
                    paymentGateway,
                    cVV,
                    koinzWalletAmount,
                    koinzWalletBalance,
                    onlineAmount,
                    outstandingAmount
            )
        }
    }

    class PaymentDataOptionsCreator : Parcelable.Creator<PaymentDataOptions> {
        override fun createFromParcel(parcel: Parcel): PaymentDataOptions {
            // Reads follow writeToParcel's exact order; the casts are to nullable BigDecimal, so
            // an amount written as null comes back as null instead of throwing.
            return PaymentDataOptions(
                    paymentCardId = parcel.readString(),
                    paymentGateway = parcel.readString(),
                    CVV = parcel.readString(),
                    koinzWalletAmount = parcel.readSerializable() as BigDecimal?,
                    koinzWalletBalance = parcel.readSerializable() as BigDecimal?,
                    onlineAmount = parcel.readSerializable() as BigDecimal?,
                    outstandingAmount = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<out PaymentDataOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes the creator as a static field so the Parcelable framework can find it.
         */
        @JvmField val CREATOR: Parcelable.Creator<PaymentDataOptions> = PaymentDataOptionsCreator()
    }

}

/*
 * Carries the payment options a server returns, read by Gson from snake_case keys and passed
 * between components as a Parcelable. The has checks only test whether a method key appears in
 * paymentMethods, treating a null list as false, while the is checks also require the last
 * selected method to be of that kind.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PaymentMethodsResponse(
    @SerializedName("last_selected_method") var lastSelectedMethod: LastSelectedPaymentMethod?,
    @SerializedName("payment_gateway_configs") val paymentGatewayConfigs: PaymentGatewayConfigs?,
    @SerializedName("payment_methods") val paymentMethods: MutableList<String>?,
    @SerializedName("wallet_value") val walletValue: BigDecimal?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LastSelectedPaymentMethod::class.java.classLoader),
        parcel.readParcelable(PaymentGatewayConfigs::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lastSelectedMethod, flags)
        parcel.writeParcelable(paymentGatewayConfigs, flags)
        parcel.writeStringList(paymentMethods)
        parcel.writeSerializable(walletValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun hasCash() = paymentMethods?.contains("cash") ?: false

    /**
     * True when cash is offered and a last method exists but carries no payment card.
     */
    fun hasCashWithEmptyCards() = hasCash() && lastSelectedMethod != null && lastSelectedMethod?.paymentCard == null

    fun hasOnline() = paymentMethods?.contains("online") ?: false

    /**
     * A missing or expired card makes this false, because expired must be exactly false.
     */
    fun isOnline() = hasOnline() && lastSelectedMethod?.isOnlinePayment == true &&
        lastSelectedMethod?.paymentCard?.expired == false

    fun hasWallet() = paymentMethods?.contains("koinz_wallet") ?: false

    fun isWallet() =
        hasWallet() && lastSelectedMethod?.isWalletOnly == true && walletValue!! > BigDecimal.ZERO

    fun isCash() = hasCash() && lastSelectedMethod?.isCash == true

    companion object CREATOR : Parcelable.Creator<PaymentMethodsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsResponse {
            return PaymentMethodsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsResponse?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Extends the reorder base with subtotal, promo, delivery address, payment and wallet details, and
 * adds the price values that screens display. Unparceling runs ReorderBase's reads first and then
 * this init block. writeToParcel calls super first and then writes these fields in the same order,
 * so the two sequences must change together. deliveryFees is declared in the base class but
 * travels in this part of the parcel. The companion provides an id-based DiffUtil callback and the
 * Parcelable creator.
 */
package tech.renlerex.shopx.data.models.reordering_models

import android.os.Parcel
import android.os.Parcelable
import app.payment2.PaymentCard
import java.math.BigDecimal
import java.math.RoundingMode
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import com.google.gson.annotations.SerializedName
import order.FulfillmentType

class ReorderOrder private constructor(parcel: Parcel) : ReorderBase(parcel) {
    @SerializedName("total_invoices_without_promo_code")
    private var subtotalPrice: BigDecimal? = null

    var comment: String? = null

    @SerializedName("promo_code")
    var promoCode: String? = null

    var address: DeliveryAddress? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    @SerializedName("promotion")
    var orderPromotion: OrderPromotion? = null

    @SerializedName("payment_info")
    var paymentCard: PaymentCard? = null

    @SerializedName("online_amount")
    var onlineAmount: BigDecimal? = null

    @SerializedName("wallet_amount")
    var walletAmount: BigDecimal? = null

    // Read in the same order as writeToParcel writes
    init {
        subtotalPrice = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        comment = parcel.readString()
        promoCode = parcel.readString()
        deliveryFees = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        address = parcel.readParcelable(DeliveryAddress::class.java.classLoader)
        paymentMethod = parcel.readString()
        orderPromotion = parcel.readParcelable(OrderPromotion::class.java.classLoader)
        paymentCard = parcel.readParcelable(PaymentCard::class.java.classLoader)
        onlineAmount = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        walletAmount = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
    }

    /**
     * When orderType is null or matches neither label, both flags are false.
     */
    override val isRepickupOrder: Boolean
        get() = orderType == FulfillmentType.PICKUP.label

    override val isRedeliveryOrder: Boolean
        get() = orderType == FulfillmentType.DELIVERY.label

    val orderSubtotalPrice: BigDecimal
        get() {
            // Falls back to totalPrice when no subtotal before the promo code was sent; the !!
            // below throws if both are null.
            val cleanPrice = if (subtotalPrice == null)  totalPrice else subtotalPrice
            // Values with fractional digits are rounded to two places, and whole values keep their
            // own form. For example, 12.345 becomes 12.34 under HALF_EVEN and 12.5 becomes 12.50.
            // 12.00 strips to scale 0, so it is returned unchanged as 12.00.
            return if (cleanPrice!!.stripTrailingZeros().scale() > 0)
                cleanPrice.setScale(2, RoundingMode.HALF_EVEN) else cleanPrice
        }

    val orderTotalPrice: BigDecimal
        get() {
            var cleanPrice: BigDecimal? = totalPrice
            // Delivery orders include the delivery fees in the total
            if (isRedeliveryOrder) {
                // For example, a total of 20.5 plus fees of 3 gives 23.5, which becomes 23.50
                // after scaling. BigDecimal.add needs deliveryFees to be non-null here, and a null
                // totalPrice reaches the !! below.
                cleanPrice = totalPrice?.add(deliveryFees)
            }
            return if (cleanPrice!!.stripTrailingZeros().scale() > 0)
                cleanPrice.setScale(2, RoundingMode.HALF_EVEN) else cleanPrice
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(subtotalPrice)
        dest.writeString(comment)
        dest.writeString(promoCode)
        dest.writeValue(deliveryFees)
        dest.writeParcelable(address, flags)
        dest.writeString(paymentMethod)
        dest.writeParcelable(orderPromotion, flags)
        dest.writeParcelable(paymentCard, flags)
        dest.writeValue(onlineAmount)
        dest.writeValue(walletAmount)
    }

    companion object {
        /** Order rows are the same row when their ids match, and unchanged when they are equal. */
        @JvmField
        val REORDER_DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<ReorderBase>() {
            override fun areItemsTheSame(oldItem: ReorderBase, newItem: ReorderBase): Boolean =
                oldItem.id == newItem.id

            // Neither class overrides equals, so this is true only when both arguments are the
            // same instance.
            override fun areContentsTheSame(oldItem: ReorderBase, newItem: ReorderBase): Boolean =
                oldItem == newItem
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReorderOrder> = object : Parcelable.Creator<ReorderOrder> {
            override fun createFromParcel(parcel: Parcel): ReorderOrder {
                return ReorderOrder(parcel)
            }

            override fun newArray(size: Int): Array<ReorderOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

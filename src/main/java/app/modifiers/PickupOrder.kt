/*
 * PickupOrder models a placed order, either pickup or delivery, filled from JSON through its
 * SerializedName keys, with derived properties for cash payment, pickup type and item quantities.
 * The payment amounts, payment method and tracking URL have private setters, so outside code can
 * read them but only the class itself or reflective deserialization such as Gson can set them. Its
 * Parcelable support writes only a marker int, and the creator returns a fresh PickupOrder, so an
 * order sent through a Parcel arrives with every field at its default.
 */
package app.modifiers

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.OrderCourierInfo as CourierInfo
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.payment_models.PaymentCard
import com.google.gson.annotations.SerializedName

class PickupOrder() : Parcelable {
    var id: String? = null

    var totalPoints = 0

    @SerializedName("total_invoices")
    var totalInvoices: BigDecimal? = null

    @SerializedName("total_invoices_without_promo_code")
    var totalInvoicesBeforePromotion: BigDecimal? = null

    var branch: Branch? = null

    var followExtraPoints = 0

    var subtotalPoints = 0

    @SerializedName("order_code")
    var orderCode: String? = null

    /**
     * The private setter means this amount can be read anywhere but assigned only inside the class
     * or by reflective deserialization.
     */
    @SerializedName("wallet_amount")
    var amountPayedByWallet: BigDecimal? = null
        private set

    @SerializedName("online_amount")
    var amountPayedByCard: BigDecimal? = null
        private set

    /**
     * This count is a stored value and is not derived from the two item lists below.
     */
    var allItemsAndGiftsCount = 0

    @SerializedName("promotion")
    var orderPromotion: OrderPromotion? = null

    var status: String? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null
        private set

    @SerializedName("payment_info")
    var paymentCard: PaymentCard? = null

    var store: Store? = null

    var orderMenuItems: List<BasketItem>? = null

    var orderLoyaltyItems: List<LoyaltyBasketItem>? = null

    var comment: String? = null

    @SerializedName("was_scheduled")
    var wasScheduled = 0

    @SerializedName("scheduled_at")
    var scheduledAt: Long = 0

    @SerializedName("order_type")
    var orderType: String? = null

    @SerializedName("tracking_url")
    var deliveryTrackingUrl: String? = null
        private set

    @SerializedName("basket_id")
    var basketId: String? = null

    @SerializedName("estimated_ready_time")
    var estimatedReadyTime: Long? = null

    @SerializedName("estimated_delivery_time")
    var estimatedDeliveryTime: Long? = null

    @SerializedName("customer_status")
    var customerStatus: String? = null

    @SerializedName("courier_info")
    var courierInfo: CourierInfo? = null

    @SerializedName("delivery_fees")
    var deliveryFees: BigDecimal? = null

    @SerializedName("address")
    var deliveryAddress: DeliveryAddress? = null

    /**
     * A missing payment method counts as cash. For example, null gives true, "cash" gives true,
     * and "online_payment_general" gives false. The comparison is exact and case-sensitive.
     */
    val isCashOrder: Boolean
        get() = paymentMethod == null || paymentMethod == CASH_PAYMENT_METHOD_TYPE

    /**
     * Only an exact match on "pickup" is true, so both a null orderType and "delivery" give false.
     */
    val isPickup: Boolean
        get() = orderType == PICKUP_ORDER_TYPE

    /**
     * Sums quantity over every menu item. A null list and an empty list both return 0, and items
     * with quantities 2 and 3 give 5.
     */
    val orderMenuItemsTotalQuantity: Int
        get() {
            var quantity = 0
            if (orderMenuItems == null)
                return 0

            for (basketItem in orderMenuItems!!)
                quantity += basketItem.quantity

            return quantity
        }

    /**
     * Works the same way as the menu total, but over the loyalty items. A null list returns 0.
     */
    val orderLoyaltyItemsTotalQuantity: Int
        get() {
            var quantity = 0
            if (orderLoyaltyItems == null)
                return 0

            for (basketItem in orderLoyaltyItems!!)
                quantity += basketItem.quantity

            return quantity
        }

    /**
     * Only a subset of fields is printed, and the payment, price and address fields are left out.
     * The '\''.toString() pieces wrap id, orderCode and status in single quotes.
     */
    override fun toString(): String {
        return "PickupOrder{" +
                "id='" + id + '\''.toString() +
                ", orderCode='" + orderCode + '\''.toString() +
                ", wasScheduled=" + wasScheduled +
                ", store=" + store +
                ", type=" + orderType +
                ", estimatedDeliveryTime=" + estimatedDeliveryTime +
                ", branch=" + branch +
                ", orderMenuItems=" + orderMenuItems +
                ", orderLoyaltyItems=" + orderLoyaltyItems +
                ", allItemsAndGiftsCount=" + allItemsAndGiftsCount +
                ", totalPoints=" + totalPoints +
                ", status='" + status + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parceled; the order fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker must be read back by createFromParcel, so that one int is consumed on each
        // side and the parcel position stays aligned for the data that follows.
        parcel.writeInt(1)
    }

    class PickupOrderCreator : Parcelable.Creator<PickupOrder> {
        override fun createFromParcel(parcel: Parcel): PickupOrder {
            // The marker is read and discarded. The returned order has every field at its default,
            // for example null id, zero points and null item lists.
            parcel.readInt()
            return PickupOrder()
        }

        override fun newArray(size: Int): Array<PickupOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * PICKUP_ORDER_TYPE is what isPickup compares against, and CASH_PAYMENT_METHOD_TYPE is
         * what isCashOrder compares against.
         */
        const val PICKUP_ORDER_TYPE = "pickup"
        const val DELIVERY_ORDER_TYPE = "delivery"
        const val CASH_PAYMENT_METHOD_TYPE = "cash"
        const val WALLET_AND_CARD_PAYMENT_METHOD_TYPE = "koinz_wallet_online_general"
        const val ONLINE_CARD_PAYMENT_METHOD_TYPE = "online_payment_general"
        const val WALLET_PAYMENT_METHOD_TYPE = "koinz_wallet"

        /**
         * CREATOR is exposed as a static field so the Parcelable machinery can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PickupOrder> = PickupOrderCreator()
    }
}

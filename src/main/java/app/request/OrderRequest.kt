/*
 * Assembles an order for submission. OrderRequestBuilder collects store, branch, location,
 * schedule, payment, pricing and basket data, and build copies all of it into a new OrderRequest
 * whose fields carry Gson JSON key names. Basket entries are converted as they come in: each
 * BasketItem becomes an OrderItem holding its item id, quantity and modifier ids, and each
 * LoyaltyBasketItem becomes a GiftItem holding its gift id and quantity. PaymentData pairs a
 * method string from its constants with optional options. OrderItem and GiftItem parcel the basket
 * item they wrap.
 */
package app.request

import android.os.Parcel
import android.os.Parcelable
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.payment_models.PaymentDataOptions
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The constructor is private, so instances come from OrderRequestBuilder.build or from the parcel
 * CREATOR.
 */
class OrderRequest private constructor() : Parcelable {

    @SerializedName("store_id")
    private var storeId: String? = null

    @SerializedName("branch_id")
    private var branchId: String? = null

    /**
     * Latitude and longitude are sent under the keys "lat" and "lng" and are read through the lat
     * and lng getters, which require them to be set.
     */
    @SerializedName("lat")
    private var latitude: Double? = null

    @SerializedName("lng")
    private var longitude: Double? = null

    @SerializedName("scheduled_at")
    var scheduledAt: Long? = null

    var comment: String? = null

    /**
     * The builder does not set this field; it stays 0 unless assigned on the built request.
     */
    @SerializedName("someone_else")
    var someoneElseWillPickMyOrder = 0

    @SerializedName("travel_mode")
    var travelMode: String? = null

    @SerializedName("payment_data")
    var paymentData: PaymentData? = null

    @SerializedName("customer_estimated_arrival_time")
    var customerEstimatedArrivalTime: BigDecimal? = null

    /**
     * Without SerializedName, Gson uses the field name, so this field and gifts and comment go out
     * under the keys "items", "gifts" and "comment".
     */
    private var items: List<OrderItem>? = null

    @SerializedName("story_id")
    var storyId: String? = null

    private var gifts: List<GiftItem>? = null

    @SerializedName("promo_code")
    var promoCode: String? = null

    @SerializedName("basket_id")
    var basketId: String? = null

    @SerializedName("is_iftar")
    var atIftarTime: Int = 0

    @SerializedName("delivery_address_id")
    private var deliveryAddressID: String? = null

    @SerializedName("total_invoices")
    var totalInvoices: BigDecimal? = null

    @SerializedName("delivery_fees")
    var deliveryFees: BigDecimal? = null


    /**
     * Every setter returns the builder for chaining except setScheduledAt, which returns nothing
     * and must be called as its own statement.
     */
    class OrderRequestBuilder {
        private var storeId: String? = null
        private var branchId: String? = null
        private var lat: Double? = null
        private var lng: Double? = null
        private var comment: String? = null
        private var basketId: String? = null
        private var promoCode: String? = null
        private var paymentData: PaymentData? = null
        private var travelMode: String? = null
        private var scheduledAt: Long? = null
        private var customerEstimatedArrivalTime: BigDecimal? = null
        private var menuItems: MutableList<OrderItem>? = null
        private var storyId: String? = null
        private var loyaltyItems: MutableList<GiftItem>? = null
        private var atIftarTime: Int = 0
        private var deliveryAddressID: String? = null
        private var totalInvoices: BigDecimal? = null
        private var deliveryFees: BigDecimal? = null



        fun setDeliveryAddressID(deliveryAddressID: String?): OrderRequestBuilder {
            this.deliveryAddressID = deliveryAddressID
            return this
        }

        fun setStoryId(storyId: String?): OrderRequestBuilder {
            this.storyId = storyId
            return this
        }


        fun setTotalInvoices(totalInvoices: BigDecimal?): OrderRequestBuilder {
            this.totalInvoices = totalInvoices
            return this
        }

        fun setDeliveryFees(deliveryFees: BigDecimal?): OrderRequestBuilder {
            this.deliveryFees = deliveryFees
            return this
        }

        /**
         * Always replaces the gift list with a new one. A null argument leaves an empty list, not
         * null, while never calling this setter leaves null for build. For two loyalty items with
         * quantities 1 and 3, the list holds two GiftItems with those quantities.
         */
        fun setLoyaltyItems( loyaltyItems: List<LoyaltyBasketItem>?) :OrderRequestBuilder {
            this.loyaltyItems = ArrayList<GiftItem>()
            loyaltyItems?.forEach {
                this.loyaltyItems?.add(
                    GiftItem(it)
                )
            }
            return this
        }

        /**
         * Applies the same conversion to menu items: each BasketItem is wrapped in an OrderItem,
         * and a null argument yields an empty list.
         */
        fun setMenuItems( menuItems: List<BasketItem>?) :OrderRequestBuilder {
            this.menuItems = ArrayList<OrderItem>()
            menuItems?.forEach {
                this.menuItems?.add(
                    OrderItem(it)
                )
            }
            return this
        }

        fun setAtIftarTime(atIftarTime: Int): OrderRequestBuilder {
            this.atIftarTime = atIftarTime
            return this
        }

        fun setBasketId(basketId: String?): OrderRequestBuilder {
            this.basketId = basketId
            return this
        }


        fun setCustomerEstimatedArrivalTime(customerEstimatedArrivalTime: BigDecimal?): OrderRequestBuilder {
            this.customerEstimatedArrivalTime = customerEstimatedArrivalTime
            return this
        }

        fun setTravelMode(travelMode: String?): OrderRequestBuilder {
            this.travelMode = travelMode
            return this
        }

        /**
         * Each payment setter overwrites paymentData, so the last one called decides the method.
         * Cash carries no options.
         */
        fun setPaymentMethodCash(): OrderRequestBuilder {
            paymentData = PaymentData(PaymentData.CASH_METHOD)
            return this
        }

        fun setPaymentMethodWallet(options:  PaymentDataOptions?): OrderRequestBuilder {
            paymentData = PaymentData(PaymentData.KOINZ_WALLET_METHOD,options)
            return this
        }

        fun setPaymentMethodWalletWithOnline(options:  PaymentDataOptions?): OrderRequestBuilder {
            paymentData = PaymentData(PaymentData.KOINZ_WALLET_ONLINE_GENERAL,options)
            return this
        }

        fun setPaymentMethodOnlinePayment(options: PaymentDataOptions?): OrderRequestBuilder {
            paymentData = PaymentData(PaymentData.ONLINE_PAYMENT_METHOD,options)
            return this
        }

        fun setPromoCode(promoCode: String?): OrderRequestBuilder {
            this.promoCode = promoCode
            return this
        }

        fun setComment(comment: String?): OrderRequestBuilder {
            this.comment = comment
            return this
        }


        fun setBranchId(branchId: String?): OrderRequestBuilder {
            this.branchId = branchId
            return this
        }

        fun setStoreId(storeId: String?): OrderRequestBuilder {
            this.storeId = storeId
            return this
        }

        /**
         * Takes a non-null Double, so once this is called, the lat getter on the built request
         * does not throw.
         */
        fun setLat(lat: Double): OrderRequestBuilder {
            this.lat = lat
            return this
        }

        fun setLng(lng: Double): OrderRequestBuilder {
            this.lng = lng
            return this
        }

        fun setScheduledAt(scheduledAt: Long?) {
            this.scheduledAt = scheduledAt
        }

        /**
         * Each call makes a new OrderRequest. The item lists are passed by reference, but
         * setMenuItems and setLoyaltyItems always create fresh lists, so a later call does not
         * change a request that was already built.
         */
        fun build(): OrderRequest {
            val orderRequestObject = OrderRequest()
            orderRequestObject.storeId = storeId
            orderRequestObject.branchId = branchId
            orderRequestObject.latitude = lat
            orderRequestObject.longitude = lng
            orderRequestObject.scheduledAt = scheduledAt
            orderRequestObject.travelMode = travelMode
            orderRequestObject.customerEstimatedArrivalTime = customerEstimatedArrivalTime
            orderRequestObject.comment = comment
            orderRequestObject.paymentData = paymentData
            orderRequestObject.items = menuItems
            orderRequestObject.gifts = loyaltyItems
            orderRequestObject.promoCode = promoCode
            orderRequestObject.basketId=basketId
            orderRequestObject.atIftarTime=atIftarTime
            orderRequestObject.deliveryAddressID=deliveryAddressID
            orderRequestObject.totalInvoices=totalInvoices
            orderRequestObject.deliveryFees=deliveryFees
            orderRequestObject.storyId=storyId
            return orderRequestObject
        }
    }

    /**
     * Wraps a BasketItem and, at construction, copies the values the JSON body needs into fields
     * tagged with SerializedName.
     */
    private class OrderItem(val item: BasketItem) : Parcelable {

        @SerializedName("item_id")
        private val itemId: String?

        private val quantity: Int

        @SerializedName("modifiers")
        private val selectedModifiersIds: MutableList<String?>


        init {
            // orderingItem may be null, which leaves itemId null.
            itemId = item.orderingItem?.id
            quantity = item.quantity
            // Modifier ids are copied into a new list, so later changes to the basket item's list
            // do not reach this one. A null list gives an empty one.
            selectedModifiersIds = ArrayList()
            item.selectedModifiersIds?.let { selectedModifiersIds.addAll(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the BasketItem's contents directly without a class name, so createFromParcel
            // has to read them back with BasketItem.CREATOR.
            item.writeToParcel(out, flags)
        }


        companion object {


            @JvmField
            val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
                override fun createFromParcel(`in`: Parcel): OrderItem {
                    return OrderItem(BasketItem.CREATOR.createFromParcel(`in`))
                }
                override fun newArray(size: Int): Array<OrderItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Wraps a LoyaltyBasketItem for the gifts list. Construction throws NullPointerException when
     * loyaltyItem is null.
     */
    private class GiftItem(val item: LoyaltyBasketItem) : Parcelable {
        @SerializedName("gift_id")
        private var itemId: String? = null
        private var quantity: Int = 0

        init {
            itemId = item.loyaltyItem!!.id
            quantity = item.quantity
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the class name before the contents, which is why the creator
            // reads it back with readParcelable and a class loader.
            out.writeParcelable(item, flags)
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<GiftItem> = object : Parcelable.Creator<GiftItem> {
                override fun createFromParcel(`in`: Parcel): GiftItem {
                    // The !! turns the nullable result of readParcelable into the non-null
                    // argument GiftItem requires; item is a non-null val, so it was never null
                    // when written.
                    return GiftItem(`in`.readParcelable<LoyaltyBasketItem>(
                        GiftItem::class.java.classLoader)!!)

                }

                override fun newArray(size: Int): Array<GiftItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Throws NullPointerException when latitude is null, as on a request whose builder never
     * called setLat or on one restored from a parcel.
     */
    val lat: Double
        get() = latitude!!

    val lng: Double
        get() = longitude!!

    /**
     * method holds one of the companion's strings. options is set only by the two-argument
     * constructor, and the parcel creator uses the no-argument one.
     */
    class PaymentData : Parcelable {

        private var method: String? = null
        private var options: PaymentDataOptions? = null

        constructor()

        constructor(method: String?) {
            this.method = method
        }

        constructor(method: String?,options: PaymentDataOptions?) {
            this.method = method
            this.options = options
        }

        override fun describeContents(): Int {
            return 0
        }

        // Only a marker value is parcelled; method and options are not kept.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


        companion object {

            /**
             * These are the values the builder's payment setters pass as method.
             */
            const val ONLINE_PAYMENT_METHOD = "online_payment_general"
            const val CASH_METHOD = "cash"
            const val KOINZ_WALLET_METHOD = "koinz_wallet"
            const val KOINZ_WALLET_ONLINE_GENERAL="koinz_wallet_online_general"

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
                override fun createFromParcel(`in`: Parcel): PaymentData {
                    // Reads the marker so the parcel's position moves past what writeToParcel
                    // wrote.
                    `in`.readInt()
                    return PaymentData()
                }

                override fun newArray(size: Int): Array<PaymentData?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }


    // Only a marker value is parcelled; the request's fields are not kept.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android uses to
     * rebuild an OrderRequest from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderRequest> {
        override fun createFromParcel(`in`: Parcel): OrderRequest {
            `in`.readInt()
            return OrderRequest()
        }

        override fun newArray(size: Int): Array<OrderRequest?> {
            return arrayOfNulls(size)
        }
    }


}

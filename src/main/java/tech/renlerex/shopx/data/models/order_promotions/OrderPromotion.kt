package tech.renlerex.shopx.data.models.order_promotions

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.util2.CommonUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Base promotion parsed from JSON by field names; subclasses override the pricing and points
 * hooks, whose defaults here mean no discount and no reward.
 */
open class OrderPromotion : Parcelable {

    /**
     * This field represents the promotion ID, every promo has an ID.
     */
    var id: String? = null

    /**
     * This field represents the promotion English title.
     */
    @SerializedName("title")
    private var enTitle: String? = null

    /**
     * This field represents the promotion English description.
     */
    @SerializedName("desc")
    private var enDesc: String? = null

    /**
     * This field represents the promotion Arabic title.
     */
    @SerializedName("ar_title")
    private var arTitle: String? = null

    /**
     * This field represents the promotion Arabic description.
     */
    @SerializedName("ar_desc")
    private var arDesc: String? = null

    /**
     * This field represents the promotion code (keyword). the user write this code to apply the promotion on his order.
     */
    @SerializedName("promo_code")
    var promoCode: String? = null

    /**
     * This field represents the promotion ordering type [delivery, ordering, pickup].
     */
    @SerializedName("ordering_type")
    var orderingType: String? = null

    /**
     * This field represents the promotion expiry date.
     */
    @SerializedName("end_time")
    var expiryDate: Long = 0
        private set

    /**
     * This field represents how many times a valid coupon can be used.
     */
    @SerializedName("max_usage_times")
    var availableUsageTimes: Int = 0
        private set

    @SerializedName("expires_after")
    var expiresAfter: Int? = null

    /**
     * This field represents the promotion for which payment method is. cash or online is allowed.
     */
    @SerializedName("allowed_payment_method")
    var allowedPaymentMethod: String? = null
        private set

    @SerializedName("promo_type")
    var promoType: String? = null

    val isCashOnly: Boolean
        get() {
            return PAYMENT_METHOD_CASH_ONLY == allowedPaymentMethod
        }

    val isOnlinePaymentOnly: Boolean
        get() = PAYMENT_METHOD_ONLINE_ONLY == allowedPaymentMethod

    /**
     * The promotion category, used by the factory to pick the promotion class.
     */
    @SerializedName("promo_category")
    var promoCategory: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. expiresAfter and promoType are not part of this layout.
     */
    protected constructor(`in`: Parcel) : this() {
        this.id = `in`.readString()
        this.enTitle = `in`.readString()
        this.enDesc = `in`.readString()
        this.arTitle = `in`.readString()
        this.arDesc = `in`.readString()
        this.promoCode = `in`.readString()
        this.orderingType = `in`.readString()
        this.expiryDate = `in`.readLong()
        this.availableUsageTimes = `in`.readInt()
        this.allowedPaymentMethod = `in`.readString()
        this.promoCategory = `in`.readString()
    }

    constructor() {

    }

    /**
     * Base rule: no minimum order value is ever met unless a subclass overrides this.
     */
    open fun validatePromotionMinValue(subtotalPrice: BigDecimal?): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.enTitle)
        dest.writeString(this.enDesc)
        dest.writeString(this.arTitle)
        dest.writeString(this.arDesc)
        dest.writeString(this.promoCode)
        dest.writeString(this.orderingType)
        dest.writeLong(this.expiryDate)
        dest.writeInt(this.availableUsageTimes)
        dest.writeString(this.allowedPaymentMethod)
        dest.writeString(this.promoCategory)
    }

    /**
     * This method returns the localized text for the promo title.
     */
    val localizedTitle: String?
        get() = CommonUtils.selectLocalizedText(this@OrderPromotion.enTitle, this@OrderPromotion.arTitle)

    /**
     * This method returns the localized text for the promo description.
     */
    val localizedDesc: String?
        get() = CommonUtils.selectLocalizedText(this@OrderPromotion.enDesc, this@OrderPromotion.arDesc)

    /**
     * Base promotion has no minimum, so the missing amount is always zero.
     */
    open fun getOrderAmountMinValueDiff(subtotalPrice: BigDecimal?): BigDecimal {
        return BigDecimal.ZERO
    }

    /**
     * This method calculates the promotion discount value.
     */
    open fun getPromotionDiscountValue(subTotalPrice: BigDecimal?): BigDecimal {
        return BigDecimal.ZERO
    }

    /**
     * "ordering" covers both modes, so it counts as delivery here and as pickup below.
     */
    fun isDeliveryOrderingType(): Boolean {
        return (ORDERING_TYPE_ORDERING == orderingType || ORDERING_TYPE_DELIVERY == orderingType)
    }

    fun isPickupOrderingType(): Boolean {
        return (ORDERING_TYPE_ORDERING == orderingType || ORDERING_TYPE_PICKUP == orderingType)
    }

    open val isPaymentDiscount: Boolean
        get() {
            return false
        }

    /**
     * This method calculates the points the user will earn for the current order.
     */
    open fun getPromotionRewardedPoints(points: Int): Int {
        return 0
    }

    /**
     * This method get subtotal points if not include promo.
     */
    open fun getSubTotalPointsFromTotalEarned(points: Int): Int {
        return points
    }

    /**
     * True only when the category says cashback and the object really is a CashbackPromotion.
     */
    val isCashBackPromo: Boolean
        get() = OrderPromotionFactory.CATEGORY_CASHBACK == promoCategory && this is CashbackPromotion

    companion object {
        /**
         * Ordering types for the promotion.
         */
        const val ORDERING_TYPE_DELIVERY = "delivery"
        const val ORDERING_TYPE_ORDERING = "ordering"
        const val ORDERING_TYPE_PICKUP = "pickup"

        /**
         * Payment method for the promotion.
         */
        const val PAYMENT_METHOD_CASH_ONLY = "cash"
        const val PAYMENT_METHOD_ONLINE_ONLY = "online"

        /**
         * Always rebuilds a base OrderPromotion, whatever subclass was written.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPromotion> = object : Parcelable.Creator<OrderPromotion> {
            override fun createFromParcel(`in`: Parcel): OrderPromotion {
                return OrderPromotion(`in`)
            }

            override fun newArray(size: Int): Array<OrderPromotion?> {
                return arrayOfNulls(size)
            }
        }
    }

    object OrderPromotionFactory {

        private const val CATEGORY_DISCOUNT_VALUE = "discount"
        private const val CATEGORY_POINTS_MULTIPLIER = "points_multiplier"
        const val CATEGORY_CASHBACK = "cashback"
        private const val TYPE_DISCOUNT_VALUE = "discount_value"
        private const val TYPE_DISCOUNT_PERCENTAGE = "discount_percentage"

        /**
         * Picks the concrete class from "promo_category". An unknown category returns null. A
         * missing or non-string field throws, is logged, and also yields null.
         */
        @JvmStatic
        fun create(json: JsonElement): OrderPromotion? {
            try {
                val category = json.asJsonObject.get("promo_category").asString
                if (CATEGORY_DISCOUNT_VALUE == category) {
                    return createDiscountPromotion(json)
                } else if (CATEGORY_POINTS_MULTIPLIER == category) {
                    return Gson().fromJson(json, PointsMultiplierPromotion::class.java)
                } else if (CATEGORY_CASHBACK == category) {
                    return Gson().fromJson(json, CashbackPromotion::class.java)
                }
            } catch (e: Exception) {
                Log.d("OrderPromotion.Factory", e.message!!)
            }

            return null
        }

        /**
         * Discount promotions are split by the "type" field, not "promo_type": "discount_value"
         * becomes FixedValuePromotion and "discount_percentage" becomes DiscountPromotion. Any
         * other value gives null.
         */
        private fun createDiscountPromotion(jsonObject: JsonElement): OrderPromotion? {
            try {
                val type = jsonObject.asJsonObject.get("type").asString
                if (TYPE_DISCOUNT_VALUE == type) {
                    return Gson().fromJson(jsonObject, FixedValuePromotion::class.java)
                } else if (TYPE_DISCOUNT_PERCENTAGE == type) {
                    return Gson().fromJson(jsonObject, DiscountPromotion::class.java)
                }
            } catch (e: Exception) {
                Log.d("OrderPromotion.Factory", e.message!!)
            }

            return null
        }
    }
}

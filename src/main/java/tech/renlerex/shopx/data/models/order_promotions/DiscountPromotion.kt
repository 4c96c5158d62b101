/*
 * Models a percentage-style discount that multiplies the subtotal by a rate, floors the result to
 * cents and caps it at an optional maximum, subject to a minimum subtotal threshold. The class is
 * open and its parcel constructor is protected, so subclasses can reuse the parcel layout. The
 * range fields are final, so subclasses cannot redefine them. Parceling writes the base fields and
 * then discount, maximum and minimum, and reading follows the same order.
 */
package tech.renlerex.shopx.data.models.order_promotions

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

open class DiscountPromotion : OrderPromotion, DiscountRange {
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null
    @SerializedName("max_discount_value")
    final override var maximumDiscountValue: BigDecimal? = null
    @SerializedName("min_threshold")
    final override var minimumDiscountValue: BigDecimal? = null

    constructor() : super()
    /**
     * Reads the three values in the exact order writeToParcel writes them, after super has
     * consumed the base fields.
     */
    protected constructor(parcel: Parcel) : super(parcel) {
        discountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        maximumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        minimumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
    }

    /**
     * True, unlike the cashback and points promotions.
     */
    override val isPaymentDiscount: Boolean get() = true
    /**
     * A missing threshold becomes 0 through the elvis operator, so the check passes. Otherwise a
     * threshold of 30 with a subtotal of 25 gives 1, so the result is false.
     */
    override fun validatePromotionMinValue(subtotalPrice: BigDecimal?): Boolean {
        return (minimumDiscountValue?.compareTo(subtotalPrice) ?: 0) <= 0
    }

    /**
     * Rounds with ROUND_FLOOR rather than half-up: 99.99 × 0.15 = 14.9985 becomes 14.99, and a cap
     * of 10 returns 10. A null rate or null subtotal yields zero.
     */
    override fun getPromotionDiscountValue(subTotalPrice: BigDecimal?): BigDecimal {
        return discountValue?.let { discount ->
            maximumDiscountValue?.let {
                subTotalPrice?.times(discount)?.setScale(2, BigDecimal.ROUND_FLOOR)?.min(maximumDiscountValue)
            } ?: subTotalPrice?.times(discount)?.setScale(2, BigDecimal.ROUND_FLOOR)
        } ?: BigDecimal.ZERO
    }

    /**
     * The threshold minus the subtotal; a positive result is the amount still missing.
     */
    override fun getOrderAmountMinValueDiff(subtotalPrice: BigDecimal?): BigDecimal {
        return minimumDiscountValue?.subtract(subtotalPrice) ?: BigDecimal.ZERO
    }

    override fun getPromotionRewardedPoints(points: Int): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(discountValue)
        dest.writeValue(maximumDiscountValue)
        dest.writeValue(minimumDiscountValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountPromotion> = object : Parcelable.Creator<DiscountPromotion> {
            override fun createFromParcel(parcel: Parcel): DiscountPromotion {
                return DiscountPromotion(parcel)
            }

            override fun newArray(size: Int): Array<DiscountPromotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}

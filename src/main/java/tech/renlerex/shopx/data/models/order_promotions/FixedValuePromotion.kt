/*
 * Models a fixed-amount discount that never exceeds the subtotal and applies only once the
 * subtotal reaches a threshold. Its values come from JSON through Gson or from a Parcel. The
 * parcel constructor reads the base fields and then discount, maximum and minimum, in the same
 * order writeToParcel writes them.
 */
package tech.renlerex.shopx.data.models.order_promotions

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class FixedValuePromotion : OrderPromotion, DiscountRange {
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null
    @SerializedName("max_discount_value")
    override var maximumDiscountValue: BigDecimal? = null
    @SerializedName("min_threshold")
    override var minimumDiscountValue: BigDecimal? = null

    constructor() : super()
    override val isPaymentDiscount: Boolean get() = true
    /**
     * The threshold must be set, because it is dereferenced with !!. For example, a threshold of
     * 40 with a subtotal of 40 gives compareTo 0, so the result is true.
     */
    override fun validatePromotionMinValue(subtotalPrice: BigDecimal?): Boolean {
        return minimumDiscountValue!!.compareTo(subtotalPrice) <= 0
    }

    /**
     * The fixed amount limited to the subtotal: 20 off a subtotal of 15 returns 15. A null amount
     * returns zero.
     */
    override fun getPromotionDiscountValue(subTotalPrice: BigDecimal?): BigDecimal {
        return discountValue?.min(subTotalPrice) ?: BigDecimal.ZERO
    }

    /**
     * For example, a threshold of 40 with a subtotal of 28 returns 12, the amount still missing.
     */
    override fun getOrderAmountMinValueDiff(subtotalPrice: BigDecimal?): BigDecimal {
        return minimumDiscountValue!!.subtract(subtotalPrice)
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

    /**
     * The read order must mirror writeToParcel exactly, or the fields would receive each other's
     * values.
     */
    constructor(parcel: Parcel) : super(parcel) {
        discountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        maximumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        minimumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FixedValuePromotion> {
            override fun createFromParcel(parcel: Parcel): FixedValuePromotion {
                return FixedValuePromotion(parcel)
            }

            override fun newArray(size: Int): Array<FixedValuePromotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}

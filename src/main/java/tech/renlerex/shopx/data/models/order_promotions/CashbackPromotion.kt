/*
 * Models a cashback promotion that applies a rate to the order subtotal, rounds the result to
 * cents, optionally caps it and requires a minimum subtotal. Gson fills the fields from the JSON
 * keys. Android parceling carries the same three values after the fields of OrderPromotion, so the
 * parcel constructor must read them in the order writeToParcel writes them.
 */
package tech.renlerex.shopx.data.models.order_promotions

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class CashbackPromotion : OrderPromotion, DiscountRange {
    @SerializedName("cashback_value")
    var cashbackValue: BigDecimal? = null
    @SerializedName("max_cashback_value")
    override var maximumDiscountValue: BigDecimal? = null
    @SerializedName("min_threshold")
    override var minimumDiscountValue: BigDecimal? = null

    constructor() : super()
    private constructor(parcel: Parcel) : super(parcel) {
        cashbackValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        maximumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        minimumDiscountValue = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
    }

    /**
     * Reports false, while DiscountPromotion and FixedValuePromotion report true.
     */
    override val isPaymentDiscount: Boolean get() = false
    /**
     * True when the threshold is at or below the subtotal: a threshold of 50 and a subtotal of 60
     * give compareTo -1, so the result is true.
     */
    override fun validatePromotionMinValue(subtotalPrice: BigDecimal?): Boolean {
        return minimumDiscountValue?.compareTo(subtotalPrice)!! <= 0
    }

    /**
     * The rate times the subtotal, rounded half-up to two decimals, then capped. For example,
     * 123.45 × 0.05 = 6.1725 rounds to 6.17, and a cap of 5 returns 5. With no cap the rounded
     * product is returned, and a null subtotal gives zero.
     */
    override fun getPromotionDiscountValue(subTotalPrice: BigDecimal?): BigDecimal {
        return maximumDiscountValue?.let {
            subTotalPrice?.multiply(cashbackValue)?.setScale(2, BigDecimal.ROUND_HALF_UP)?.min(it)
        } ?: subTotalPrice?.multiply(cashbackValue)?.setScale(2, BigDecimal.ROUND_HALF_UP) ?: BigDecimal.ZERO
    }

    /**
     * The amount still needed to reach the threshold: 50 − 35 = 15. The result is negative once
     * the subtotal passes the threshold and zero when no threshold is set.
     */
    override fun getOrderAmountMinValueDiff(subtotalPrice: BigDecimal?): BigDecimal {
        return minimumDiscountValue?.subtract(subtotalPrice) ?: BigDecimal.ZERO
    }

    override fun getPromotionRewardedPoints(points: Int): Int {
        return 0
    }

    /**
     * The base fields go first and then three nullable values, matching the read order of the
     * parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(cashbackValue)
        dest.writeValue(maximumDiscountValue)
        dest.writeValue(minimumDiscountValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackPromotion> = run {
            object : Parcelable.Creator<CashbackPromotion> {
                override fun createFromParcel(parcel: Parcel): CashbackPromotion {
                    return CashbackPromotion(parcel)
                }

                override fun newArray(size: Int): Array<CashbackPromotion?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

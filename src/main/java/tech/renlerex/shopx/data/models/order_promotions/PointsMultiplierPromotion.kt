/*
 * Models a promotion that gives no money discount but multiplies earned loyalty points. It has no
 * threshold, so validation always passes and the difference and discount are zero. The multiplier
 * defaults to 1, which means no extra points, and it travels in a Parcel as a single Int after the
 * base fields.
 */
package tech.renlerex.shopx.data.models.order_promotions

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class PointsMultiplierPromotion : OrderPromotion {

    @SerializedName("multiplier_value")
    var pointsMultiplierValue = 1

    constructor() : super()
    override fun getOrderAmountMinValueDiff(subtotalPrice: BigDecimal?): BigDecimal {
        return BigDecimal.ZERO
    }

    override val isPaymentDiscount: Boolean get() = false
    override fun validatePromotionMinValue(subtotalPrice: BigDecimal?): Boolean {
        return true
    }

    override fun getPromotionDiscountValue(subTotalPrice: BigDecimal?): BigDecimal {
        return BigDecimal.ZERO
    }

    /**
     * Returns only the extra points above the base: 100 points at ×3 gives 200. Multipliers of 1
     * or less give 0 through the clamp.
     */
    override fun getPromotionRewardedPoints(points: Int): Int {
        return points * Math.max(0, (pointsMultiplierValue-1))
    }

    /**
     * Recovers the base points from a total that already includes the multiplier. Integer division
     * truncates, so 300 at ×3 gives 100 and 301 also gives 100.
     */
    override fun getSubTotalPointsFromTotalEarned(totalPoints: Int): Int {
        return totalPoints/pointsMultiplierValue
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(pointsMultiplierValue)
    }

    /**
     * Reads the Int that writeToParcel appends after the base fields.
     */
    constructor(parcel: Parcel) : super(parcel) {
        pointsMultiplierValue = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointsMultiplierPromotion> {
            override fun createFromParcel(parcel: Parcel): PointsMultiplierPromotion {
                return PointsMultiplierPromotion(parcel)
            }

            override fun newArray(size: Int): Array<PointsMultiplierPromotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a shopping basket's items, promotion, delivery, wallet and outstanding amounts, and
 * derives prices and reward points from them. Callers change the item maps, promotion, fees or
 * wallet fields and then call recalculateBasketPaymentData. That call rebuilds the subtotal from
 * menu items and drops a promotion whose minimum the subtotal fails. It then computes the total,
 * and only after that computes points from the discounted price before delivery. The redemption
 * total for loyalty gifts is rebuilt separately by recalculateRedemptionPoints. The basket type,
 * set by a constructor, decides whether delivery fees join the total.
 */
package tech.renlerex.shopx.data.models.basket_models

import android.os.Parcel
import android.os.Parcelable
import app.util.calculateConvertedPoints
import app.util.calculateFollowerPoints
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.order_promotions.DiscountPromotion
import tech.renlerex.shopx.data.models.order_promotions.FixedValuePromotion
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.order_promotions.PointsMultiplierPromotion
import java.math.BigDecimal
import java.util.UUID

open class Basket : Parcelable {
    var basketId: String? = null
    /**
     * Only PICKUP_TYPE or DELIVERY_TYPE give meaning here; any other value makes both isDelivery()
     * and isPickup false, so delivery fees are never added.
     */
    private var basketType = 0
    var branchId: String? = null
    var store: Store? = null
    var deliveryAddress: DeliveryAddress? = null
    var deliveryFees: BigDecimal? = null // don't modify it manually
    var subtotalPrice: BigDecimal? = null

    //this value is applied on subtotalPrice, don't modify it manual
    var totalPrice: BigDecimal? =null

    var promotion: OrderPromotion? = null

    var subTotalRewardPoints = 0
    var followerRewardPoints = 0
    /**
     * Equals subTotalRewardPoints plus any promotion's bonus points; without a promotion the two
     * are the same.
     */
    var totalRewardPoints = 0

    var redemptionPoints = 0
    var comment: String? = null
    var appliedWalletValue: BigDecimal? = null
    private var totalWalletValue: BigDecimal? = null

    /**
     * Caps the applied amount at the current totalPrice, e.g. a total of 40 and a wallet of 50
     * apply 40; totalPrice itself is only reduced on the next recalculateTotalPrice. A null wallet
     * or null totalPrice leaves appliedWalletValue null.
     */
    fun setTotalWalletValue(totalWalletValue: BigDecimal?) {
        this.totalWalletValue = totalWalletValue
        appliedWalletValue = if (totalWalletValue != null) totalPrice?.min(totalWalletValue) else null
    }

    var outStandingValue: BigDecimal? = null
    var basketMenuItemsHashMap = HashMap<String, BasketItem>()
    var basketLoyaltyItemHashMap = HashMap<String, LoyaltyBasketItem>()

    constructor() {}
    constructor(store: Store?, branchId: String?, basketType: Int) {
        this.store = store
        basketId = UUID.randomUUID().toString()
        this.branchId = branchId
        this.basketType = basketType
        deliveryFees = null
        totalPrice = BigDecimal.ZERO
        subtotalPrice = totalPrice
        redemptionPoints = 0
        comment = null
        basketLoyaltyItemHashMap = HashMap()
        basketMenuItemsHashMap = HashMap()
        deliveryAddress = null
        subTotalRewardPoints = 0
        totalRewardPoints = 0
    }

    /**
     * Both point values come from the price after non-cashback discounts and before delivery fees.
     * followerRewardPoints keeps only the extra over the converted points, e.g. follower 30 and
     * converted 20 give 10, and stays 0 when the follower calculation returns 0. Nothing changes
     * when store is null, so earlier values remain.
     */
    private fun recalculatePoints() {
        if (store != null) {
            subTotalRewardPoints = calculateConvertedPoints(store!!, calculatePriceWithoutDeliveryFees().toDouble())
            followerRewardPoints = if (calculateFollowerPoints(store!!, calculatePriceWithoutDeliveryFees().toDouble()) == 0) {
                0
            } else {
                calculateFollowerPoints(store!!, calculatePriceWithoutDeliveryFees().toDouble()) - subTotalRewardPoints
            }
            totalRewardPoints = subTotalRewardPoints
            if (promotion != null) totalRewardPoints = (totalRewardPoints + promotion!!.getPromotionRewardedPoints(subTotalRewardPoints)) // promotion reward points...
        }
    }

    private fun recalculatePrice() {
        recalculateSubtotalPrice()
        // The subtotal must be fresh before this check, since the promotion's minimum is tested
        // against it; a cleared promotion then gives no discount in the total.
        if (!validatePromotionMinValue(promotion)) clearPromotion()
        recalculateTotalPrice()
    }

    private fun recalculateSubtotalPrice() { //update subtotal
        subtotalPrice = BigDecimal.ZERO
        for (item in basketMenuItemsHashMap.values) {
            val menuItemTotalPrice = item.totalPrice
            if (menuItemTotalPrice != null) subtotalPrice = subtotalPrice?.add(menuItemTotalPrice)
        }
    }

    /**
     * Steps run in a fixed order: discount, delivery fee, wallet, outstanding value. Example:
     * subtotal 100, discount 10 and delivery fee 5 on a delivery basket give 95; a wallet of 30
     * applies 30, leaving 65; an outstanding value of 5 leaves 60. The wallet is capped at the
     * total reached so far, so a wallet of 200 applies 95.
     */
    private fun recalculateTotalPrice() { // apply promotion discount value on subtotal
        totalPrice = subtotalPrice?.subtract(BigDecimal.ZERO)
        // if promotion is applied
        if (promotion != null && !promotion!!.isCashBackPromo) totalPrice = totalPrice?.subtract(promotion!!.getPromotionDiscountValue(subtotalPrice))
        // add delivery fees
        if (isDelivery() && deliveryFees != null) totalPrice = totalPrice?.add(deliveryFees)

        //apply wallet amount
        totalWalletValue?.let{ walletValue ->
            appliedWalletValue = totalPrice?.min(walletValue)
            totalPrice = totalPrice?.subtract(appliedWalletValue)
        }

        //apply for outstanding value
        outStandingValue?.let {
            totalPrice = totalPrice?.subtract(it)
        }
    }

    /**
     * Used for reward points and the minimum-order check: the subtotal, taken as 0 when null,
     * minus any non-cashback discount, without delivery fees, wallet or outstanding value.
     */
    fun calculatePriceWithoutDeliveryFees(): BigDecimal {
        var result = (subtotalPrice ?: BigDecimal.ZERO).subtract(BigDecimal.ZERO)
        // cashback promotions don't reduce the price
        if (promotion != null && !promotion!!.isCashBackPromo) result = result.subtract(promotion!!.getPromotionDiscountValue(subtotalPrice))
        return result
    }


    /**
     * A missing promotion counts as valid, so recalculatePrice then clears nothing.
     */
    fun validatePromotionMinValue(orderPromotion: OrderPromotion?): Boolean {
        return if (orderPromotion != null) orderPromotion.validatePromotionMinValue(subtotalPrice) else true
    }

    /**
     * Delegates to the promotion with the current subtotal; without a promotion the gap is zero.
     */
    fun getOrderAmountMinValueDiff(orderPromotion: OrderPromotion?): BigDecimal {
        return if (orderPromotion != null) orderPromotion.getOrderAmountMinValueDiff(subtotalPrice) else BigDecimal.ZERO
    }

    fun clearPromotion() {
        if (promotion != null) {
            promotion = null
        }
    }

    // constructor with delivery fees
    constructor(store: Store?, branchId: String?, basketType: Int, deliveryFees: BigDecimal?) {
        this.store = store
        basketId = UUID.randomUUID().toString()
        this.branchId = branchId
        this.basketType = basketType
        this.deliveryFees = deliveryFees
        deliveryMinValue = null
        totalPrice = BigDecimal.ZERO
        subtotalPrice = totalPrice
        redemptionPoints = 0
        comment = null
        basketLoyaltyItemHashMap = HashMap()
        basketMenuItemsHashMap = HashMap()
        deliveryAddress = null
        subTotalRewardPoints = 0
        totalRewardPoints = 0
    }

    /**
     * When non-null it gates isBasketAmountOverMinOrderValue; neither constructor gives it a
     * value.
     */
    var deliveryMinValue: BigDecimal? = null

    fun updateStore(store: Store?) {
        this.store = store
    }

    fun isDelivery(): Boolean {
        return basketType == DELIVERY_TYPE
    }

    val isPickup: Boolean
        get() = basketType == PICKUP_TYPE

    /**
     * Compares inclusively against the discounted price before delivery, so a price equal to the
     * minimum passes; with no minimum the check always passes.
     */
    fun isBasketAmountOverMinOrderValue(): Boolean {
        if (deliveryMinValue != null) {
            // validate delivery min value
            return deliveryMinValue!! <= calculatePriceWithoutDeliveryFees()
        }
        return true
    }

    /**
     * Sums quantities, whereas distinctMenuItemsCount counts map entries: 3 of one item and 1 of
     * another give 4 here and 2 there.
     */
    val allMenuItemsCount: Int
        get() { // bring total items count
            var count = 0
            for (item in basketMenuItemsHashMap.values) {
                count += item.quantity
            }
            return count
        }

    fun getAllLoyaltyItemsCount(): Int {
        var count = 0
        for (item in basketLoyaltyItemHashMap.values) count += item.quantity
        return count
    }

    val allItemsAndGiftsCount: Int
        get() = allMenuItemsCount + getAllLoyaltyItemsCount()

    val promoCode: String?
        get() = if (promotion != null && promotion != null) promotion!!.promoCode else null

    /**
     * Checks run in this order, so an online-only promotion reports "Online only" whatever its
     * kind, and a cashback promotion reports "Cashback" before its class is checked; other
     * promotion classes give an empty string.
     */
    val promoType: String
        get() = when {
            promotion == null -> "none"
            promotion!!.isOnlinePaymentOnly -> "Online only"
            promotion!!.isCashBackPromo -> "Cashback"
            promotion is PointsMultiplierPromotion -> "Points Multiplier"
            promotion is FixedValuePromotion -> "Discounted value"
            promotion is DiscountPromotion -> "Discounted percentage"
            else -> ""
        }


    /**
     * Price must be recalculated before points, because it may clear the promotion whose discount
     * and bonus points the point calculation reads.
     */
    fun recalculateBasketPaymentData() {
        recalculatePrice()
        recalculatePoints()
    }

    /**
     * Rebuilt from scratch on each call as each gift's quantity times its item's points, with a
     * missing item or missing points counting as 0, e.g. 2 gifts of 150 points give 300.
     */
    fun recalculateRedemptionPoints() {
        redemptionPoints = 0
        for (basketGiftItem in basketLoyaltyItemHashMap.values) redemptionPoints += basketGiftItem!!.quantity * (basketGiftItem!!.loyaltyItem?.points?: 0)
    }

    val distinctMenuItemsCount: Int
        get() = basketMenuItemsHashMap.size

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class BasketCreator : Parcelable.Creator<Basket> {
        override fun createFromParcel(parcel: Parcel): Basket {
            parcel.readInt()
            return Basket()
        }

        override fun newArray(size: Int): Array<Basket?> {
            return arrayOfNulls(size)
        }
    }

    companion object BasketCompanion {
        const val PICKUP_TYPE = 0
        const val DELIVERY_TYPE = 1
        @JvmField
        val CREATOR: Parcelable.Creator<Basket> = BasketCreator()
    }
}

package app.basket

import android.os.Bundle
import app.modifiers.OrderingItem
import app.modifiers.PickupOrder
import app.push.StateHolder
import app.upsell.banner.UpsellingBasketBannerDataUI
import app.util2.formatPriceWithCurrency
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.Basket
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * The one basket of the app: a process-wide holder of the current [Basket] (menu items, gifts,
 * promotion, delivery address) that every ordering screen reads and changes. There is no basket
 * until createPickupBasket or createDeliveryBasket is called; until then the lists are empty and
 * the prices zero. Every change to items, gifts or the promotion recalculates prices and points;
 * a change to the menu items, a new empty basket too, is posted to the screens as a StateHolder.
 */
class BasketManager private constructor() {

    private var basket: Basket? = null

    /** The order being paid or re-opened from order tracking, if any. */
    private var currentOrder: PickupOrder? = null

    val order: PickupOrder?
        get() = currentOrder

    private var upsellingBanner: UpsellingBasketBannerDataUI? = null
    private var upsellingListener: Any? = null

    // ---- creation ----

    fun createPickupBasket(store: Store?, branchId: String?) {
        basket = Basket(store, branchId, Basket.PICKUP_TYPE)
        recalculate()
        menuItemsChanged()
    }

    fun createDeliveryBasket(
        store: Store?,
        branchId: String?,
        deliveryFees: BigDecimal?,
        deliveryMinValue: BigDecimal?,
    ) {
        basket = Basket(store, branchId, Basket.DELIVERY_TYPE, deliveryFees).also {
            it.deliveryMinValue = deliveryMinValue
        }
        recalculate()
        menuItemsChanged()
    }

    fun setOrder(order: PickupOrder) {
        currentOrder = order
    }

    // ---- plain basket data ----

    val basketId: String?
        get() = basket?.basketId

    val branchId: String?
        get() = basket?.branchId

    val store: Store?
        get() = basket?.store

    var deliveryAddress: DeliveryAddress?
        @JvmName("currentDeliveryAddress") get() = basket?.deliveryAddress
        @JvmName("storeDeliveryAddress") set(value) {
            basket?.deliveryAddress = value
        }

    fun setDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        this.deliveryAddress = deliveryAddress
    }

    val deliveryFees: BigDecimal?
        get() = basket?.deliveryFees

    val deliveryMinValue: BigDecimal?
        get() = basket?.deliveryMinValue

    fun getComment(): String = basket?.comment ?: ""

    fun setComment(comment: String?) {
        basket?.comment = comment
    }

    val isDelivery: Boolean
        @JvmName("isDeliveryBasket") get() = basket?.isDelivery() ?: false

    fun isDelivery(): Boolean = isDelivery

    /** "delivery" or "pickup", as promotions and analytics name the ordering types. */
    val orderType: String
        get() = if (isDelivery) OrderPromotion.ORDERING_TYPE_DELIVERY else OrderPromotion.ORDERING_TYPE_PICKUP

    // ---- prices and points ----

    val subtotalPrice: BigDecimal
        @JvmName("currentSubtotalPrice") get() = basket?.subtotalPrice ?: BigDecimal.ZERO

    fun getSubtotalPrice(): BigDecimal = subtotalPrice

    val totalPrice: BigDecimal
        get() = basket?.totalPrice ?: BigDecimal.ZERO

    /** The basket total as a number for analytics. */
    val basketTotal: Double
        get() = totalPrice.toDouble()

    val isAmountOverMinOrder: Boolean
        get() = basket?.isBasketAmountOverMinOrderValue() ?: true

    val subTotalRewardPoints: Int
        get() = basket?.subTotalRewardPoints ?: 0

    val followerRewardPoints: Int
        get() = basket?.followerRewardPoints ?: 0

    val totalRewardPoints: Int
        get() = basket?.totalRewardPoints ?: 0

    /** Points taken by the gifts in the basket. */
    val redemptionPoints: Int
        get() = basket?.redemptionPoints ?: 0

    /** The store points still free for gifts once the gifts already in the basket are counted. */
    val availablePoints: Int
        get() = (store?.points ?: 0) - redemptionPoints

    // ---- menu items ----

    val menuItems: List<BasketItem>
        @JvmName("currentMenuItems") get() = basket?.basketMenuItemsHashMap?.values?.toList() ?: emptyList()

    fun getMenuItems(): List<BasketItem> = menuItems

    /** The basket lines of one menu item (one per modifier selection). */
    fun getMenuItemsFor(item: OrderingItem?): MutableList<BasketItem> {
        val result = ArrayList<BasketItem>()
        if (item == null) return result
        for (basketItem in menuItems) {
            if (basketItem.orderingItem?.id == item.id) result.add(basketItem)
        }
        return result
    }

    fun addOrUpdateMenuItem(basketItem: BasketItem?) {
        val current = basket ?: return
        val id = basketItem?.id ?: return
        current.basketMenuItemsHashMap[id] = basketItem
        recalculate()
        menuItemsChanged()
    }

    /** Adds offset to the quantity of the line with this id; a line that drops to 0 is removed. */
    fun changeMenuItemQuantity(id: String?, offset: Int) {
        val current = basket ?: return
        val item = current.basketMenuItemsHashMap[id ?: return] ?: return
        val quantity = item.quantity + offset
        if (quantity <= 0) current.basketMenuItemsHashMap.remove(id) else item.quantity = quantity
        recalculate()
        menuItemsChanged()
    }

    fun removeMenuItem(basketItem: BasketItem?) {
        val current = basket ?: return
        current.basketMenuItemsHashMap.remove(basketItem?.id ?: return)
        recalculate()
        menuItemsChanged()
    }

    val allMenuItemsCount: Int
        get() = basket?.allMenuItemsCount ?: 0

    val distinctMenuItemsCount: Int
        get() = basket?.distinctMenuItemsCount ?: 0

    // ---- loyalty items (gifts) ----

    /** Null while there is no basket. */
    val loyaltyItems: List<LoyaltyBasketItem>?
        @JvmName("currentLoyaltyItems") get() = basket?.basketLoyaltyItemHashMap?.values?.toList()

    fun getLoyaltyItems(): List<LoyaltyBasketItem>? = loyaltyItems

    fun hasLoyaltyItems(): Boolean = !loyaltyItems.isNullOrEmpty()

    /** Whether a gift of this loyalty item (by the loyalty item's own id) is in the basket. */
    fun containsLoyaltyItem(loyaltyItemId: String?): Boolean {
        return loyaltyItems?.any { it.loyaltyItem?.id == loyaltyItemId } ?: false
    }

    fun addOrUpdateLoyaltyItem(item: LoyaltyBasketItem) {
        val current = basket ?: return
        current.basketLoyaltyItemHashMap[item.id ?: return] = item
        recalculate()
    }

    /** Adds offset to the gift's quantity; a gift that drops to 0 leaves the basket. */
    fun addLoyaltyItem(item: LoyaltyBasketItem, offset: Int) {
        val current = basket ?: return
        val id = item.id ?: return
        val stored = current.basketLoyaltyItemHashMap[id] ?: item.also { it.quantity = 0 }
        stored.quantity += offset
        if (stored.quantity <= 0) current.basketLoyaltyItemHashMap.remove(id)
        else current.basketLoyaltyItemHashMap[id] = stored
        recalculate()
    }

    /** Replaces the basket's gifts with [items], the selection made in the gift sheet. */
    fun setLoyaltyItems(items: List<LoyaltyBasketItem>) {
        val current = basket ?: return
        current.basketLoyaltyItemHashMap.clear()
        items.forEach { item -> item.id?.let { current.basketLoyaltyItemHashMap[it] = item } }
        recalculate()
        menuItemsChanged()
    }

    /** Removes the gift with this basket item id. */
    fun removeLoyaltyItem(id: String) {
        val current = basket ?: return
        current.basketLoyaltyItemHashMap.remove(id)
        recalculate()
    }

    val allLoyaltyItemsCount: Int
        get() = basket?.getAllLoyaltyItemsCount() ?: 0

    val allItemsAndGiftsCount: Int
        get() = basket?.allItemsAndGiftsCount ?: 0

    fun isBasketEmpty(): Boolean = allItemsAndGiftsCount == 0

    // ---- promotion ----

    val promotion: OrderPromotion?
        get() = basket?.promotion

    val promoCode: String?
        get() = basket?.promoCode

    fun setPromotion(orderPromotion: OrderPromotion?) {
        basket?.promotion = orderPromotion
        recalculate()
    }

    fun clearPromotion() {
        basket?.clearPromotion()
        recalculate()
    }

    /** A promotion belongs to one store: opening another store's menu drops it. */
    fun resetPromotions(storeId: String?) {
        if (basket?.store?.id != storeId) clearPromotion()
    }

    fun isPromotionMinValueValid(orderPromotion: OrderPromotion?): Boolean {
        return basket?.validatePromotionMinValue(orderPromotion) ?: true
    }

    /** The amount still missing to reach the promotion's minimum, with the store's currency. */
    fun getMinValueDiffText(orderPromotion: OrderPromotion?): String {
        val diff = basket?.getOrderAmountMinValueDiff(orderPromotion) ?: BigDecimal.ZERO
        return formatPriceWithCurrency(diff, store?.countryIsoCode)
    }

    /** A promotion for "ordering" fits both types; otherwise its type must be the basket's. */
    fun isPromotionOrderingTypeValid(orderPromotion: OrderPromotion): Boolean {
        return if (isDelivery) orderPromotion.isDeliveryOrderingType() else orderPromotion.isPickupOrderingType()
    }

    // ---- upselling banner ----

    internal fun showUpsellingBanner(upsellingBanner: UpsellingBasketBannerDataUI, listener: Any?) {
        this.upsellingBanner = upsellingBanner
        this.upsellingListener = listener
    }

    // ---- saved state ----

    /** Writes the basket into outState so restoreState can bring it back after process death. */
    fun saveState(outState: Bundle) {
        val current = basket ?: return
        val state = Bundle()
        state.putString(KEY_ID, current.basketId)
        state.putString(KEY_BRANCH, current.branchId)
        state.putBoolean(KEY_DELIVERY, current.isDelivery())
        state.putParcelable(KEY_STORE, current.store)
        state.putParcelable(KEY_ADDRESS, current.deliveryAddress)
        state.putSerializable(KEY_FEES, current.deliveryFees)
        state.putSerializable(KEY_MIN_VALUE, current.deliveryMinValue)
        state.putString(KEY_COMMENT, current.comment)
        state.putParcelable(KEY_PROMOTION, current.promotion)
        state.putParcelableArrayList(KEY_ITEMS, ArrayList(current.basketMenuItemsHashMap.values))
        state.putParcelableArrayList(KEY_GIFTS, ArrayList(current.basketLoyaltyItemHashMap.values))
        state.putParcelable(KEY_ORDER, currentOrder)
        outState.putBundle(KEY_BASKET, state)
    }

    @Suppress("DEPRECATION")
    private fun restoreFrom(savedInstanceState: Bundle?) {
        // A basket still held in memory is newer than any saved copy.
        if (basket != null) return
        val state = savedInstanceState?.getBundle(KEY_BASKET) ?: return
        state.classLoader = BasketManager::class.java.classLoader
        val store = state.getParcelable<Store>(KEY_STORE)
        val branchId = state.getString(KEY_BRANCH)
        val restored = if (state.getBoolean(KEY_DELIVERY)) {
            Basket(store, branchId, Basket.DELIVERY_TYPE, state.getSerializable(KEY_FEES) as BigDecimal?).also {
                it.deliveryMinValue = state.getSerializable(KEY_MIN_VALUE) as BigDecimal?
            }
        } else {
            Basket(store, branchId, Basket.PICKUP_TYPE)
        }
        restored.basketId = state.getString(KEY_ID) ?: restored.basketId
        restored.deliveryAddress = state.getParcelable(KEY_ADDRESS)
        restored.comment = state.getString(KEY_COMMENT)
        restored.promotion = state.getParcelable(KEY_PROMOTION)
        state.getParcelableArrayList<BasketItem>(KEY_ITEMS)?.forEach { item ->
            item.id?.let { restored.basketMenuItemsHashMap[it] = item }
        }
        state.getParcelableArrayList<LoyaltyBasketItem>(KEY_GIFTS)?.forEach { item ->
            item.id?.let { restored.basketLoyaltyItemHashMap[it] = item }
        }
        currentOrder = state.getParcelable(KEY_ORDER)
        basket = restored
        recalculate()
    }

    /** Tells the screens that show the menu items (the menu, its search, the store's footer, the review). */
    private fun menuItemsChanged() {
        EventBus.getDefault().post(StateHolder())
    }

    private fun recalculate() {
        basket?.let {
            it.recalculateBasketPaymentData()
            it.recalculateRedemptionPoints()
        }
    }

    companion object {
        private const val KEY_BASKET = "basket_manager_state"
        private const val KEY_ID = "basket_id"
        private const val KEY_BRANCH = "branch_id"
        private const val KEY_DELIVERY = "is_delivery"
        private const val KEY_STORE = "store"
        private const val KEY_ADDRESS = "delivery_address"
        private const val KEY_FEES = "delivery_fees"
        private const val KEY_MIN_VALUE = "delivery_min_value"
        private const val KEY_COMMENT = "comment"
        private const val KEY_PROMOTION = "promotion"
        private const val KEY_ITEMS = "menu_items"
        private const val KEY_GIFTS = "loyalty_items"
        private const val KEY_ORDER = "order"

        private val INSTANCE: BasketManager by lazy { BasketManager() }

        val instance: BasketManager
            @JvmName("sharedInstance") get() = INSTANCE

        @JvmStatic
        fun getInstance(): BasketManager = INSTANCE

        /** Brings the basket back from a saved state if the process lost it; else keeps it. */
        @JvmStatic
        fun restoreState(savedInstanceState: Bundle?) {
            INSTANCE.restoreFrom(savedInstanceState)
        }

        @JvmStatic
        fun restore(savedInstanceState: Bundle?) = restoreState(savedInstanceState)

        @JvmStatic
        fun restoreInstance(savedInstanceState: Bundle?) = restoreState(savedInstanceState)
    }
}

/*
 * Shows the details of one past order. It reads an order id from the launching Intent, asks
 * ReorderViewModel to load it, and fills the screen from the result: status, pickup or delivery
 * location, payment method, comment, promo code, basket items and totals. The customer's phone
 * number arrives separately through CustomerViewModel's LiveData. The flag itemsExpanded is shared
 * by setupItemsList, the toggle click listener and updateItemsToggle, so the list, the arrow and
 * the "show/hide all" label stay in step. onCreate must read the id and create the view models
 * before observeViewModels runs.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.OrderHistoryBasketAdapter
import app.binding.OrderHistoryDetailsBinding
import app.errors.ErrorDispatcher
import java.math.BigDecimal
import order.FulfillmentType
import app.payment2.PaymentCard
import app.analytics.OrderStatusStyles
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.BasketTotals
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.reordering_models.ReorderItem
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder
import app.util2.CommonUtils
import app.ordering3.CustomerViewModel
import app.ordering3.ReorderViewModel

class OrderHistoryDetailsActivity : AppCompatActivity() {


    private lateinit var binding: OrderHistoryDetailsBinding

    private lateinit var viewModel: ReorderViewModel

    private var customerViewModel: CustomerViewModel? = null


    /**
     * Stays null when the Intent carries no "order_id" extra. In that case observeViewModels
     * returns early, so neither the order nor the customer phone is loaded.
     */
    private var orderId: String? = null

    /**
     * Rebuilt on every successful result by setupItemsList. The toggle listener reaches it with a
     * safe call, so it tolerates the adapter being absent.
     */
    private var adapter: OrderHistoryBasketAdapter? = null

    /**
     * Kept only in memory. It is not written to savedInstanceState, so recreating the activity
     * starts the list collapsed again.
     */
    private var itemsExpanded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OrderHistoryDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Styling and hiding the comment section only touch views, so they can run before any data
        // arrives.
        applyCardStyling()
        // Must come before observeViewModels, which reads orderId and stops if it is still null.
        readOrderIdFromIntent(intent)
        hideCommentSection()
        setupBackButton()
        // Must precede observeViewModels. viewModel is lateinit, and reading it earlier would
        // throw UninitializedPropertyAccessException.
        initViewModels()
        observeViewModels()
    }

    private fun applyCardStyling() {
        binding.addressContainer.clBackground.setBackgroundColor(
            ContextCompat.getColor(this, R.color.grey_w)
        )
        binding.addressContainer.clForeground.background =
            ContextCompat.getDrawable(this, R.drawable.rectangle_6radius_f7_round_corners)
    }

    private fun readOrderIdFromIntent(intent: Intent) {
        orderId = intent.getStringExtra("order_id")
    }

    private fun hideCommentSection() {
        binding.addressContainer.llNoDelivery.visibility = View.GONE
    }

    private fun setupBackButton() {
        binding.ivBackIcon.setOnClickListener { finish() }
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this)[ReorderViewModel::class.java]
        customerViewModel = ViewModelProvider(this)[CustomerViewModel::class.java]
    }

    private fun observeViewModels() {
        val id = orderId ?: return
        // The observer is tied to this activity's lifecycle. Loading shows the spinner; success
        // hides it, renders the order and wires the toggle; error hides it and hands the error on.
        // Each branch returns, so one emission is handled by at most one branch.
        viewModel.getReorderResult().observe(this) { resource ->
            val result = resource!!
            if (result.isLoading) {
                binding.pbLoader.visibility = View.VISIBLE
                return@observe
            }
            if (result.isSuccess) {
                binding.pbLoader.visibility = View.GONE
                showOrderDetails(result.getData())
                val reorderingItems = result.getData()!!.reorderingItems!!
                // The listener captures this exact list. A later success calls setOnClickListener
                // again, and that replaces the earlier listener.
                setupToggleButton(reorderingItems)
                return@observe
            }
            if (result.isError) {
                binding.pbLoader.visibility = View.GONE
                ErrorDispatcher.Builder().build().handleError(this, result.error)
            }
        }
        // The load request is issued after the observer is registered, so the loading, success or
        // error states it produces reach the handler above.
        viewModel.loadReorder(id)
        // The phone number is filled independently of the order result and may appear before or
        // after it.
        customerViewModel!!.getCustomer().observe(this) { customer -> showCustomerPhone(customer) }
    }

    private fun showOrderDetails(reorderOrder: ReorderOrder?) {
        if (reorderOrder == null) {
            return
        }
        showOrderStatus(reorderOrder.orderStatus)
        setOrderCode(reorderOrder.orderCode)
        showLastUpdated(reorderOrder.lastUpdatedAt)
        showOrderTypeIcon(reorderOrder.orderType)
        showPaymentMethod(reorderOrder)

        // Only an exact match with the pickup label counts as pickup. Any other value, including
        // null, takes the delivery branch.
        val isPickup: Boolean = reorderOrder.orderType == FulfillmentType.PICKUP.label
        if (isPickup) {
            binding.clDeliveryLocation.visibility = View.GONE
            binding.clPickupLocation.visibility = View.VISIBLE
            setStoreLabel(getString(R.string.pickup_from), reorderOrder.store?.name)
            showBranchName(reorderOrder.branch)
        } else {
            binding.clDeliveryLocation.visibility = View.VISIBLE
            binding.clPickupLocation.visibility = View.GONE
            setStoreLabel(getString(R.string.delivery_from), reorderOrder.store?.name)
            showDeliveryAddress(reorderOrder.branch, reorderOrder.address)
        }
        showComment(reorderOrder.comment)
        showPromoCode(reorderOrder.promoCode)

        // From here the order must carry both its items and its store.
        val reorderingItems = reorderOrder.reorderingItems!!
        setupItemsList(reorderingItems, reorderOrder.store!!)
        // The first count includes gifts and drives the label. The second counts only bought items
        // and decides whether the toggle is shown.
        showItemsCount(reorderingItems.size, countNonGiftItems(reorderingItems))
        showOrderTotals(reorderOrder)
    }

    /**
     * A status missing from the map leaves the status views as the layout defines them.
     */
    private fun showOrderStatus(status: String?) {
        val statusStyleMap = OrderStatusStyles.statusStyleMap()
        // Style entry: [icon drawable, label string, label color, icon scaleX integer]
        val statusStyle = statusStyleMap[status] ?: return
        val iconView = binding.orderDetails.statusIcon
        // The integer resource becomes the icon's horizontal scale, so a value of -1 mirrors the
        // icon and 1 leaves it as drawn.
        iconView.scaleX = resources.getInteger(statusStyle[3]).toFloat()
        iconView.setImageDrawable(ContextCompat.getDrawable(this, statusStyle[0]))
        binding.orderDetails.statusLabel.text = getString(statusStyle[1])
        binding.orderDetails.statusLabel.setTextColor(ContextCompat.getColor(this, statusStyle[2]))
    }

    private fun setOrderCode(orderCode: String?) {
        binding.orderDetails.orderIdText.text = orderCode
    }

    private fun showLastUpdated(lastUpdatedAt: Long) {
        binding.orderDetails.lastUpdatedText.text = CommonUtils.formatDateTime(lastUpdatedAt)
    }

    /**
     * Order types other than pickup and delivery leave the type icon and text unchanged.
     */
    private fun showOrderTypeIcon(orderType: String?) {
        if (orderType == FulfillmentType.PICKUP.label) {
            binding.orderDetails.typeIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_shopping_bag_christalle)
            )
            binding.orderDetails.typeText.text = getString(R.string.pickup_order_history)
            return
        }
        if (orderType == FulfillmentType.DELIVERY.label) {
            binding.orderDetails.typeIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_delivery_christalle)
            )
            binding.orderDetails.typeText.text = getString(R.string.delivery)
        }
    }

    /**
     * A null or unrecognised method falls back to cash. The combined wallet methods show the
     * wallet amount as the first title, formatted with the store's country code.
     */
    private fun showPaymentMethod(reorderOrder: ReorderOrder) {
        val paymentMethod = reorderOrder.paymentMethod
        if (paymentMethod == null) {
            showCashPayment()
            return
        }
        when (paymentMethod) {
            "online_payment_apple_pay" -> showApplePayPayment()
            "online_payment_general" -> showCardPayment(reorderOrder.paymentCard)
            "koinz_wallet" -> showWalletPayment()
            "koinz_wallet_online_general" -> showWalletCardPayment(
                reorderOrder.walletAmount,
                reorderOrder.paymentCard,
                reorderOrder.store?.countryIsoCode
            )
            "koinz_wallet_online_apple_pay" -> showWalletApplePay(
                reorderOrder.walletAmount,
                reorderOrder.store?.countryIsoCode
            )
            else -> showCashPayment()
        }
    }

    private fun showCashPayment() {
        binding.tvFirstPaymentMethodTitle.text = getString(R.string.cash)
        hidePaymentDetails()
    }

    private fun showWalletPayment() {
        binding.tvFirstPaymentMethodTitle.text = getString(R.string.koinz_wallet)
        hidePaymentDetails()
    }

    private fun showApplePayPayment() {
        binding.tvFirstPaymentMethodTitle.text = getString(R.string.apple_pay)
        hidePaymentDetails()
    }

    /**
     * The first title and the plus sign are hidden instead of filled, so only the card block
     * describes the payment. The card block's visibility is left as the layout sets it.
     */
    private fun showCardPayment(paymentCard: PaymentCard?) {
        hideCardPaymentViews()
        showPaymentCard(paymentCard)
    }

    private fun showWalletCardPayment(walletAmount: BigDecimal?, paymentCard: PaymentCard?, countryISOCode: String?) {
        showWalletAmount(walletAmount, countryISOCode)
        showPaymentCard(paymentCard)
    }

    /**
     * The order matters: hidePaymentDetails hides the plus sign and second title, then
     * showApplePayRow shows them again. Swapping the calls would leave the Apple Pay row hidden.
     */
    private fun showWalletApplePay(walletAmount: BigDecimal?, countryISOCode: String?) {
        showWalletAmount(walletAmount, countryISOCode)
        hidePaymentDetails()
        showApplePayRow()
    }

    /**
     * A null card leaves every card field as the layout defines it.
     */
    private fun showPaymentCard(paymentCard: PaymentCard?) {
        if (paymentCard == null) {
            return
        }
        setCardBrandName(paymentCard.brand)
        setCardBrandLogo(paymentCard.brand)
        setCardLast4Digits(paymentCard.last_4_digits)
        setHolderName(paymentCard.holder_name)
        setExpiryDate(paymentCard.expiry_date)
    }

    private fun setCardBrandName(brand: String?) {
        binding.tvPaymentCardProvider.text = brand
    }

    private fun setHolderName(holderName: String?) {
        binding.tvHolderName.text = holderName
    }

    private fun setExpiryDate(expiryDate: String?) {
        binding.tvExpiryDate.text = expiryDate
    }

    private fun hidePaymentDetails() {
        binding.tvPlusSignPayment.visibility = View.GONE
        binding.tvSecondPaymentMethodTitle.visibility = View.GONE
        binding.clPaymentCard.visibility = View.GONE
    }

    private fun hideCardPaymentViews() {
        binding.tvFirstPaymentMethodTitle.visibility = View.GONE
        binding.tvPlusSignPayment.visibility = View.GONE
    }

    private fun showApplePayRow() {
        binding.tvPlusSignPayment.visibility = View.VISIBLE
        binding.tvSecondPaymentMethodTitle.visibility = View.VISIBLE
        binding.tvSecondPaymentMethodTitle.text = getString(R.string.apple_pay)
    }

    /**
     * The formatted price fills the placeholder of the koinz_wallet_with_value string resource.
     */
    private fun showWalletAmount(walletAmount: BigDecimal?, countryISOCode: String?) {
        val label = String.format(
            getString(R.string.koinz_wallet_with_value),
            CommonUtils.formatPriceWithCurrency(walletAmount, countryISOCode)
        )
        binding.tvFirstPaymentMethodTitle.text = label
    }

    private fun setCardBrandLogo(brand: String?) {
        // brand must be non-null. A brand that matches no PaymentCard.Brand name shows no logo.
        when (PaymentCard.Brand.of(brand!!)) {
            PaymentCard.Brand.VISA -> binding.ivCardBrand.setImageResource(R.drawable.ic_visa_logo)
            PaymentCard.Brand.MASTERCARD -> binding.ivCardBrand.setImageResource(R.drawable.ic_mastercard)
            PaymentCard.Brand.MADA -> binding.ivCardBrand.setImageResource(R.drawable.ic_mada_logo)
            PaymentCard.Brand.MEEZA -> binding.ivCardBrand.setImageResource(R.drawable.ic_meeza)
            else -> binding.ivCardBrand.setImageDrawable(null)
        }
    }

    private fun setCardLast4Digits(last4Digits: String?) {
        val label = String.format(getString(R.string.card_last_4_digits), last4Digits)
        binding.tvCardNumber.text = label
    }

    companion object

    /**
     * The string resource receives two arguments, the country code first and then the number.
     */
    private fun showCustomerPhone(customer: Customer?) {
        if (customer == null) {
            return
        }
        binding.addressContainer.tvPhoneNumber.text = getString(
            R.string.country_code_with_phone_number,
            customer.countryCode,
            customer.phoneNumber
        )
    }

    /**
     * A missing branch or a missing name clears the text instead of leaving placeholder content.
     */
    private fun showBranchName(branch: Branch?) {
        binding.tvBranchName.text = branch?.getName() ?: ""
    }

    /**
     * The branch's detailed address and the customer's address are written to different views, and
     * each is set only when its source is non-null. For example, building "12", street "Main St",
     * floor "3" and apartment "7" give three lines: "12 Main St", then the floor label with ": 3",
     * then the apartment label with ": 7".
     */
    private fun showDeliveryAddress(branch: Branch?, deliveryAddress: DeliveryAddress?) {
        if (branch != null) {
            binding.addressContainer.tvAddress.text = branch.getDetailedAddress()
        }
        if (deliveryAddress != null) {
            val building = CommonUtils.nullToEmpty(deliveryAddress.building)
            val street = CommonUtils.nullToEmpty(deliveryAddress.street)
            val floor = CommonUtils.nullToEmpty(deliveryAddress.floor)
            val apartment = CommonUtils.nullToEmpty(deliveryAddress.apartment)
            val address = building + " " + street + "\n" +
                getString(R.string.floor) + ": " + floor + "\n" +
                getString(R.string.apartment_no) + ": " + apartment
            binding.addressContainer.tvAddressDetails.text = address
        }
    }

    /**
     * Null and empty comments both hide the whole section. A present comment only sets the text,
     * so the section's visibility relies on the layout default.
     */
    private fun showComment(orderComment: String?) {
        if (orderComment == null || orderComment == "") {
            binding.clComment.visibility = View.GONE
            return
        }
        binding.tvComment.text = orderComment
    }

    private fun setStoreLabel(orderLabel: String, storeName: String?) {
        binding.tvOrderLabel.text = orderLabel
        binding.tvStoreName.text = storeName
    }

    /**
     * Same rule as the comment: null or empty hides the promo-code container, and otherwise only
     * the text is set.
     */
    private fun showPromoCode(promo: String?) {
        if (promo == null || promo == "") {
            binding.clPromocode.visibility = View.GONE
            return
        }
        binding.tvPromocode.text = promo
    }

    /**
     * Reads itemsExpanded instead of resetting it, so a repeated success result keeps the list in
     * whatever state the user chose.
     */
    private fun setupItemsList(reorderingItems: List<ReorderItem>, store: Store) {
        val countryIsoCode = store.countryIsoCode!!
        adapter = OrderHistoryBasketAdapter(this, countryIsoCode)
        adapter!!.setItems(buildVisibleItems(reorderingItems, itemsExpanded))
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBasketItems.layoutManager = linearLayoutManager
        binding.rvBasketItems.adapter = adapter
    }

    private fun showItemsCount(itemsCount: Int, itemsBoughtCount: Int) {
        binding.tvItemsAndGiftsLabel.text = getString(R.string.items_and_gifts_count, itemsCount)
        updateItemsToggle(itemsCount, itemsBoughtCount)
    }

    /**
     * Without a promotion the subtotal points equal the earned points. With one, the promotion
     * derives the subtotal points from the earned total, and the cashback row is considered.
     */
    private fun showOrderTotals(reorderOrder: ReorderOrder) {
        val totalEarnedPoints = reorderOrder.earnedPoints
        var subTotal: Int = totalEarnedPoints
        val promotion = reorderOrder.orderPromotion
        if (promotion != null) {
            subTotal = promotion.getSubTotalPointsFromTotalEarned(totalEarnedPoints)
            showCashbackPromo(reorderOrder)
        }
        val orderTotals = BasketTotals(
            reorderOrder.orderTotalPrice,
            reorderOrder.orderSubtotalPrice,
            reorderOrder.orderPromotion,
            reorderOrder.isRedeliveryOrder,
            reorderOrder.deliveryFees,
            totalEarnedPoints,
            subTotal
        )
        binding.orderPaymentAndRewardInfoCustomView.setData(orderTotals, reorderOrder.store)
    }

    /**
     * Gifts are excluded. For example, two gifts and three bought items give 3.
     */
    private fun countNonGiftItems(reorderingItems: List<ReorderItem>): Int {
        var count = 0
        for (item in reorderingItems) {
            if (!item.isItemGift) {
                count++
            }
        }
        return count
    }

    /**
     * Each click flips the flag, then refreshes the arrow and label, then rebuilds the visible
     * list from the same captured items.
     */
    private fun setupToggleButton(reorderingItems: List<ReorderItem>) {
        binding.clViewAllItems.setOnClickListener {
            itemsExpanded = !itemsExpanded
            updateItemsToggle(reorderingItems.size, countNonGiftItems(reorderingItems))
            adapter?.setItems(buildVisibleItems(reorderingItems, itemsExpanded))
        }
    }

    /**
     * The arrow points one way at 90 degrees when expanded and the other at 270 when collapsed.
     * The toggle only appears with more than one bought item, because the collapsed list already
     * shows one. The label uses the total count, gifts included, for its plural and its number.
     */
    private fun updateItemsToggle(itemsCount: Int, itemsBoughtCount: Int) {
        if (itemsExpanded) {
            binding.ivExpandAndCollapseIcon.rotation = 90f
        } else {
            binding.ivExpandAndCollapseIcon.rotation = 270f
        }
        if (itemsBoughtCount > 1) {
            binding.clViewAllItems.visibility = View.VISIBLE
            binding.rvBasketItems.background = ContextCompat.getDrawable(this, R.color._f7f7f7)
        } else {
            binding.clViewAllItems.visibility = View.GONE
            binding.rvBasketItems.background = ContextCompat.getDrawable(this, R.drawable.rectangle_6radius_f7_round_bottom_corners)
        }
        if (itemsExpanded) {
            val initialTextForHideAllItems = CommonUtils.getQuantityText(this, R.plurals.hide_all_items, itemsCount, itemsCount)
            binding.tvViewAllItems.text = initialTextForHideAllItems
        } else {
            val initialTextForShowAllItems = CommonUtils.getQuantityText(this, R.plurals.show_all_items, itemsCount, itemsCount)
            binding.tvViewAllItems.text = initialTextForShowAllItems
        }
    }

    /**
     * Gifts always come first, sorted by ascending points. Expanded appends every bought item in
     * its original order, while collapsed appends only the first bought item. Example: [A bought,
     * G1 gift 50 points, B bought, G2 gift 20 points] gives [G2, G1, A] collapsed and [G2, G1, A,
     * B] expanded.
     */
    private fun buildVisibleItems(reorderingItems: List<ReorderItem>, isRecyclerViewExpanded: Boolean): List<Any> {
        val giftItems: MutableList<ReorderItem> = ArrayList()
        val bilableItems: MutableList<ReorderItem> = ArrayList()
        for (item in reorderingItems) {
            if (item.isItemGift) {
                giftItems.add(item)
                continue
            }
            bilableItems.add(item)
        }
        giftItems.sortWith { o1, o2 -> o1.points - o2.points }
        val displayedItems = ArrayList<ReorderItem>(giftItems)
        if (isRecyclerViewExpanded) {
            displayedItems.addAll(bilableItems)
            return displayedItems
        }
        // An empty input also has no bought items. This branch covers orders made only of gifts,
        // which then show only the gifts.
        if (reorderingItems.isEmpty() || bilableItems.isEmpty()) {
            return displayedItems
        }
        displayedItems.add(bilableItems[0])
        return displayedItems
    }

    private fun showCashbackPromo(reorderOrder: ReorderOrder) {
        val promo = reorderOrder.orderPromotion!!
        // The discount value is computed from the order subtotal by the promotion itself.
        val promoVal = promo.getPromotionDiscountValue(reorderOrder.orderSubtotalPrice)
        if (promo.isCashBackPromo) {
            // compareTo ignores BigDecimal scale, so values such as 0.00 count as zero and keep
            // the cashback row at its layout visibility.
            if (promoVal!!.compareTo(BigDecimal.ZERO) != 0) {
                binding.walletCashbackAmount.walletLayout.visibility = View.VISIBLE
                binding.walletCashbackAmount.tvWalletCashback.text = getString(
                    R.string.cashback_added_value,
                    CommonUtils.formatPriceWithCurrency(promoVal, reorderOrder.store?.countryIsoCode)
                )
            }
        }
    }
}

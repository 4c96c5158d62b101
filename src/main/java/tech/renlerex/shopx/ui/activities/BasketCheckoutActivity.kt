package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.analytics2.FirebaseEventLogger
import app.basket.BasketManager
import app.config.FeatureFlags
import app.dto.PromoErrorResponse
import app.errors.ErrorDispatcher
import app.ordering3.PaymentViewModel
import app.prefs.UserKeyValueStore
import app.request.OrderRequest
import app.result.HttpErrorResult
import app.store.details.OrderTracking
import app.util2.CommonUtils
import app.util2.formatPriceWithCurrency
import app.util2.getCurrencySymbol
import com.bumptech.glide.Glide
import com.google.gson.Gson
import follow.FollowStoreListener
import follow.FollowStoreView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment2.PaymentCard
import dialogs.PaymentMethodDialog
import payment.LastSelectedPaymentMethod
import payment.PaymentMethodsResponse
import tech.renlerex.shopx.base.view.PopUpDialogFragment
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.payment_models.PaymentDataOptions
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

/**
 * The common part of the pickup and delivery checkout screens. A screen supplies its views through
 * the abstract getters and calls the steps below from its onCreate, after its binding exists:
 * readIntentExtras, hideEditIfTracking, logViewBasket, setupCheckoutSheet, restoreSelectedPayment,
 * observeViewModelErrors, observeViewModel, bindStoreHeader, setupListeners and one of the
 * bindPaymentMethods views. Placing the order sends the basket, built by paymentRequestBuilder, to
 * the server through the payment view model; a placed order opens its tracking screen and answers
 * the screen that opened the checkout for a result (the basket review) RESULT_OK.
 */
abstract class BasketCheckoutActivity : AppCompatActivity() {

    protected var store: Store? = null
    protected var branch: Branch? = null
    protected var paymentMethodsResponse: PaymentMethodsResponse? = null
    protected var sourceOfOpen: String? = null
    protected var storyId: String? = null

    /** The customer's location as the screen that opened checkout knew it; may be null. */
    var currentLocation: Location? = null
        @JvmName("currentLocationValue") get
        protected set

    fun getCurrentLocation(): Location? = currentLocation

    /** The store being ordered from; the screen cannot work without it. */
    val storeOrThrow: Store
        @JvmName("storeOrThrowValue") get() = store ?: throw IllegalStateException("No store passed to checkout")

    fun getStoreOrThrow(): Store = storeOrThrow

    /** The branch the order goes to; the screen cannot work without it. */
    val branchOrThrow: Branch
        @JvmName("branchOrThrowValue") get() = branch ?: throw IllegalStateException("No branch passed to checkout")

    fun getBranchOrThrow(): Branch = branchOrThrow

    /** The pop-up that shows [bottomSheetFactory], the follow-store offer. */
    var popUpContainer: PopUpDialogFragment? = null
        @JvmName("popUpContainerValue") get
        @JvmName("assignPopUpContainer") set

    fun setPopUpContainer(container: PopUpDialogFragment?) {
        popUpContainer = container
    }

    val popUpContainerOrThrow: PopUpDialogFragment
        @JvmName("popUpContainerOrThrowValue") get() = popUpContainer
            ?: throw IllegalStateException("The follow pop-up was not created")

    fun getPopUpContainerOrThrow(): PopUpDialogFragment = popUpContainerOrThrow

    /** The follow-store offer shown in the reward pop-up; following closes the pop-up. */
    @get:JvmName("bottomSheetFactoryValue")
    val bottomSheetFactory: FollowStoreView by lazy {
        FollowStoreView(this).setListener(object : FollowStoreListener {
            override fun onFollowClicked() {
                paymentViewModel.loadStoreCards(storeOrThrow.id, true)
                popUpContainer?.dismiss()
            }

            override fun onDismiss() {
                popUpContainer?.dismiss()
            }
        })
    }

    fun getBottomSheetFactory(): FollowStoreView = bottomSheetFactory

    /** Created on first use, so readIntentExtras must have set the store before. */
    protected val paymentViewModel: PaymentViewModel by viewModel { parametersOf(storeOrThrow) }

    private val userKeyValueStore: UserKeyValueStore by inject()

    // ---- the screen's views ----

    abstract fun isDeliveryMode(): Boolean
    abstract fun getCardView(): BasketCheckoutCardCustomView
    abstract fun getPaymentMethodView(): BasketCheckoutPaymentMethodCustomView
    abstract fun getPromoView(): BasketCheckoutPromoCustomView
    abstract fun getPlaceOrderCard(): CardView
    abstract fun getBackButton(): ImageView
    abstract fun getStoreImageView(): ImageView
    abstract fun getBottomBar(): LinearLayout
    abstract fun getOrderingButton(): OrderingButtonCustomView
    abstract fun getBillSummaryView(): OrderingBillSummaryCustomView
    abstract fun getRewardSummaryView(): OrderRewardSummaryView
    abstract fun getScrollView(): ScrollView
    abstract fun getTotalView(): TextView
    abstract fun getStoreBranchView(): TextView

    // ---- steps the screens call from onCreate ----

    /** Reads the launch data the screens' intent factories write. */
    open fun readIntentExtras() {
        val extras = intent ?: return
        store = extras.getParcelableExtra("store")
        branch = extras.getParcelableExtra("branch")
        currentLocation = extras.getParcelableExtra("current_location")
        paymentMethodsResponse = extras.getParcelableExtra("payment_methods")
        sourceOfOpen = extras.getStringExtra("source")
        storyId = extras.getStringExtra("story id")
    }

    fun getUserPreferences(): UserKeyValueStore = userKeyValueStore

    /** An order that is already being tracked cannot be edited: the promo code is hidden. */
    protected fun hideEditIfTracking() {
        if (BasketManager.getInstance().order != null) {
            getPromoView().visibility = View.GONE
        }
    }

    protected fun logViewBasket() {
        val bundle = Bundle().apply {
            putString("store_id", store?.id)
            putString("basket_id", BasketManager.getInstance().basketId)
            putString("source", sourceOfOpen)
        }
        FirebaseEventLogger.logEvent(this, if (isDeliveryMode()) "view_delivery_basket" else "view_pickup_basket", bundle)
    }

    /** Fills the basket card, the bill summary, the order button and the points box with the basket's totals, counts and points, and the promo box with its kept code. */
    protected fun setupCheckoutSheet() {
        val basket = BasketManager.getInstance()
        getPromoView().setPromo(basket.promotion)
        val countryCode = store?.countryIsoCode
        getCardView().setValueText(formatPriceWithCurrency(basket.totalPrice, countryCode))
        getTotalView().text = formatPriceWithCurrency(basket.totalPrice, countryCode)
        getBillSummaryView().setBill(OrderingBillSummaryCustomView.BillWrapper().apply {
            subtotal = basket.subtotalPrice
            total = basket.totalPrice
            // A cashback leaves the total as it is: the bill shows it in its cashback row, not as a discount.
            discount = basket.promotion?.takeUnless { it.isCashBackPromo }?.getPromotionDiscountValue(basket.subtotalPrice)
            promotion = basket.promotion
            currency = countryCode
            tax = basket.deliveryFees
            taxApplied = basket.isDelivery
        })
        getOrderingButton().setAmountAndBadge(
            basket.totalPrice, countryCode, basket.allMenuItemsCount, basket.allLoyaltyItemsCount
        )
        // The points the basket earns, as the basket review's reward summary shows them.
        getRewardSummaryView().bind(OrderRewardSummaryView.RewardData().apply {
            earnedPoints = basket.subTotalRewardPoints
            totalPoints = basket.totalRewardPoints
            promotion = basket.promotion
            extraPoints = basket.followerRewardPoints
        }, FeatureFlags.rewardConfig().rewardText(), basket.store?.isFollowed ?: false)
    }

    /** Brings back the payment method chosen before the screen was recreated. */
    open fun restoreSelectedPayment(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(KEY_PAYMENT_METHOD)?.let { paymentViewModel.paymentMethod = it }
    }

    protected fun observeViewModelErrors() {
        paymentViewModel.errors.observe(this) { error ->
            getOrderingButton().enable()
            Toast.makeText(this, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /** A placed order opens its tracking; a refused one shows why and lets the customer try again. */
    protected fun observeViewModel() {
        paymentViewModel.createOrderResult.observe(this) { result ->
            when {
                result.isLoading -> getOrderingButton().disable()
                result.isSuccess -> result.getData()?.let { onOrderPlaced(it) }
                result.isError -> {
                    getOrderingButton().enable()
                    ErrorDispatcher.Builder().build().handleError(this, result.error)
                }
            }
        }
        // A promotion the server accepts goes into the basket if the basket meets its rules; a
        // refusal shows the server's message under the code.
        paymentViewModel.promotionResult.observe(this) { result ->
            if (result.isSuccess) result.getData()?.let {
                if (paymentViewModel.applyPromotion(it)) setupCheckoutSheet()
            }
            if (result.isError) {
                val refusal = (result.error as? HttpErrorResult)?.errorBody?.let {
                    runCatching { Gson().fromJson(it.charStream(), PromoErrorResponse::class.java) }.getOrNull()
                }
                getPromoView().showPromoError(refusal?.localized_message, refusal?.en_message, refusal?.error_code)
            }
        }
        paymentViewModel.messageLiveData.observe(this) { getPromoView().showPromoError(it.resolve(this)) }
        // The saved cards the cards sheet lists (cards2) reach cardsResult only while it is observed.
        paymentViewModel.cardsResult.observe(this) {}
    }

    private fun onOrderPlaced(body: com.google.gson.JsonObject) {
        val order = paymentViewModel.parseOrderResponse(body)
        // The placed order leaves an empty basket of the same store and branch, as the basket review empties it; an order
        // whose card was refused keeps the basket, which the payment failure's Try again opens the checkout for again.
        val basket = BasketManager.getInstance()
        when {
            body.getAsJsonObject("order")?.get("status")?.asString == OrderTracking.REJECTED_FOR_PAYMENT_FAILURE -> {}
            basket.isDelivery -> basket.createDeliveryBasket(basket.store, basket.branchId, basket.deliveryFees, basket.deliveryMinValue)
            else -> basket.createPickupBasket(basket.store, basket.branchId)
        }
        CustomerTrackingActivity.setOrder(order)
        CustomerTrackingActivity.setStore(store)
        startActivity(Intent(this, CustomerTrackingActivity::class.java))
        setResult(RESULT_OK)
        finish()
    }

    /** The store's image and the branch name in the header. */
    open fun bindStoreHeader() {
        getStoreBranchView().text = CommonUtils.selectLocalizedText(branch?.enName, branch?.arName)
        store?.storeImage?.let { Glide.with(this).load(it).into(getStoreImageView()) }
    }

    open fun setupListeners() {
        getBackButton().setOnClickListener { finish() }
        getPlaceOrderCard().setOnClickListener { proceedCheckout() }
        getOrderingButton().setOnClickListener { proceedCheckout() }
        getPromoView().setOnApplyListener {
            getPromoView().showApplyingState()
            paymentViewModel.applyPromotionCode(getPromoView().getCurrentPromo(), if (isDeliveryMode()) "delivery" else "pickup")
        }
        getPromoView().setOnClearListener {
            paymentViewModel.clearPromotion()
            setupCheckoutSheet()
        }
    }

    /** Whether the screen shows the rounded-corner payment methods (bindPaymentMethodsRoundedCorner). */
    private var roundedCorners = false

    /** The card the order is paid with when the method is online payment. */
    private var selectedCard: PaymentCard? = null

    /** The payment method rows' taps: a card is added or changed in the cards sheet. */
    private val paymentMethodsListener = object : BasketCheckoutPaymentMethodCustomView.OnInteractionsListener {
        override fun onCashSelected() = paymentViewModel.onPaymentMethodSelected(LastSelectedPaymentMethod.cash())
        override fun onWalletSelected() = paymentViewModel.onPaymentMethodSelected(LastSelectedPaymentMethod.wallet())
        override fun onCardSelected(card: PaymentCard?) {
            paymentViewModel.onPaymentMethodSelected(LastSelectedPaymentMethod.onlinePayment(card))
            selectedCard = card
            if (card == null) showCards()
        }
        override fun onChangeCardClicked() = showCards()
        override fun onRemoveCardClicked() = showCards()
    }

    /** The saved cards, with adding a card; a card picked there is the one the order is paid with. */
    private fun showCards() {
        val lastCard = selectedCard.takeIf { paymentViewModel.paymentMethod == OrderRequest.PaymentData.ONLINE_PAYMENT_METHOD }
        PaymentMethodDialog.newInstance(store?.id, paymentViewModel.cards2?.filterNotNull()?.let { ArrayList(it) }, lastCard?.id,
            object : PaymentMethodDialog.OnCardChangedListener {
                override fun onCardSelected(paymentCard: PaymentCard) {
                    // A card added in the sheet joins the cards it lists when opened again; a listed one is not added twice.
                    if (paymentViewModel.cards2.orEmpty().none { it?.id == paymentCard.id }) paymentViewModel.addCard(paymentCard)
                    paymentViewModel.onPaymentMethodSelected(LastSelectedPaymentMethod.onlinePayment(paymentCard))
                    selectedCard = paymentCard
                    if (roundedCorners) getPaymentMethodView().apply { setLastSelectedCardRoundedCorner(paymentCard); selectRoundedCornersOnlinePayment() }
                    else getPaymentMethodView().apply { setLastSelectedCardBaseView(paymentCard); selectOnlinePayment() }
                }
            }).show(supportFragmentManager, PaymentMethodDialog.LOG_TAG)
    }

    /** Card is offered where the store takes it (its payment methods list "online"); the wallet shows the customer's balance and can't be picked without one; cash is preselected unless a method was restored. */
    protected fun bindPaymentMethodsBaseView() {
        val view = getPaymentMethodView()
        view.setOnInteractionsListener(paymentMethodsListener)
        val methods = paymentMethodsResponse
        view.showKoinzWalletBalance(methods?.walletValue, store?.countryIsoCode)
        if (methods?.hasOnline() == true) view.setLastSelectedCardBaseView(methods.lastSelectedMethod?.paymentCard)
        else view.showNotSupportedOnlinePayment(storeOrThrow, methods?.lastSelectedMethod)
        if (paymentViewModel.paymentMethod == null) view.selectCash()
    }

    protected fun bindPaymentMethodsRoundedCorner() {
        roundedCorners = true
        val view = getPaymentMethodView()
        view.setOnInteractionsListener(paymentMethodsListener)
        val methods = paymentMethodsResponse
        view.showRoundedCornersWalletBalance(methods?.walletValue, store?.countryIsoCode)
        if (methods?.hasOnline() == true) view.setLastSelectedCardRoundedCorner(methods.lastSelectedMethod?.paymentCard)
        else view.showNotSupportedOnlinePaymentInRoundedCorners(storeOrThrow, methods?.lastSelectedMethod)
        if (paymentViewModel.paymentMethod == null) view.selectRoundedCornersCash()
    }

    /** Sends the order; the answer arrives through observeViewModel. */
    open fun proceedCheckout() {
        getOrderingButton().disable()
        paymentViewModel.createOrder(paymentRequestBuilder().build(), isDeliveryMode())
    }

    /** The order request; the pickup screens add the arrival time and travel mode. */
    open fun paymentRequestBuilder(): OrderRequest.OrderRequestBuilder = buildCheckoutRequest()

    /** The basket as an order request: store, branch, items, gifts, promo code, comment, the chosen payment method and place. */
    protected fun buildCheckoutRequest(): OrderRequest.OrderRequestBuilder {
        val basket = BasketManager.getInstance()
        val builder = OrderRequest.OrderRequestBuilder()
            .setStoreId(store?.id)
            .setBranchId(branch?.id)
            .setBasketId(basket.basketId)
            .setMenuItems(basket.menuItems)
            .setLoyaltyItems(basket.getLoyaltyItems())
            .setPromoCode(basket.promotion?.promoCode)
            .setComment(basket.getComment())
            .setTotalInvoices(basket.totalPrice)
            .setStoryId(storyId)
        when (paymentViewModel.paymentMethod) {
            OrderRequest.PaymentData.ONLINE_PAYMENT_METHOD -> builder.setPaymentMethodOnlinePayment(
                PaymentDataOptions.PaymentDataOptionsBuilder().setPaymentCardId(selectedCard?.id)
                    .setPaymentGateway(selectedCard?.payment_gateway).build()
            )
            OrderRequest.PaymentData.KOINZ_WALLET_METHOD -> builder.setPaymentMethodWallet(
                PaymentDataOptions.PaymentDataOptionsBuilder().setKoinzWalletAmount(basket.totalPrice).build()
            )
            else -> builder.setPaymentMethodCash()
        }
        currentLocation?.let { builder.setLat(it.latitude).setLng(it.longitude) }
        return builder
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PAYMENT_METHOD, paymentViewModel.paymentMethod)
        BasketManager.getInstance().saveState(outState)
    }

    companion object {
        private const val KEY_PAYMENT_METHOD = "selected_payment_method"

        /** The request code the basket review opens a checkout with; a placed order answers it RESULT_OK. */
        const val CHECKOUT_REQUEST_CODE = 180

        /** True when a checkout opened with [CHECKOUT_REQUEST_CODE] placed its order. */
        fun isOrderPlaced(resultCode: Int, requestCode: Int): Boolean =
            resultCode == RESULT_OK && requestCode == CHECKOUT_REQUEST_CODE
    }
}

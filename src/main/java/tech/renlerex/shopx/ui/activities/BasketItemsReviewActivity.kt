/*
 * Shows the basket held by the BasketManager singleton for one store and branch, and lets the user
 * edit the order comment, remove items, manage gifts, follow the store and go on to checkout.
 * onCreate reads the store, branch and related extras from the intent, restores basket state, logs
 * the screen view, builds the lists, binds listeners and subscribes to the view model's LiveData
 * streams. The checkout button starts a chain: an optional delivery-address lookup, then two
 * parallel requests (branch service availability and cart). Each observer sets a flag, and the
 * checkout screen opens only when both flags are set. Basket changes arrive as StateHolder events
 * on EventBus, and onEventFired redraws the screen from them. The activity is registered for these
 * events only between onResume and onPause.
 */
package tech.renlerex.shopx.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.adapter.BasketAdapter
import app.ui.adapter.BasketLoyaltyAdapter
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.ui.base.BaseViewModelActivity
import app.basket.BasketManager
import app.config.FeatureFlags
import app.dao.LoyaltyItemDao
import app.binding.ActivityBasketItemsReviewBinding
import dialogs.DeleteItemBottomSheet
import dialogs.GiftBasketBottomSheet
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import dialogs.StoreInfoDialog
import app.dto.Polygon
import app.errors.ErrorDispatcher
import error.handling.NetworkErrorHandler
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.push.StateHolder
import app.variant.Variant
import follow.FollowStoreListener
import follow.FollowStoreView
import org.json.JSONObject as GeoJsonObject
import reward.RewardHandler
import app.analytics.AnalyticsTargets
import app.analytics.LoadingDialog
import org.json.JSONObject as AnalyticsEventParams
import app.callbacks.ConfirmListener
import app.callbacks.FilterDialogListener
import app.callbacks.MessageListener
import payment.PaymentMethodsResponse
import data.resource.Resource
import app.analytics3.EventValue
import ui.swipe.SwipeToDeleteCallback
import tracking.UpsellingTracker
import app.store.details.BranchTravelDetails
import app.upsell.banner.UpsellingBasketBannerDataUI as UpsellingBasketBannerData
import app.util2.CommonUtils
import app.ordering3.DeliveryAddressViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.PopUpDialogFragment
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.activities.map.MapsActivity
import tech.renlerex.shopx.ui.address.AddAddressActivity
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView

import java.util.Locale

/**
 * Uses the loader callbacks to learn whether the store has any loyalty items available.
 * MessageListener receives the choice made in StoreInfoDialog. The remaining listener callbacks
 * have empty bodies.
 */
class BasketItemsReviewActivity : BaseViewModelActivity<DeliveryAddressViewModel>(),
        LoaderManager.LoaderCallbacks<List<LoyaltyItem>>,
        MessageListener, FilterDialogListener {

    /**
     * Only ever set to true, in onLoadFinished, and only when the loader returns at least one
     * item.
     */
    private var hasLoyaltyItemsFlag = false
    /**
     * One of the two readiness flags read by tryProceedCheckout. The cartResource observer sets it
     * on success, and opening checkout clears it.
     */
    private var deliveryInfoReceived = false

    /**
     * The cart response from loadCart. It is handed unchanged to whichever checkout screen opens.
     */
    private var selectedDeliveryInfo: PaymentMethodsResponse? = null

    /**
     * Replaced each time the remove dialog opens, so it always captures the item shown in the
     * latest dialog.
     */
    private var choiceDialogListener: MessageListener? = null
    /**
     * Assigned in setupViews, before any gift sheet or item detail dialog can be opened and read
     * it.
     */
    private lateinit var deleteLastBasketItemListener: ConfirmListener
    private lateinit var binding: ActivityBasketItemsReviewBinding
    /**
     * Assigned only when the reward summary is tapped. Both dismiss paths, followStoreView's
     * onDismiss and the follow success handler, rely on that tap having happened first.
     */
    private lateinit var popUpContainer: PopUpDialogFragment
    /**
     * Comes from the intent and defaults to true when the extra is absent.
     */
    private var hasOnlineGiftRedeem = false
    private lateinit var store: Store
    private lateinit var branch: Branch
    /**
     * Null when the intent carries no banner data, and in that case the banner stays hidden.
     */
    private var upsellingBannerData: UpsellingBasketBannerData? = null
    private var storyId: String? = null

    /**
     * Renames the property getter on the JVM so it does not clash with the overridden
     * getViewModel() function.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: DeliveryAddressViewModel by viewModel {
        // The parameters are evaluated when the view model is first created, so branch and
        // deliverySubDistrict must already be read. The first access is getCustomerName in
        // updateGiftsList, which runs from setupViews after readIntentExtras.
        parametersOf(deliverySubDistrict?.id, branch.id)
    }

    /**
     * Built lazily on the first reward tap. Following the store reloads the follow status, and the
     * result comes back through followResource.
     */
    private val followStoreView: FollowStoreView by lazy {
        FollowStoreView(this).setListener(object : FollowStoreListener {
            override fun onFollowClicked() {
                refreshLoyaltyPoints()
            }

            override fun onDismiss() {
                popUpContainer.dismiss()
            }
        })
    }

    /**
     * The gift prompt needs all three conditions to hold. For example, redemption is available,
     * the loader found 3 store items and the basket holds no gifts, so the prompt is visible. Once
     * a gift is added, the next redraw hides it.
     */
    private fun updateLoyaltyVisibility() {
        if (hasOnlineGiftRedeem && hasLoyaltyItemsFlag && !BasketManager.getInstance().hasLoyaltyItems()) {
            binding.clYouHaveAGift.container.visibility = View.VISIBLE
        } else {
            binding.clYouHaveAGift.container.visibility = View.GONE
        }
    }

    private var currentLocation: Location? = null
    private var branchTravelTimeDetails: BranchTravelDetails? = null

    private var deliverySubDistrict: DeliverySubDistrict? = null

    private var giftsAdapter: BasketLoyaltyAdapter? = null

    private var basketItemsAdapter: BasketAdapter? = null

    /**
     * Fires two asynchronous requests: service availability, which answers on validationResource,
     * and cart, which answers on cartResource. The two flags in tryProceedCheckout make the order
     * of the responses irrelevant.
     */
    private fun refreshBasket() {
        updateStoreInfo()
        updateBasketBranch()
    }

    /**
     * Runs from onCreate and onResume. It redraws the header, summaries, button and layout but not
     * the item lists. onEventFired does the full redraw.
     */
    private fun refreshAllViews() {
        val basketManager = BasketManager.getInstance()
        // Formats the minimum order value followed by a space and the currency symbol for the
        // store's country.
        binding.tvMinOrderAmount.text = String.format(
            getString(R.string.missing_from_minimum_order_value),
            basketManager.deliveryMinValue?.toString() + ' ' + CommonUtils.getCurrencySymbol(
                store.countryIsoCode
            )
        )

        loadStoreImage()
        updateDeliveryLabel(basketManager.isDelivery)
        updateBillSummary(basketManager)
        updateRewardSummary(basketManager)

        updateCheckoutButton(basketManager)
        updateDeliveryLayout(basketManager.isAmountOverMinOrder)
    }

    /**
     * Only logs analytics. The navigation itself starts from checkDeliveryAndRefresh, which the
     * checkout button calls right after this.
     */
    private fun proceedToCheckout() {
        FirebaseEventLogger.logEvent(
            this,
            AnalyticsTargets.targetNames["TARGET_PICKUP_BASKET_PROCEED"],
            Bundle()
        )

        val basketManager: BasketManager = BasketManager.getInstance()
        // True only for a comment that is neither null nor empty.
        val isComment = basketManager.getComment() != null && basketManager.getComment() != ""
        val isPromo = basketManager.promotion != null
        val deliveryMode = basketManager.isDelivery()
        val store_id = basketManager.basketId
        // Falls back to an empty string when the basket has no store.
        val store_name = if (basketManager.store != null) basketManager.store!!.enName else ""

        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.proceedOnBasketEvent(
                    isComment,
                    isPromo,
                    deliveryMode,
                    store_name,
                    store_id
                )
            )
    }

    /**
     * Sends two events built from the same basket and store values. storyId may be null when the
     * intent carried none.
     */
    private fun trackScreenView() {
        val basketManager: BasketManager = BasketManager.getInstance()
        val branch_name = branch.enName
        val isComment =
            basketManager.getComment() != null && !basketManager.getComment().isEmpty()
        val store_id = store.id
        val store_name = store.enName
        val store_arName = store.enName
        val store_ar_name = store.arName


        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.viewedBasketEvent(
                    basketManager.isDelivery(),
                    store_id,
                    store_name,
                    store_arName,
                    store_ar_name,
                    basketManager.basketId,
                    basketManager.subtotalPrice,
                    branch_name,
                    isComment,
                    storyId
                )
            )

        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.viewedBasketFirebaseEvent(
                    basketManager.isDelivery,
                    store_id,
                    isComment,
                    basketManager.basketId,
                    basketManager.subtotalPrice,
                    basketManager.branchId,
                    branch_name,
                    storyId, store_arName
                )
            )

    }

    /**
     * Called with the result of the add-address or map screen. It logs the selection, hands the
     * address to the view model, restarts the availability and cart checks, and then stores the
     * address in the basket.
     */
    private fun handleAddressSelected(deliveryAddress: DeliveryAddress?) {
        trackStoreSelected()
        viewModel.updateDeliveryAddress(deliveryAddress)
        refreshBasket()
        applyDeliverySubDistrict(deliveryAddress)


    }

    /**
     * A delivery basket without a passed address validation first asks for the customer's last
     * address in the zone; without one the zone's polygon leads to the map or the add-address
     * screen. Otherwise the availability and cart checks start at once.
     */
    private fun checkDeliveryAndRefresh() {
        // A pickup basket, or a delivery basket whose address already passed validation, goes
        // straight to the two checks.
        if (BasketManager.getInstance().isDelivery && !viewModel.isValidationPassed()) {
            fetchDeliveryAddresses()
        } else {
            refreshBasket()
        }
    }

    /**
     * Seeds a new address with the sub-district passed in the intent.
     */
    private fun openAddAddress() {
        val branchLocationAddress = DeliveryAddress(deliverySubDistrict)
        AddAddressActivity.startEdit(this, branchLocationAddress, store, false)
    }

    /**
     * Proceeds with checkout based on current basket type
     */
    private fun showCheckout() {
        if (BasketManager.getInstance().isDelivery) {
            showDeliveryCheckout()
        } else {
            showPickupCheckout()
        }
    }

    /**
     * With no delivery address in the view model, nothing opens. The remote feature flag picks the
     * checkout screen, and only the newer screen also receives storyId.
     */
    private fun showDeliveryCheckout() {
        if (viewModel.deliveryAddress != null) {
            if (viewModel.getIsRemoteFeatureEnabled()) {
                startActivityForResult(
                    NewBasketCheckoutDeliveryActivity.createIntent(
                        this,
                        store,
                        branch,
                        viewModel.location,
                        selectedDeliveryInfo,
                        "openFromBasketReview", storyId
                    ), BasketCheckoutActivity.CHECKOUT_REQUEST_CODE
                )
            } else {
                startActivityForResult(
                    BasketCheckoutDeliveryActivity.createIntent(
                        this,
                        store,
                        branch,
                        viewModel.location,
                        selectedDeliveryInfo,
                        "openFromBasketReview"
                    ), BasketCheckoutActivity.CHECKOUT_REQUEST_CODE
                )
            }
        }
    }


    /**
     * The string is parsed as a JSON object. Anything that does not parse throws JSONException and
     * sends the user to the add-address screen instead of the map.
     */
    private fun openMapsWithPolygon(polygon: String?) {
        try {
            // Validates the polygon before the map is opened
            GeoJsonObject(polygon)
            val branchLocationAddress = DeliveryAddress(deliverySubDistrict)
            MapsActivity.startForActivity(this, store, polygon!!, branchLocationAddress)
        } catch (e: JSONException) {
            openAddAddress()
        }

    }

    /**
     * Forwards the location and travel details from the intent. As with delivery, the remote flag
     * picks which checkout screen opens and whether storyId is passed.
     */
    private fun showPickupCheckout() {
        if (viewModel.getIsRemoteFeatureEnabled()) {
            startActivityForResult(
                NewBasketCheckoutPickupActivity.create(
                    this,
                    store,
                    branch,
                    currentLocation,
                    branchTravelTimeDetails,
                    selectedDeliveryInfo,
                    "openFromBasketReview", storyId
                ), BasketCheckoutActivity.CHECKOUT_REQUEST_CODE
            )
        } else {
            startActivityForResult(
                BasketCheckoutPickupActivity.createIntent(
                    this,
                    store,
                    branch,
                    currentLocation,
                    branchTravelTimeDetails,
                    selectedDeliveryInfo,
                    "openFromBasketReview"
                ), BasketCheckoutActivity.CHECKOUT_REQUEST_CODE
            )
        }
    }

    /**
     * Reads required data from the previous activity
     */
    private fun readIntentExtras() {
        // store and branch are required. The !! throws if the caller did not put them in the
        // intent.
        if (intent != null) {
            store = intent.getParcelableExtra("store")!!
            branch = intent.getParcelableExtra("branch")!!
            currentLocation = intent.getParcelableExtra("current_location")
            branchTravelTimeDetails = intent.getParcelableExtra("branch_travel_time_details")
            deliverySubDistrict = intent.getParcelableExtra("delivery_sub_district")
            hasOnlineGiftRedeem = intent.getBooleanExtra("has_online_gift_redeem_available", true)
            storyId = intent.getStringExtra("story id")
            upsellingBannerData = intent.getParcelableExtra("upselling basket banner data")
        }
    }

    /**
     * Three request/result pairs are routed here: a new address from the add-address screen (only
     * when data is present), a point picked on the map, and a placed order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (AddAddressActivity.isAddResult(resultCode, requestCode) && intent != null) {
            handleAddressSelected(AddAddressActivity.getDeliveryAddress(intent))
        } else if (MapsActivity.isLocationSelected(resultCode, requestCode)) {
            handleAddressSelected(MapsActivity.getDeliveryAddressResult(intent))
        } else if (BasketCheckoutActivity.isOrderPlaced(resultCode, requestCode)) {
            // The basket was ordered and emptied: the review leaves, as it does when emptied here.
            finish()
        }
    }

    /**
     * Overwrites the address's sub-district with the one from the intent before storing it. A null
     * address is stored as null.
     */
    private fun applyDeliverySubDistrict(deliveryAddress: DeliveryAddress?) {
        deliveryAddress?.deliverySubDistrict = deliverySubDistrict
        BasketManager.getInstance().setDeliveryAddress(deliveryAddress)
    }

    /**
     * Only switches the label and icon for delivery baskets. For pickup, the layout's own values
     * stay.
     */
    private fun updateDeliveryLabel(isDelivery: Boolean) {
        if (isDelivery) {
            binding.tvBasketType.text = getString(R.string.delivery_name)
            binding.ivBasketType.setImageResource(R.drawable.ic_basket_delivery)
        }
    }

    /**
     * The bottom padding leaves room for whichever bar is visible: the checkout button (_47sdp) or
     * the shorter minimum-order strip (_26sdp).
     */
    private fun updateDeliveryLayout(isAboveMinOrder: Boolean) {
        if (isAboveMinOrder) {
            binding.clMinOrderAmount.visibility = View.GONE
            binding.orderingButtonCustomView.visibility = View.VISIBLE
            binding.nsvBasketContent.setPadding(
                0,
                0,
                0,
                resources.getDimension(R.dimen._47sdp).toInt()
            )
        } else {
            binding.clMinOrderAmount.visibility = View.VISIBLE
            binding.orderingButtonCustomView.visibility = View.GONE
            binding.nsvBasketContent.setPadding(
                0,
                0,
                0,
                resources.getDimension(R.dimen._26sdp).toInt()
            )
        }
    }

    /**
     * Transparent placeholder and error drawables mean a failed or slow image load shows nothing
     * instead of a broken image.
     */
    private fun loadStoreImage() {
        Glide
            .with(this)
            .load("https://api-core.example//" + store.storeImage)
            .error(R.color.transparent)
            .placeholder(R.color.transparent)
            .into(binding.ivStoreImage)

        binding.tvStoreName.text = store.name

    }

    /**
     * The loader reads the loyalty items the store makes available, using the store's id and
     * points, through the app database's loyalty item DAO.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<LoyaltyItem>> {
        val db = AppDatabase.getInstance(this)
        val dao = db.getLoyaltyItemDao()
        return StoreLoyaltyItemsLoader(this, store, dao)
    }

    /**
     * An empty result leaves the flag as it was and changes no view.
     */
    override fun onLoadFinished(loader: Loader<List<LoyaltyItem>>, data: List<LoyaltyItem>) {
        if (data.isNotEmpty()) {
            hasLoyaltyItemsFlag = true
            updateLoyaltyVisibility()
        }
    }

    override fun onLoaderReset(loader: Loader<List<LoyaltyItem>>) {
    }

    /**
     * Connects five view model streams. locationResource and validationResource consume their
     * success value once, so a redelivered value (for example after rotation) does not repeat the
     * action.
     */
    private fun observeViewModel() {
        viewModel.locationResource
            .observe(this) { wrapperResource: Resource<DeliveryAddressViewModel.AddressLocationWrapper>? ->
                if (wrapperResource!!.isLoading) {
                    LoadingDialog.showLoading(this)
                } else if (wrapperResource.isSuccess && !wrapperResource.isConsumed) {
                    val wrapper = wrapperResource.consume()
                    if (wrapper != null) {
                        val deliveryAddress = wrapper.deliveryAddress
                        if (deliveryAddress != null) {
                            refreshBasket()
                            applyDeliverySubDistrict(deliveryAddress)
                        } else {
                            viewModel.loadSubDistrict()
                        }
                    }
                } else if (wrapperResource.isError) {
                    LoadingDialog.dismissLoading()
                    ErrorDispatcher.Builder()
                        .setThrowableErrorHandler(object : NetworkErrorHandler() {
                            override fun handleError(
                                activity: Activity,
                                error: ThrowableResult
                            ) {
                                viewModel.errors.postValue(error.throwable)
                                error.markHandled()
                            }
                        })
                        .build()
                        .handleError(this, wrapperResource.error)
                }
            }

        viewModel.validationResource
            .observe(this) { resource: Resource<Boolean>? ->
                if (resource!!.isSuccess && !resource.isConsumed) {
                    val isOrderable = resource.consume()
                    if (isOrderable != null && isOrderable) {
                        branchOrderable = true
                        tryProceedCheckout()
                    } else {
                        Toast.makeText(
                            this,
                            R.string.cannot_order_from_this_branch,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (resource.isLoading) {
                    LoadingDialog.showLoading(this)
                } else {
                    LoadingDialog.dismissLoading()
                    ErrorDispatcher.Builder()
                        .setThrowableErrorHandler(object : NetworkErrorHandler() {
                            override fun handleError(
                                activity: Activity,
                                error: ThrowableResult
                            ) {
                                viewModel.errors.postValue(error.throwable)
                                error.markHandled()
                            }
                        })
                        .build()
                        .handleError(this, resource.error)
                }
            }

        viewModel.customerResource
            .observe(this) { resource: Resource<Polygon>? ->
                LoadingDialog.dismissLoading()
                if (resource!!.isSuccess) {
                    openMapsWithPolygon((resource.data as Polygon).polygon)
                } else if (resource.isError) {
                    if (resource.error is HttpErrorResult) {
                        openAddAddress()
                    } else {
                        Toast.makeText(
                            this, getString(R.string.error_occurred_try_again),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        viewModel.cartResource
            .observe(this) { addressResource: Resource<PaymentMethodsResponse>? ->
                if (addressResource!!.isSuccess) {
                    if (addressResource.data != null) {
                        deliveryInfoReceived = true
                        selectedDeliveryInfo = addressResource.data
                        tryProceedCheckout()
                    } else {
                        Toast.makeText(
                            this,
                            R.string.error_occurred_try_again,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    LoadingDialog.dismissLoading()
                    ErrorDispatcher.Builder()
                        .build()
                        .handleError(this, addressResource.error)
                }
            }

        viewModel.followResource
            .observe(this) { resource ->
                if (resource.isSuccess) {
                    BasketManager.getInstance().store?.isFollowed = true
                    BasketManager.getInstance().store?.followersCount
                    followStoreView.showFollowed()
                    viewModel.selectStore(this, BasketManager.getInstance().store!!)
                    // The 2000 ms delay keeps the followed state visible briefly before the pop-up
                    // closes.
                    Handler(Looper.getMainLooper()).postDelayed({ popUpContainer.dismiss() }, 2000L)
                    updateRewardSummary(BasketManager.getInstance())
                }
            }

    }

    private fun bindClickListeners() {
        binding.ivBackIcon.setOnClickListener(View.OnClickListener { view: View? -> finish() })

        // Sets the Done action and a plain-text raw input type so the keyboard offers Done for the
        // comment field.
        binding.etAddComment.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etAddComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The comment is saved on Done and again when the field loses focus. Returning false keeps
        // the default Done handling.
        binding.etAddComment.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val promo_code = (v as EditText).text.toString()
                BasketManager.getInstance()
                    .setComment(promo_code)
            }
            false
        }

        // onResume removes and re-adds this same watcher, so only one copy is ever attached.
        binding.etAddComment.addTextChangedListener(promoCodeWatcher)
        binding.etAddComment.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val promo_code = (view as EditText).text.toString()
                BasketManager.getInstance().setComment(promo_code)
            }
        }

        // The dialog's choice comes back through onTextSubmitted.
        binding.tvDeleteCart.setOnClickListener { v: View? ->
            showStoreInfoDialog()
        }

        // Logs the proceed event first, then starts the address or availability checks that lead
        // to checkout.
        binding.orderingButtonCustomView.setOnClickListener { v: View? ->
            proceedToCheckout()
            checkDeliveryAndRefresh()
        }

        // Opens the gift sheet with the shared listener, which shows StoreInfoDialog when the
        // sheet reports that the last item was deleted.
        binding.clYouHaveAGift.clAddGift.setOnClickListener { v: View? ->
            Analytics.getInstance().trackEvent(AnalyticsEvents.tappedAddToGiftListButtonEvent())
            val dialog = GiftBasketBottomSheet.newInstance(store, "basket button")
            dialog.setDeleteLastItemListener(deleteLastBasketItemListener)
            dialog.show(
                supportFragmentManager,
                dialog.tag
            )
        }

        binding.tvGiftItemsChange.setOnClickListener { v: View? ->
            val dialog = GiftBasketBottomSheet.newInstance(store, "basket button")
            dialog.setDeleteLastItemListener(deleteLastBasketItemListener)
            dialog.show(
                supportFragmentManager,
                dialog.tag
            )
        }

        // Going back to add items just closes this screen. The basket itself stays in
        // BasketManager.
        binding.tvMenuItemsAddItems.setOnClickListener { v: View? -> finish() }

        binding.upsellingBasketBanner.binding.addItemsButton.setOnClickListener {
            UpsellingTracker.trackBannerClick()
            finish()
        }
    }

    /**
     * Switches the comment field between two background drawables, one for text present and one
     * for an empty field.
     */
    private val promoCodeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (binding.etAddComment.text.toString() != "") {
                binding.etAddComment.setBackground(
                    CommonUtils.getDrawable(
                        this@BasketItemsReviewActivity,
                        R.drawable.rectangle_6radius_stroke_1dp_26op_1c1c1c_round_corners
                    )
                )
            } else {
                binding.etAddComment.setBackground(
                    CommonUtils.getDrawable(
                        this@BasketItemsReviewActivity,
                        R.drawable.rectangle_6radius_stroke_1dp_59op_1c1c1c_inside_f7f7f7_round_corners
                    )
                )
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    /**
     * Shared by the delete-cart button, the delete-last-item listener and an adapter callback. The
     * choice arrives in onTextSubmitted.
     */
    private fun showStoreInfoDialog() {
        val dialog = StoreInfoDialog.newInstance(this, store.name)
        dialog.show(
            supportFragmentManager,
            dialog.tag
        )
    }

    /**
     * Without a promotion, or with a cashback promotion, the discount field keeps whatever default
     * BillWrapper sets.
     */
    private fun updateBillSummary(basketManager: BasketManager) {
        val summary = OrderingBillSummaryCustomView.BillWrapper()
        summary.total = basketManager.totalPrice
        summary.subtotal = basketManager.subtotalPrice
        // The discount is computed from the subtotal. Delivery fees are shown as tax and applied
        // only to delivery baskets.
        // A cashback leaves the total as it is: the bill shows it in its cashback row, not as a discount.
        if (basketManager.promotion != null && !basketManager.promotion!!.isCashBackPromo) {
            val promotion = basketManager.promotion
            val discountValue = promotion!!.getPromotionDiscountValue(basketManager.subtotalPrice)
            summary.discount = discountValue
        }

        // The currency is passed as the store's country ISO code, not as a symbol.
        summary.currency = store.countryIsoCode
        summary.promotion = basketManager.promotion
        summary.tax = basketManager.deliveryFees
        summary.taxApplied = basketManager.isDelivery

        binding.orderingBillSummaryCustomView.setBill(summary)

    }

    /**
     * Also titles the basket with the customer's name when the view model knows it. The gift
     * section is hidden when the basket holds no gifts.
     */
    private fun updateGiftsList() {
        val customerName = viewModel.getCustomerName()
        if (customerName != null) {
            binding.tvBasketType.text = customerName + " " + getString(R.string.mine_basket)
        }
        val basket = BasketManager.getInstance()
        if (!basket.hasLoyaltyItems()) {
            binding.clGiftItemsSection.visibility = View.GONE
            return
        }
        if (giftsAdapter == null) {
            giftsAdapter = BasketLoyaltyAdapter()
        }

        // A new layout manager is created on every call, while the adapter instance is reused.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.clGiftItemsSection.visibility = View.VISIBLE
        binding.rvGifts.layoutManager = layoutManager
        binding.rvGifts.adapter = giftsAdapter

        // The basket stores gifts with quantities, and the list shows one row per unit, sorted by
        // points from high to low. For example, gift A (50 points, quantity 2) and gift B (80
        // points, quantity 1) give B, A, A, and the label count is 3.
        val loyaltyItems = basket.getLoyaltyItems()!!
        val expandItems = expandBasketItems(loyaltyItems)
        // A missing loyalty item counts as 0 points in the sort.
        expandItems.sortWith { o1: LoyaltyBasketItem, o2: LoyaltyBasketItem ->
            (o2.loyaltyItem?.points ?: 0) - (o1.loyaltyItem?.points ?: 0)
        }
        giftsAdapter!!.submitItems(expandItems)
        binding.tvGiftItemsLabel.text = java.lang.String.format(
            resources.getString(R.string.gifts),
            expandItems.size
        )
    }

    /**
     * The section is hidden when the basket has no menu items. Otherwise the rows are rebound from
     * the basket's current items.
     */
    private fun updateBasketItemsList() {
        val basket = BasketManager.getInstance()
        if (basket.getMenuItems().isEmpty()) {
            binding.clMenuItemSection.visibility = View.GONE
            return
        }
        // The adapter is created once with four callbacks: the first opens the remove
        // confirmation, the second logs a removal and shows StoreInfoDialog, the third opens the
        // item detail sheet and the fourth logs a named event.
        if (basketItemsAdapter == null) {
            basketItemsAdapter = BasketAdapter(store, { menuItem: BasketItem ->
                showRemoveItemDialog(
                    menuItem
                ) },{ menuItem: BasketItem ->
                    logItemEvent(
                        menuItem,
                        "TARGET_PICKUP_CHECKOUT_ITEM_REMOVED"
                    )
                    showStoreInfoDialog() },{ menuItem: BasketItem ->
                        openItemDetailDialog(
                            menuItem
                        ) },{ menuItem: BasketItem, eventName: String ->
                            logItemEvent(
                                menuItem,
                                eventName
                            ) })
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.clMenuItemSection.visibility = View.VISIBLE
        binding.rvMenuItems.layoutManager = layoutManager
        binding.rvMenuItems.adapter = basketItemsAdapter
        basketItemsAdapter?.setItems(basket.getMenuItems())

        // A swipe only forwards the row position to the adapter, which decides how deletion
        // proceeds.
        val callback = SwipeToDeleteCallback() { position: Int ->
            basketItemsAdapter?.onItemDeleteRequested(position)
        }

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvMenuItems)

        // Locale.ENGLISH keeps the count in Western digits whatever the device locale.
        binding.tvMenuItemsLabel.text = java.lang.String.format(
            Locale.ENGLISH,
            resources.getString(R.string.items_with_int),
            basket.allMenuItemsCount
        )

    }

    /**
     * Shows the total price together with separate counts of menu items and gift items.
     */
    private fun updateCheckoutButton(basketManager: BasketManager) {
        binding.orderingButtonCustomView.setAmountAndBadge(
            basketManager.totalPrice,
            basketManager.store?.countryIsoCode,
            basketManager.allMenuItemsCount,
            basketManager.allLoyaltyItemsCount
        )
    }

    /**
     * The second readiness flag read by tryProceedCheckout. The validation observer sets it, and
     * opening checkout clears it.
     */
    private var branchOrderable = false

    /**
     * The followed state counts as false when the basket has no store.
     */
    private fun updateRewardSummary(basket: BasketManager) {
        val currentData = OrderRewardSummaryView.RewardData()
        currentData.earnedPoints = basket.subTotalRewardPoints
        currentData.totalPoints = basket.totalRewardPoints
        currentData.promotion = basket.promotion
        currentData.extraPoints = basket.followerRewardPoints
        binding.orderingRewardSummaryCustomView.bind(
            currentData, FeatureFlags.rewardConfig().rewardText(),
            basket.store?.isFollowed ?: false
        )
    }

    /**
     * The service type sent is "delivery" or "pickup", matching the basket's current mode.
     */
    private fun updateStoreInfo() {
        val id = branch.id
        val serviceType = if (BasketManager.getInstance().isDelivery) "delivery" else "pickup"
        viewModel.checkServiceAvailability(id, serviceType)
    }


    // Opens checkout only after both the branch check and the delivery info have succeeded
    private fun tryProceedCheckout() {
        // Both flags are reset before checkout opens, so a later single response cannot reopen it
        // without a fresh pair of results.
        if (deliveryInfoReceived && branchOrderable) {
            deliveryInfoReceived = false
            branchOrderable = false
            LoadingDialog.dismissLoading()
            showCheckout()
        }
    }

    /**
     * The cart is requested by store id. The response arrives on cartResource.
     */
    private fun updateBasketBranch() {
        viewModel.loadCart(store.id)
    }

    /**
     * Loader id 0. forceLoad is needed because the loader class does not start loading on its own.
     */
    private fun loadLoyaltyItems() {
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
    }

    /**
     * A nested, non-inner class, so it holds no implicit reference to the activity.
     */
    private class StoreLoyaltyItemsLoader(
        context: Context,
        private var store: Store,
        private var loyaltyItemDao: LoyaltyItemDao?
    ) :
        AsyncTaskLoader<List<LoyaltyItem>>(context) {
        override fun loadInBackground(): List<LoyaltyItem> {
            // Runs on the loader's background thread and returns the items available for the
            // store's id and points.
            return loyaltyItemDao!!.getAvailable(store.id, store.points)
        }
    }

    /**
     * Turns each entry into quantity copies. For example, a quantity of 3 adds one copy and then
     * two more from the loop. A quantity of 1, 0 or less still adds exactly one copy.
     */
    private fun expandBasketItems(items: List<LoyaltyBasketItem>): MutableList<LoyaltyBasketItem> {
        val result = ArrayList<LoyaltyBasketItem>()

        for (item in items) {
            result.add(LoyaltyBasketItem(item.loyaltyItem))
            for (j in 1 until item.quantity) {
                result.add(LoyaltyBasketItem(item.loyaltyItem))
            }
        }
        return result
    }

    /**
     * A retry after an error restarts the address and availability checks from the beginning.
     */
    override fun handleRetry() {
        super.handleRetry()
        checkDeliveryAndRefresh()
    }

    /**
     * Called when the user taps follow in the pop-up. It requests the follow status, whose result
     * is handled by the followResource observer, and logs the extra-points event.
     */
    fun refreshLoyaltyPoints() {
        viewModel.loadFollowStatus(store.id, true)
        viewModel.logAnalyticsEvent(
            EventValue.EXTRA_POINTS.label,
            store.enName,
            store.id
        )
    }

    /**
     * Leaving replaces the basket with a fresh, empty one of the same mode, store and branch, and
     * keeps the delivery fee and minimum for delivery baskets, then closes the screen. Staying
     * posts a StateHolder so onEventFired redraws everything.
     */
    override fun onTextSubmitted(choice: String) {
        if (choice == StoreInfoDialog.leaveAndDeleteKey) {
            FirebaseEventLogger.logEvent(
                this,
                AnalyticsTargets.targetNames["TARGET_PICKUP_CHECKOUT_BASKET_DELETED"],
                Bundle()
            )
            val basket = BasketManager.getInstance()
            if (basket.isDelivery) {
                basket.createDeliveryBasket(
                    basket.store, basket.branchId, basket.deliveryFees,
                    basket.deliveryMinValue
                )
            } else {
                basket.createPickupBasket(basket.store, basket.branchId)
            }
            finish()
        } else if (choice == StoreInfoDialog.stayAndDontDeleteKey) {
            EventBus.getDefault().post(StateHolder())
            FirebaseEventLogger.logEvent(
                this,
                AnalyticsTargets.targetNames["TARGET_PICKUP_CHECKOUT_CANCEL_EMPTY_BASKET"],
                Bundle()
            )
        }
    }

    /**
     * Listener callbacks with no effect on this screen.
     */
    override fun onDismiss() {
    }

    override fun onToggled(hasMoreRewards: Boolean, extraPoints: Int, position: Int) {

    }

    /**
     * A tap outside the focused text field clears its focus, which triggers the comment field's
     * focus listener to save the comment, and hides the keyboard. The touch is then dispatched as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Logs a Firebase event carrying the item id in a Bundle. The event name may be null.
     */
    fun logItemEvent(item: BasketItem, eventName: String?) {
        AnalyticsEventParams().put("item_id", item.id)

        val bundle = Bundle()
        bundle.putString("item_id", item.id)

        FirebaseEventLogger.logEvent(
            this,
            eventName,
            bundle
        )
    }

    override fun onItemChanged(obj: Any, requestCode: Int) {

    }

    override fun onTitleChanged(bottomSheetClassName: String) {
    }

    /**
     * The extras must be read before trackScreenView and setupViews, which use store and branch.
     * observeViewModel runs last, after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasketItemsReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        // Pairs with saveState in onSaveInstanceState.
        BasketManager.restoreInstance(savedInstanceState)
        readIntentExtras()
        trackScreenView()
        setupViews()
        refreshAllViews()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * Hands the Koin-provided instance to the base class.
     */
    override fun getViewModel(): DeliveryAddressViewModel {
        return viewModel
    }

    /**
     * Also passes the banner data to BasketManager with this activity as listener. The banner
     * shows only while progress is under 100, the variant is not VARIANT_0 and a loyalty item is
     * present. For example, progress 100 hides it.
     */
    private fun updateUpsellingBanner(basketInstance: BasketManager) {
        upsellingBannerData?.let {
            basketInstance.showUpsellingBanner(
                upsellingBanner = it,
                listener = this
            )
            binding.upsellingBasketBanner.visibility =
                if (it.progress < 100 && it.variant != Variant.VARIANT_0 && it.loyaltyItem != null)
                    View.VISIBLE else View.GONE
            binding.upsellingBasketBanner.setUpsellingBasketBannerDataUI(it)
        }
    }

    /**
     * The first binding in setupViews. Unlike updateUpsellingBanner, it does not notify
     * BasketManager.
     */
    private fun showUpsellingBanner() {
        upsellingBannerData?.let { bindUpsellingBanner(it) } ?: run {
            binding.upsellingBasketBanner.visibility = View.GONE
        }
    }

    /**
     * Applies the same visibility rule as updateUpsellingBanner, with the missing loyalty item
     * case handled by the run branch.
     */
    private fun bindUpsellingBanner(bannerData: UpsellingBasketBannerData) {
        bannerData.loyaltyItem?.let {
            binding.upsellingBasketBanner.visibility =
                if (bannerData.progress < 100 && bannerData.variant != Variant.VARIANT_0)
                    View.VISIBLE else View.GONE
            binding.upsellingBasketBanner.setUpsellingBasketBannerDataUI(bannerData)
        } ?: run {
            binding.upsellingBasketBanner.visibility = View.GONE
        }
    }

    /**
     * The listener is removed before being added so a resume never attaches it twice.
     * refreshAllViews covers changes made while the screen was paused.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        binding.etAddComment.removeTextChangedListener(promoCodeWatcher)
        binding.etAddComment.addTextChangedListener(promoCodeWatcher)
        refreshAllViews()
    }

    /**
     * Once unregistered, StateHolder events posted while paused are not received.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        binding.etAddComment.removeTextChangedListener(promoCodeWatcher)
        super.onPause()
    }

    /**
     * Runs on every destruction of the activity, including ones followed by recreation.
     */
    override fun onDestroy() {
        FirebaseEventLogger.logEvent(
            this,
            AnalyticsTargets.targetNames["TARGET_SCREEN_PICKUP_BASKET_CLOSE"],
            Bundle()
        )
        super.onDestroy()
    }

    /**
     * The full redraw for any StateHolder event. It runs on the posting thread, which is
     * EventBus's default mode.
     */
    @Subscribe
    fun onEventFired(newState: StateHolder?) {
        val basket: BasketManager = BasketManager.getInstance()
        loadStoreImage()
        updateDeliveryLabel(basket.isDelivery)
        updateBillSummary(basket)
        updateRewardSummary(basket)
        updateCheckoutButton(basket)
        updateGiftsList()
        updateBasketItemsList()
        updateDeliveryLayout(basket.isAmountOverMinOrder)
        updateLoyaltyVisibility()
        updateUpsellingBanner(basket)
    }

    /**
     * Stores the basket in the bundle that onCreate restores it from.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        BasketManager.getInstance().saveState(outState)
    }

    /**
     * The delete-last-item listener is set first because the gift sheet and detail dialogs read
     * it. The reward summary tap opens the follow pop-up and assigns popUpContainer.
     */
    private fun setupViews() {
        initDeleteLastBasketItemListener()
        updateGiftsList()
        updateBasketItemsList()
        loadLoyaltyItems()
        binding.orderingRewardSummaryCustomView.setRewardHandler(object : RewardHandler {
            override fun onRewardClick() {
                popUpContainer = PopUpDialogFragment().setPopUpContent(followStoreView)
                popUpContainer.show(supportFragmentManager, "Follow store dialog")
            }
        })
        showUpsellingBanner()
    }

    private fun initDeleteLastBasketItemListener() {
        deleteLastBasketItemListener = object : ConfirmListener {
            override fun onConfirmed() {
                showStoreInfoDialog()
            }
        }
    }

    /**
     * Logs the store and branch English names when an address is chosen.
     */
    private fun trackStoreSelected() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.selectedPickupBranchEvent(store.enName, branch.enName))
    }

    /**
     * The view model answers on locationResource.
     */
    private fun fetchDeliveryAddresses() {
        viewModel.fetchDeliveryAddresses()
    }

    /**
     * The listener is set before the sheet is created so the sheet receives the listener for this
     * item.
     */
    private fun showRemoveItemDialog(menuItem: BasketItem) {
        setDeleteItemListener(menuItem)
        val removeItemBottomSheet = DeleteItemBottomSheet.createInstance(
            choiceDialogListener,
            CommonUtils.getLocalizedText(menuItem.enName, menuItem.arName)
        )
        removeItemBottomSheet.show(supportFragmentManager, removeItemBottomSheet.tag)
    }

    private fun setDeleteItemListener(menuItem: BasketItem) {
        choiceDialogListener = object : MessageListener {
            override fun onItemChanged(obj: Any, requestCode: Int) {}
            override fun onTitleChanged(bottomSheetClassName: String) {}
            override fun onTextSubmitted(choice: String) {
                // Delete logs the removal and removes the item from the basket. Keep posts a
                // StateHolder so the lists are redrawn.
                if (choice == DeleteItemBottomSheet.DELETE_ACTION) {
                    logItemEvent(
                        menuItem,
                        "TARGET_PICKUP_CHECKOUT_ITEM_REMOVED"
                    )
                    BasketManager.getInstance().removeMenuItem(menuItem)
                } else if (choice == DeleteItemBottomSheet.DONT_DELETE_ACTION) {
                    EventBus.getDefault().post(StateHolder())
                }
            }
        }
    }

    /**
     * The detail sheet receives the shared listener, which shows StoreInfoDialog when it reports
     * that the last item was deleted.
     */
    private fun openItemDetailDialog(menuItem: BasketItem) {
        val detailDialog = PickupMenuItemOrderingBottomSheetFragment.create(
            menuItem,
            store, branch, true, "", storyId
        )
        detailDialog.setListener(deleteLastBasketItemListener)
        detailDialog.show(supportFragmentManager, detailDialog.tag)
    }

    companion object {
        /**
         * The extra keys must match those in readIntentExtras. currentBranch is nullable here, but
         * readIntentExtras requires it to be present.
         */
        internal fun newIntent(
            context: Context,
            store: Store,
            currentBranch: Branch?,
            currentLocation: Location?,
            currentTravelTimeDetails: BranchTravelDetails?,
            deliverySubDistrict: DeliverySubDistrict?,
            hasOnlineGiftRedeemAvailable: Boolean,
            storyId: String?,
            upsellingBasketBannerDataUI: UpsellingBasketBannerData?
        ): Intent {
            val intent = Intent(context, BasketItemsReviewActivity::class.java)
            intent.putExtra("store", store)
            intent.putExtra("branch", currentBranch)
            intent.putExtra("current_location", currentLocation)
            intent.putExtra("branch_travel_time_details", currentTravelTimeDetails)
            intent.putExtra("delivery_sub_district", deliverySubDistrict)
            intent.putExtra("has_online_gift_redeem_available", hasOnlineGiftRedeemAvailable)
            intent.putExtra("story id", storyId)
            intent.putExtra("upselling basket banner data", upsellingBasketBannerDataUI)
            return intent
        }
    }


}

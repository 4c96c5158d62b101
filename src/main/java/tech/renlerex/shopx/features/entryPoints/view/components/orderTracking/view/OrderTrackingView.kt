/*
 * Shows a card with an active order's progress in four steps and lets a retry after a failed
 * payment reopen that order's checkout. onAttached picks a view model by key, hands it the order,
 * and starts observers on statusLiveData and estimateLiveData plus a collector on orderState that
 * fills in the store name and fulfillment type. renderState turns each OrderStatusState into step
 * icons, and onEvent2 turns effects into bottom sheets. Pushes from EventBus update the status.
 * The retry path runs showPaymentFailure, onRetry, loadOrderDetails and then both observers,
 * ending in onDataReady, which saves the order to the basket and opens a pickup or delivery
 * checkout.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.orderTracking.view

import app.analytics3.EventValue
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.basket.BasketManager
import app.binding.ViewOrderTrackingBinding
import app.callbacks.MessageListener
import com.google.android.material.imageview.ShapeableImageView
import app.util2.CommonUtils
import app.payment.findActivity
import dialogs.PaymentFailureBottomSheetFragment
import app.entrypoints5.EntryPointsViewModel
import entrypoints.EntryPointsFragment
import app.errors.ErrorDispatcher
import events.OrderRefreshEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.order.dialogs.OrderCancelledBottomSheetFragment
import app.order.dialogs.OrderRejectedBottomSheetFragment
import app.modifiers.PickupOrder
import app.ordertracking.OrderStaticData
import app.ordertracking.OrderStatusState
import app.ordertracking.OrderTrackingEffect
import app.ordertracking.OrderTrackingViewModel
import app.ordertracking.OrderTrackingViewModelFactory
import app.ordertracking.StoreUiModel
import app.push.OrderStatusEvent
import sync.SyncManager
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import tech.renlerex.shopx.base.view.BaseCustomViewWithViewModel
import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.ui.activities.BasketCheckoutDeliveryActivity
import tech.renlerex.shopx.ui.activities.BasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.activities.NewBasketCheckoutDeliveryActivity
import tech.renlerex.shopx.ui.activities.NewBasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import app.analytics.ProgressHelper
import app.analytics.setGone
import app.analytics.setInvisible
import app.analytics.setVisible

/**
 * The base class is given OrderTrackingViewModel through getVM, which returns currentViewModel, so
 * initViewModel has to run before anything reads viewModel.
 */
class OrderTrackingView(
    context: Context,
    attrs: AttributeSet?
) : BaseCustomViewWithViewModel<OrderStatusState, OrderTrackingViewModel>(context, attrs),
    MessageListener {
    /**
     * Set from outside. It is passed to every checkout intent, and when it is null no travel
     * estimate is requested.
     */
    var currentLocation: Location? = null
    private val binding = ViewOrderTrackingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Set by the caller before attach. onAttached hands it to the view model, or reports a failure
     * when it is null, and order-status pushes are matched against its id.
     */
    var activeOrder: PickupOrder? = null
    /**
     * The ViewModelProvider key for this card's view model; null becomes the empty string, so all
     * cards without a key share one instance, while keys such as "a" and "b" get separate ones.
     */
    var key: String? = null
    /**
     * Stays PICKUP until orderState delivers an orderType. The step renderers compare it with
     * PICKUP and DELIVERY, so any other string leaves the third icon and the status text of those
     * branches unchanged.
     */
    private var fulfillmentType: String = PICKUP
    /**
     * True once the status result has arrived for the current checkout load; cleared by
     * onDataReady and reset.
     */
    private var dataReady = false
    /**
     * True once the travel estimate has arrived, or once it is known that none is needed.
     */
    private var locationReady = false
    /**
     * Filled by initViewModel on each attach; hasViewModel tells whether that has happened yet.
     */
    private lateinit var currentViewModel: OrderTrackingViewModel
    /**
     * Kept so that the next attach can cancel the earlier orderState collector.
     */
    private var orderStateJob: Job? = null

    // Shared with the hosting entry points fragment, or with the activity when the view is not inside one.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val entryPointsViewModel by lazy {
        val view = this
        // Throws if the view is not yet in a tree with a ViewModelStoreOwner, so this lazy value
        // must first be read after attach.
        val owner = view.findViewTreeViewModelStoreOwner()!!
        // findFragment throws when the view is not hosted by an EntryPointsFragment; the catch
        // turns that into null so the activity branch is used.
        val entryPointsFragment = try {
            view.findFragment<EntryPointsFragment>()
        } catch (e: Exception) {
            null
        }

        if (entryPointsFragment != null) {
            // The instance lives in the view tree owner's store, while the Koin factory comes from
            // the fragment's scope.
            entryPointsFragment.createViewModelLazy(
                EntryPointsViewModel::class,
                { owner.viewModelStore },
                factoryProducer = {
                    KoinViewModelFactory(
                        EntryPointsViewModel::class,
                        entryPointsFragment.getKoinScope(),
                        null,
                        null
                    )
                }
            ).value
        } else {
            // Throws ClassCastException when the view's context is not itself a FragmentActivity.
            val compatActivity = view.context as FragmentActivity
            ViewModelLazy(
                EntryPointsViewModel::class,
                { compatActivity.viewModelStore },
                {
                    KoinViewModelFactory(
                        EntryPointsViewModel::class,
                        compatActivity.getKoinScope(),
                        null,
                        null
                    )
                }
            ).value
        }
    }
    private fun initViewModel() {
        val factory = OrderTrackingViewModelFactory()
        // The store comes from the entry points view model, so the tracking view model outlives
        // this view, and a recycled card with the same key gets the same instance back.
        currentViewModel = ViewModelProvider(entryPointsViewModel.getViewModelStoreOwner(), factory)[key.orEmpty(), OrderTrackingViewModel::class.java]
    }

    private fun trackScreenView() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedOrderTrackingCardEvent())
    }

    override fun onAttached() {
        // The layout preview has no view model store to use, so nothing is set up there.
        if (isInEditMode) return
        initViewModel()
        super.onAttached()
        // Order-status pushes reach the card from here on; the adapter releases it when detached.
        registerEventBus()
        // A null activeOrder is reported as a failed load instead of being skipped, so the view
        // model still leaves its initial state.
        activeOrder?.let { viewModel.onCurrentOrderLoaded(it) } ?: viewModel.onCurrentOrderFailed()
        // Observers are tied to this owner's lifecycle, not the view's, which is why a detached
        // card can still react.
        val owner = parentViewLifecycleOwner
        // An attach replaces the observers and collector an earlier one added, so they do not
        // multiply. They stay while detached: a card hidden by a retry still opens the checkout.
        viewModel.statusLiveData.removeObservers(owner)
        viewModel.estimateLiveData.removeObservers(owner)
        orderStateJob?.cancel()

        // A result counts once: an attach again is handed the kept one, consumed by then.
        viewModel.statusLiveData.observe(owner) { result ->
            when {
                // Results that are already consumed are ignored, so an old success cannot set
                // dataReady a second time.
                result.isSuccess() && !result.isConsumed() -> {
                    result.consume()
                    dataReady = true
                    onDataReady()
                }
                result.isError() -> {
                    // A failed load ends the retry's wait: its loading dialog goes with the error.
                    ProgressHelper.dismissProgressDialog()
                    // The error goes to the activity that hosts the view.
                    ErrorDispatcher.Builder()
                        .build()
                        .handleError(activity = findActivity(), result = result.error)
                }
            }
        }

        viewModel.estimateLiveData.observe(owner) { result ->
            when {
                // Same once-only rule for the estimate; this is the only place that sets
                // locationReady from a real result.
                result.isSuccess() && !result.isConsumed() -> {
                    result.consume()
                    locationReady = true
                    onDataReady()
                }
                result.isError() -> {
                    // A failed load ends the retry's wait: its loading dialog goes with the error.
                    ProgressHelper.dismissProgressDialog()
                    ErrorDispatcher.Builder()
                        .build()
                        .handleError(activity = findActivity(), result = result.error)
                }
            }
        }

        // The collector runs only while the owner is at least STARTED. Null orders are skipped, so
        // the last store name stays on screen.
        orderStateJob = viewModel.orderState
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .onEach { order -> order?.let { setUpOrderStaticData(it) } }
            .launchIn(owner.lifecycleScope)

        // Each attach sets a new click listener, replacing the one from before.
        binding.root.setOnClickListener {
            trackScreenView()
            openTracking()
        }
    }

    // Opens the checkout once both the store data and the travel estimate have loaded.
    private fun onDataReady() {
        // Pickup with a known location needs both results. For delivery, or when there is no
        // location, locationReady is already true from loadOrderDetails, so the status result
        // alone opens the checkout.
        if (locationReady && dataReady) {
            ProgressHelper.dismissProgressDialog()

            // The order goes into the basket before the checkout activity starts, so the basket
            // holds it when that activity opens.
            saveActiveOrder()
            openCheckout()
            // The next checkout waits for both results again.
            dataReady = false
            locationReady = false
        }
    }

    private fun saveActiveOrder() {
        val basket = BasketManager.getInstance()
        // With no current order, the basket is left as it was.
        viewModel.currentOrder?.let(basket::setOrder)
    }

    private fun openCheckout() {
        // A null or false isPickup falls through to the delivery checkout.
        if (viewModel.currentOrder?.isPickup == true) {
            openPickupCheckout()
        } else {
            castOpenDeliveryCheckout()
        }
    }

    private fun openPickupCheckout() {
        val order = viewModel.currentOrder
        val activity = findActivity()
        // The feature flag chooses between the new and the older checkout activities; both receive
        // the same order data.
        val enabled = viewModel.isFeatureEnabled()
        // Null when no estimate was requested or none has arrived; the activity then gets no
        // travel details.
        val pickupTravel = viewModel.estimateLiveData.value?.data

        // The data of the status result is what the checkout receives as the payment methods
        // response.
        val paymentMethods = viewModel.statusLiveData.value?.data

        if (enabled) {
            val intent = NewBasketCheckoutPickupActivity.create(
                parent = activity,
                store = order?.store,
                branch = order?.branch,
                currentLocation = currentLocation,
                branchTravelTimeDetails = pickupTravel,
                paymentMethodsResponse = paymentMethods,
                sourceOfOpen = ENTRY_POINT_TRACKING,
                storyId = null
            )
            context.startActivity(intent)
        } else {
            val intent = BasketCheckoutPickupActivity.createIntent(
                parent = activity,
                store = order?.store,
                branch = order?.branch,
                currentLocation = currentLocation,
                branchTravelTimeDetails = pickupTravel,
                paymentMethodsResponse = paymentMethods,
                sourceOfOpen = ENTRY_POINT_TRACKING
            )
            context.startActivity(intent)
        }
    }

    private fun castOpenDeliveryCheckout() {
        val order = viewModel.currentOrder
        val activity = findActivity()
        val enabled = viewModel.isFeatureEnabled()

        // The whole result is kept here, and its data is taken in each intent below.
        val paymentMethods = viewModel.statusLiveData.value

        if (enabled) {
            val intent = NewBasketCheckoutDeliveryActivity
                .createIntent(
                    parent = activity,
                    store = order?.store,
                    branch = order?.branch,
                    currentLocation = currentLocation,
                    paymentMethodsResponse = paymentMethods?.data,
                    sourceOfOpen = ENTRY_POINT_TRACKING,
                    storyId = null
                )
            context.startActivity(intent)
        } else {
            val intent = BasketCheckoutDeliveryActivity
                .createIntent(
                    parent = activity,
                    store = order?.store,
                    branch = order?.branch,
                    currentLocation = currentLocation,
                    paymentMethodsResponse = paymentMethods?.data,
                    sourceOfOpen = ENTRY_POINT_TRACKING
                )
            context.startActivity(intent)
        }
    }

    override fun renderState(uiState: OrderStatusState) {
        // Maps each server status to one step layout. The cancelled-by-customer case hides the
        // card instead of drawing a step.
        when (uiState) {
            is OrderStatusState.Received -> showReviewingStep()
            is OrderStatusState.Accepted -> showPreparingStep()
            is OrderStatusState.ReadyForPickup -> showReadyStep()
            is OrderStatusState.Delivered -> showDeliveredStep()
            is OrderStatusState.Rejected -> showCancelledStep()
            is OrderStatusState.CanceledByCustomer -> {
                // The root is hidden first. The block after this when still makes the inner card
                // visible, but it stays unseen while the root is gone.
                setGone(binding.root)

                binding.root.context.run {
                    // A sync is started from stored preferences once the customer has cancelled.
                    SyncManager.obtain(this).startSyncFromPrefs(this)
                }
            }

            is OrderStatusState.Initial -> {
                // Initial shows the shimmer placeholder in place of the card.
                setVisible(binding.root)
                setInvisible(binding.cvOrderTracking)
                setVisible(binding.layoutShimmer)
                binding.layoutShimmer.startShimmer()
            }
        }

        // Every other state swaps the shimmer back for the real card and stops its animation.
        if (uiState !is OrderStatusState.Initial) {
            setVisible(binding.cvOrderTracking)
            setGone(binding.layoutShimmer)
            binding.layoutShimmer.stopShimmer()
        }
    }

    override fun onEvent2(event: UiEvent) {
        // Only OrderTrackingEffect events are handled; any other UiEvent is ignored.
        if (event is OrderTrackingEffect) {
            when (event) {
                is OrderTrackingEffect.CancelRequestBlocked -> {
                    // A null isCashOrder is treated as not cash when the sheet is built.
                    showCancelByRestaurantSheet(viewModel.currentOrder?.isCashOrder)
                }

                is OrderTrackingEffect.OrderCancelledMessage -> {
                    showRejectedSheet()
                }

                is OrderTrackingEffect.PaymentFailedMessage -> {
                    showPaymentFailure()
                }
            }
        }
    }

    private fun showCancelByRestaurantSheet(
        isCashPayment: Boolean?
    ) {
        // Both order sheets pass this view as their MessageListener, so closing them triggers
        // onTitleChanged and a status refresh.
        val bottomSheetDialogFragment =
            OrderCancelledBottomSheetFragment.newInstance(
                store = viewModel.currentOrder?.store,
                isCashPayment = isCashPayment == true,
                listener = this@OrderTrackingView
            )
        // Throws if the view's context is not an AppCompatActivity.
        bottomSheetDialogFragment.show(
            (context as AppCompatActivity).supportFragmentManager,
            "OrderCancelByRestaurantBottomSheet"
        )
    }

    private fun showRejectedSheet() {
        val bottomSheetDialogFragment = OrderRejectedBottomSheetFragment.newInstance(
            store = viewModel.currentOrder?.store,
            listener = this
        )
        bottomSheetDialogFragment.show(
            (context as AppCompatActivity).supportFragmentManager,
            "OrderRejectedBottomSheetFragment"
        )
    }

    private fun showPaymentFailure() {
        val paymentFailureBottomSheetFragment: PaymentFailureBottomSheetFragment =
            PaymentFailureBottomSheetFragment.newInstance(
                context.getString(tech.renlerex.shopx.R.string.paymnet_failure),
                context.getString(tech.renlerex.shopx.R.string.paymnet_problem_failure),
                context.getString(tech.renlerex.shopx.R.string.try_again)
            )
        // With cancel turned off, back and outside taps do not close the sheet; the retry button
        // is the only exit shown here.
        paymentFailureBottomSheetFragment.setCancelable(false)
        paymentFailureBottomSheetFragment.setRetryListener(
            object : PaymentFailureBottomSheetFragment.RetryListener {
                override fun onRetry() {
                    paymentFailureBottomSheetFragment.dismiss()
                    // Retry refreshes the status and then reloads details. The progress dialog
                    // shown there is dismissed in onDataReady once both loads succeed, or when one
                    // fails.
                    viewModel.refreshOrderStatusIfPending()
                    loadOrderDetails()
                }
            })
        paymentFailureBottomSheetFragment.show(
            (context as AppCompatActivity).supportFragmentManager,
            "PaymentFailureBottomSheetFragment"
        )
    }

    private fun loadOrderDetails() {
        // Shown here and dismissed in onDataReady or in an error branch of the observers.
        ProgressHelper.showProgressDialog(context)
        if (viewModel.currentOrder?.isPickup == true) {
            getBranchTravelTime()
        } else {
            // Delivery checkout needs no travel estimate, so that half of onDataReady's condition
            // is met at once.
            locationReady = true
        }
        // The store details request runs whatever the fulfillment type.
        viewModel.fetchStoreDetails()
    }

    private fun getBranchTravelTime() {
        // Without a known location, no estimate request is made, and the checkout opens without one
        // (it shows no travel time then).
        if (currentLocation != null) {
            // The estimate observer in onAttached sets locationReady when a result arrives there.
            viewModel.fetchDeliveryEstimate(currentLocation!!)
        } else {
            locationReady = true
        }
    }

    private fun setUpOrderStaticData(orderStaticData: OrderStaticData) {
        // The card shows the store's name, picked by CommonUtils.selectLocalizedText from the
        // English and Arabic names.
        binding.mtRestaurant.text = formatAddress(orderStaticData.storeUiModel)
        // This value is only read when a later renderState runs, so a state that is already drawn
        // keeps its old icons.
        fulfillmentType = orderStaticData.orderType
    }

    private fun formatAddress(storeUiModel: StoreUiModel): String? {
        return CommonUtils.selectLocalizedText(storeUiModel.enName, storeUiModel.arName)
    }

    /**
     * Step 2 is active: step 1 is done, and steps 3 and 4 are inactive.
     */
    private fun showPreparingStep() {
        binding.apply {
            setVisible(this.root)
            setVisible(this.groupNotCanceled)
            setGone(this.ivCanceled)
            this.mtStatus.setText(tech.renlerex.shopx.R.string.preparing_)

            this.ivStatus1.setImageResource(tech.renlerex.shopx.R.drawable.ic_reviewing_done)
            this.ivStatus1.applyStepStyle(StepState.NONACTIVE)

            this.ivStatus2.setImageResource(tech.renlerex.shopx.R.drawable.ic_preparing_active)
            this.ivStatus2.applyStepStyle(StepState.ACTIVE)

            when (fulfillmentType) {
                DELIVERY -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_delivering_disactive)
                PICKUP -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_pickup_disactive)
            }
            this.ivStatus3.applyStepStyle(StepState.NONACTIVE)

            this.ivStatus4.setImageResource(tech.renlerex.shopx.R.drawable.ic_recieved_disactive)
            this.ivStatus4.applyStepStyle(StepState.NONACTIVE)

            // Only the first connector is coloured, the one between the finished review step and
            // the preparing step.
            this.viewWhiteLine1.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
        }
    }

    private fun showCancelledStep() {
        // A cancelled order hides the whole step group and shows only the cancelled icon and text.
        binding.apply {
            setVisible(this.root)
            setGone(this.groupNotCanceled)
            setVisible(this.ivCanceled)
            this.mtStatus.setText(tech.renlerex.shopx.R.string.cancelled_)
        }
    }

    /**
     * Step 4 is active after all earlier steps are done, and all three connectors are coloured.
     */
    private fun showDeliveredStep() {
        binding.apply {
            setVisible(this.root)
            setVisible(this.groupNotCanceled)
            setGone(this.ivCanceled)
            when (fulfillmentType) {
                DELIVERY -> this.mtStatus.setText(tech.renlerex.shopx.R.string.delivered_)
                PICKUP -> this.mtStatus.setText(tech.renlerex.shopx.R.string.picked_up)
            }

            this.ivStatus1.setImageResource(tech.renlerex.shopx.R.drawable.ic_reviewing_done)
            this.ivStatus1.applyStepStyle(StepState.NONACTIVE)

            this.ivStatus2.setImageResource(tech.renlerex.shopx.R.drawable.ic_preparing_done)
            this.ivStatus2.applyStepStyle(StepState.NONACTIVE)

            when (fulfillmentType) {
                DELIVERY -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_delivering_done)
                PICKUP -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_pickup_done)
            }
            this.ivStatus3.applyStepStyle(StepState.NONACTIVE)

            this.ivStatus4.setImageResource(tech.renlerex.shopx.R.drawable.ic_recieved_active)
            this.ivStatus4.applyStepStyle(StepState.ACTIVE)

            this.viewWhiteLine1.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
            this.viewWhiteLine2.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
            this.viewWhiteLine3.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
        }
    }

    /**
     * Step 3 is active; its text and icon depend on whether the order is pickup or delivery.
     */
    private fun showReadyStep() {
        binding.apply {
            setVisible(this.root)
            setVisible(this.groupNotCanceled)
            setGone(this.ivCanceled)
            when (fulfillmentType) {
                PICKUP -> this.mtStatus.setText(tech.renlerex.shopx.R.string.ready_for_pickup_)
                DELIVERY -> this.mtStatus.setText(tech.renlerex.shopx.R.string.out_for_delivery_)
            }

            this.ivStatus1.setImageResource(tech.renlerex.shopx.R.drawable.ic_reviewing_done)
            this.ivStatus1.applyStepStyle(StepState.NONACTIVE)

            this.ivStatus2.setImageResource(tech.renlerex.shopx.R.drawable.ic_preparing_done)
            this.ivStatus2.applyStepStyle(StepState.NONACTIVE)

            when (fulfillmentType) {
                // Unlike the other renderers, any type other than PICKUP gets the delivering icon
                // here.
                PICKUP -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_pickup_active_new)
                else -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_delivering_active)
            }
            this.ivStatus3.applyStepStyle(StepState.ACTIVE)

            this.ivStatus4.setImageResource(tech.renlerex.shopx.R.drawable.ic_recieved_disactive)
            this.ivStatus4.applyStepStyle(StepState.NONACTIVE)

            this.viewWhiteLine1.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
            this.viewWhiteLine2.setBackgroundResource(tech.renlerex.shopx.R.color.grey_w)
        }
    }

    /**
     * The first step is active and the rest are inactive. No connector is recoloured, so lines
     * coloured by an earlier state stay that way.
     */
    private fun showReviewingStep() {
        binding.apply {
            setVisible(this.root)
            setVisible(this.groupNotCanceled)
            setGone(this.ivCanceled)
            this.mtStatus.setText(tech.renlerex.shopx.R.string.reviewing_order)

            this.ivStatus1.setImageResource(tech.renlerex.shopx.R.drawable.ic_reviewing_active)
            this.ivStatus1.applyStepStyle(StepState.ACTIVE)

            this.ivStatus2.setImageResource(tech.renlerex.shopx.R.drawable.ic_preparing_disactive)
            this.ivStatus2.applyStepStyle(StepState.NONACTIVE)

            when (fulfillmentType) {
                DELIVERY -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_delivering_disactive)
                PICKUP -> this.ivStatus3.setImageResource(tech.renlerex.shopx.R.drawable.ic_pickup_disactive)
            }
            this.ivStatus3.applyStepStyle(StepState.NONACTIVE)
            this.ivStatus4.setImageResource(tech.renlerex.shopx.R.drawable.ic_recieved_disactive)

            this.ivStatus4.applyStepStyle(StepState.NONACTIVE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderStatusUpdatedEvent: OrderStatusEvent) {
        val orderId = orderStatusUpdatedEvent.orderId
        val orderStatus = orderStatusUpdatedEvent.orderStatus
        if (orderId == activeOrder?.id && orderStatus != null) {
            activeOrder?.status = orderStatus
            viewModel.handleOrderStatus(orderStatus)
        }
    }

    /**
     * With the default thread mode, this runs on whichever thread posted the refresh event.
     */
    @Subscribe
    fun onEventFired(event: OrderRefreshEvent) {
        viewModel.refreshOrderStatusIfPending()
    }

    /**
     * Choices from the sheets need no handling here.
     */
    override fun onTextSubmitted(choice: String) {
    }

    /**
     * The sheets call this when they close, and the card then refreshes its status if the order is
     * still pending.
     */
    override fun onTitleChanged(bottomSheetClassName: String) {
        viewModel.refreshOrderStatusIfPending()
    }

    override fun onItemChanged(any: Any, position: Int) {
    }

    /**
     * Throws if it is called before the first attach, because currentViewModel is lateinit.
     */
    override fun getVM(): OrderTrackingViewModel = currentViewModel

    private fun openTracking() {
        // With no current order the click does nothing. The order and store are set on
        // CustomerTrackingActivity before it starts, so it can read them on launch.
        viewModel.currentOrder?.let {
            Log.i("currentActiveOrder", it.toString())
            CustomerTrackingActivity.setCurrentOrder(it)
            CustomerTrackingActivity.setCurrentStore(viewModel.currentOrder?.store)
            val intent = Intent(context, CustomerTrackingActivity::class.java).also { i ->
                i.putExtra("source", EventValue.HOME.label)
            }
            context.startActivity(intent)
        }
    }

    fun onRetry() {
        // Before the first attach there is no view model, and reading it would throw, so the retry
        // is skipped.
        if (hasViewModel()) {
            viewModel.refreshOrderStatusIfPending()
        }
    }

    /**
     * Used by the adapter before a recycled view shows another order: progress flags of the
     * previous order's checkout loading are cleared and the type goes back to its default.
     */
    fun reset() {
        // Without this, a flag left over from the previous order could let a single result open
        // the checkout.
        dataReady = false
        locationReady = false
        fulfillmentType = PICKUP
    }

    /**
     * Used by the adapter when the view leaves the window: it stops receiving order events until
     * registerEventBus is called again.
     */
    fun release() {
        // The check makes release safe to call when the view was never registered or was already
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun hasViewModel() = this::currentViewModel.isInitialized

    fun registerEventBus() {
        // EventBus throws when the same subscriber registers twice, so repeated attaches check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Active steps are sized at 32sdp and all others at 24sdp. requestLayout is needed because
     * layoutParams are changed in place.
     */
    private fun ShapeableImageView.applyStepStyle(state: StepState) {
        when (state) {
            StepState.ACTIVE -> {
                this.layoutParams.height =
                    resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._32sdp)
                this.layoutParams.width =
                    resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._32sdp)
            }

            else -> {
                this.layoutParams.height =
                    resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._24sdp)
                this.layoutParams.width =
                    resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._24sdp)
            }
        }
        this.requestLayout()
    }

    /**
     * Only the icon size depends on this; the icon image is set separately by each renderer.
     */
    enum class StepState {
        ACTIVE,
        NONACTIVE
    }
    companion object {
        /**
         * Compared with OrderStaticData.orderType, so the server's strings must match these
         * exactly.
         */
        private const val PICKUP = "pickup"
        private const val DELIVERY = "delivery"
        /**
         * Passed to every checkout activity as its sourceOfOpen.
         */
        private const val ENTRY_POINT_TRACKING = "openFromTracking"
    }
}

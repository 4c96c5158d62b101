/*
 * Runs the home ordering screen. The header holds an ordering-type selector, search and cuisine
 * filter controls and an order tracking card, and below it a container swaps between a pickup list
 * and a delivery list. On each resume it asks the view model for the current orders, shows the
 * first one on the tracking card and reacts to payment status updates by showing rejection,
 * cancellation or payment failure sheets. A payment failure retry loads preparation time (pickup
 * orders only) and store delivery info in parallel; two flags record each success, and checkout
 * opens only once both are set. Location fixes arrive through the ResponseListener callbacks, and
 * reverse geocoding runs on a worker thread before its result is posted back to the UI thread.
 */
package app.delivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents.cuisinesFiltrationEvent
import app.analytics2.AnalyticsEvents.switchedOrderingTabEvent
import app.analytics2.AnalyticsEvents.tappedOrderTrackingCardEvent
import app.basket.BasketManager
import app.binding.FragmentBrowseOrderingContainerBinding
import app.order.dialogs.OrderCancelledBottomSheetFragment
import app.order.dialogs.OrderRejectedBottomSheetFragment
import app.callbacks.MessageListener
import app.callbacks.ResponseListener
import app.modifiers.PickupOrder as CustomerOrder
import data.resource.Resource
import app.di.FragmentInjector
import error.handling.NetworkErrorHandler
import app.errors.ErrorDispatcher
import app.ordering5.CustomerOrderingContainerViewModel as ParentViewModel
import app.ordering5.CustomerOrderingContainerFragment as SearchResultsListener
import app.result.ResultBase
import app.result.ThrowableResult
import app.ordering3.BrowseOrderingContainerViewModel
import app.store.details.OrderTracking
import app.util2.Prefs
import app.scope.AndroidScopeOwner
import app.missions.UserMissionViewModel as StoriesViewModel
import app.analytics3.EventValue
import app.analytics.LocationHelper
import app.analytics.ProgressHelper
import app.analytics.gone
import app.analytics.visible

import com.blankj.utilcode.util.Utils
import com.google.android.gms.location.LocationRequest
import com.google.android.material.appbar.AppBarLayout

import dialogs.CuisineFilterDialog
import dialogs.PaymentFailureBottomSheetFragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

import pickup.branches.PickupBranchesFragment

import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreBranch
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.experiments.jalrotiaReminder.view.JalrotiaReminderSocialShareActivity
import tech.renlerex.shopx.ui.activities.BasketCheckoutDeliveryActivity
import tech.renlerex.shopx.ui.activities.BasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.activities.NewBasketCheckoutDeliveryActivity
import tech.renlerex.shopx.ui.activities.NewBasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.customView.MainOrderingTypeSelectorCustomView
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import tech.renlerex.shopx.ui.payment.OTPWebActivity

import kotlin.math.abs
import kotlin.math.min

/**
 * Implements the callbacks of both child lists, the message and response listeners and the scope
 * owner, so children, dialogs and helpers call back into this fragment directly.
 */
class BrowseOrderingContainerFragment : BaseFragment<BrowseOrderingContainerViewModel>(),
    BrowseDeliveryFragment.DeliveryZoneListener, PickupBranchesFragment.LocationListener, MessageListener,
    ResponseListener, AndroidScopeOwner {
    /**
     * Resolved lazily on first access from the parent fragment's view model store, so it needs a
     * parent fragment and must not be read before attachment.
     */
    private val parentViewModel: ParentViewModel by lazy {
        val fragment = requireParentFragment()
        fragment.viewModel<ParentViewModel>().value
    }
    private val orderingViewModel: BrowseOrderingContainerViewModel by viewModel()
    /**
     * Holds the scope passed to bindScope; getAndroidScope returns it as is.
     */
    private var androidScope: Scope? = null
    override val scope: Scope
        get() = AndroidScopeOwner.AndroidScopes.requireAndroidScope(this)
    private var binding: FragmentBrowseOrderingContainerBinding? = null
    /**
     * Holds the PickupBranchesFragment instance; it is shown when the displayed type is "pickup",
     * and the selector's type-0 branches below act on it.
     */
    private var deliveryFragment: PickupBranchesFragment? = null
    /**
     * Holds the BrowseDeliveryFragment instance; it is shown for any other displayed type, and the
     * selector's type-1 branches below act on it.
     */
    private var pickupFragment: BrowseDeliveryFragment? = null
    private val locationViewModel: StoriesViewModel by sharedViewModel()
    /**
     * Replaced with a new thread on each qualifying location update; earlier threads are neither
     * joined nor stopped.
     */
    private var locationThread: Thread? = null
    /**
     * Set when preparationTimeResource succeeds, or set directly by loadOrderStatus for non-pickup
     * orders; together with orderLoaded it gates maybeInitialize.
     */
    private var cartLoaded = false
    /**
     * Set when storeDeliveryResource succeeds; the other half of the maybeInitialize gate.
     */
    private var orderLoaded = false
    /**
     * Cached from the first location fix, so later pickup retries skip the location request; it is
     * also passed to both checkout screens.
     */
    private var userLocation: Location? = null
    /**
     * Keeps the payment failure sheet to one showing per resume; onResume clears it.
     */
    private var paymentFailureShown: Boolean = false
    /**
     * Registered in onViewCreated before the observers are attached, so it is initialized before
     * paymentRedirect can emit.
     */
    private lateinit var activityOtpResult: ActivityResultLauncher<Intent>
    /**
     * Set when the OTP page is launched, so the next onResume fetches store details instead of the
     * order list.
     */
    private var returnedFromOtp: Boolean = false

    override fun getViewModel(): BrowseOrderingContainerViewModel {
        return orderingViewModel
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before loading lets a payment failure found during this resume show
        // its sheet again.
        paymentFailureShown = false
        resumeOrdering()
        requireBinding().orderTypeSelector.bindCheckListener()
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the screen is not visible; onResume starts loading again through
        // resumeOrdering.
        getViewModel().stopRefreshTimer()
        locationViewModel.cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewModel().stopRefreshTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        getViewModel().orderType
    }

    override fun onActive() {
        super.onActive()
        // Makes the same request that onCuisineFilterClick makes before it reads
        // cartItemsResource.
        getViewModel().fetchCartItems()
    }

    override fun onViewCreated(requireView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(requireView, savedInstanceState)
        // Only requests the user mission through the shared view model, and only when the user is
        // logged in.
        pauseLocationTracking()
        // The OTP launcher must be registered before the fragment starts, and onViewCreated meets
        // that. initFragments must run before initObservers, because onDisplayedTypeChanged passes
        // the fragment fields to showOrderingFragment, which throws on null.
        registerOtpResult()
        initFragments()
        initObservers()
        setupListeners()
        setupAppBarListener()
    }

    private fun initFragments() {
        // Creates both children only once per fragment instance, so a view recreated after
        // onDestroyView reuses the same children and their state.
        if (deliveryFragment == null && pickupFragment == null) {
            deliveryFragment = PickupBranchesFragment()
            pickupFragment = BrowseDeliveryFragment.newInstance()
        }
    }

    /**
     * Ordering view model observers
     */
    private fun initObservers() {
        // Order type changes move the selector; selectedOrderType decides which child list sits in
        // the container.
        getViewModel().orderTypeLiveData.observe(viewLifecycleOwner) { t: String -> onOrderTypeChanged(t) }
        getViewModel().selectedOrderType.observe(viewLifecycleOwner) { s: String ->
            onDisplayedTypeChanged(
                s
            )
        }
        // The order list fills the tracking card, and payment status updates may open a result
        // sheet.
        getViewModel().ordersResource.observe(viewLifecycleOwner) { it: Resource<*> ->
            onStoreListLoaded(it)
        }

        getViewModel().paymentStatusResource.observe(viewLifecycleOwner) { b: Resource<*> ->
            onOrderStatusLoaded(
                b
            )
        }
        getViewModel().refreshSignal
            .observe(viewLifecycleOwner) { aVoid: Void? ->
                onRefreshRequested(
                    aVoid
                )
            }

        getViewModel().paymentRedirect
            .observe(viewLifecycleOwner) { aVoid: Void? ->
                onOtpRequested(
                    aVoid
                )
            }

        // These three resources carry the checkout loading path: store details drive the progress
        // dialog and failure sheet, and delivery info plus preparation time set the two
        // maybeInitialize flags.
        getViewModel().storeDetailsResource.observe(viewLifecycleOwner) { a: Resource<*> ->
            onCartLoading(
                a
            )
        }
        getViewModel().storeDeliveryResource.observe(viewLifecycleOwner) { a: Resource<*> ->
            onRestaurantLoaded(
                a
            )
        }
        getViewModel().preparationTimeResource.observe(viewLifecycleOwner) { a: Resource<*> ->
            onCuisinesLoaded(
                a
            )
        }

        // Collection stops below STARTED and restarts when the view is started again.
        getViewModel()
            .jalrotiaLoadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isVisible ->
                if (isVisible) {
                    requireBinding().jalrotiaReminder.root.visible()
                } else {
                    requireBinding().jalrotiaReminder.root.gone()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while STARTED, and only NavigateToJalrotiaReminderShareScreen is acted on.
            getViewModel().navigationEventFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collectLatest { event ->
                if (event is BrowseOrderingContainerViewModel.NavigationEvent.NavigateToJalrotiaReminderShareScreen) {
                    JalrotiaReminderSocialShareActivity.createIntent2(
                        context = requireContext(),
                        jalrotiaReminderUiModel = event.jalrotiaReminderUiModel,
                    ).also { intent ->
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Opens the checkout once both the branch details and the payment methods are loaded.
     */
    private fun maybeInitialize() {
        // Both flags are cleared once checkout opens, so it opens again only after both sources
        // succeed again.
        if (cartLoaded && orderLoaded) {
            cartLoaded = false
            orderLoaded = false
            ProgressHelper.dismissProgressDialog()
            // The order is stored in BasketManager before checkout starts, so checkout can read it
            // from there.
            saveCurrentOrder()
            openCheckout()
        }
    }

    private fun onCartLoading(a: Resource<*>) {
        // Any result that is not loading, success or error alike, tries to show the payment
        // failure sheet; paymentFailureShown keeps it to one showing per resume.
        if (a.isLoading) ProgressHelper.showProgressDialogForFragment(this)
        else {
            showPaymentFailure()
            ProgressHelper.dismissProgressDialog()
        }
    }

    private fun resumeOrdering() {
        // After a return from the OTP page the store details are fetched instead of the orders;
        // their result goes to onCartLoading.
        if (returnedFromOtp) {
            getViewModel().fetchStoreDetails()
            returnedFromOtp = false
        } else {
            getViewModel().fetchOrders()
        }
    }

    private fun onOtpRequested(aVoid: Void?) {
        // Opens the OTP page with the 3DS URL of the current order's card through the launcher
        // from registerOtpResult; the result arrives there, not in onActivityResult.
        activityOtpResult.launch(
            OTPWebActivity.createIntent(
                this,
                getViewModel().order?.paymentCard?.url3ds ?: ""
            )
        )
        // The flag takes effect on the next onResume, which runs after the OTP activity closes.
        returnedFromOtp = true
        ProgressHelper.dismissProgressDialog()
    }

    private fun onRefreshRequested(aVoid: Void?) {
        // Each refreshSignal emission makes one payment status request, and its result comes back
        // through paymentStatusResource.
        getViewModel().refreshPaymentStatus()
    }

    private fun onOrderStatusLoaded(it: Resource<*>) {
        // Loading and error results are ignored; only a success updates the card and may show a
        // sheet.
        if (it.isSuccess) {
            val b = it.peekData() as OrderTracking
            handleOrderStatus(b)
        }
    }

    private fun requestLocation() {
        // A cached fix goes straight to the preparation time request. Otherwise one fix is
        // requested with this fragment as listener: the fix arrives in onFailure and error codes
        // arrive in onSuccess.
        if (userLocation != null) {
            getViewModel().fetchPreparationTime(userLocation!!)
        } else {
            LocationHelper.requestSingleLocation(
                activity,
                createLocationRequest(), this
            )
        }
    }

    private fun pauseLocationTracking() {
        if (locationViewModel.isLoggedIn()) {
            locationViewModel.getUserMission()
        }
    }

    private fun createLocationRequest(): LocationRequest {
        val l = LocationRequest.create()
        // Interval 0 asks for no delay between updates; the request is passed to a single-fix
        // call.
        l.setInterval(0)
        l.setPriority(100)
        return l
    }

    private fun onCuisinesLoaded(a: Resource<*>) {
        // Handles preparationTimeResource: success sets cartLoaded and may open checkout, error
        // goes to the default error dispatcher, and loading is ignored.
        if (a.isSuccess) {
            cartLoaded = true
            maybeInitialize()
        } else if (a.isError) {
            handleLoadingError(a.error)
        }
    }

    private fun onRestaurantLoaded(a: Resource<*>) {
        // Handles storeDeliveryResource the same way, setting orderLoaded instead.
        if (a.isSuccess) {
            orderLoaded = true
            maybeInitialize()
        } else if (a.isError) {
            handleLoadingError(a.error)
        }
    }

    /**
     * Shows the cuisine filter with the loaded cuisines, loading them first when they are not available yet.
     */
    private fun onCuisineFilterClick(view: View) {
        // A cached successful list opens the dialog at once; any other state, including a loading
        // or error value, starts a new request.
        if (getViewModel().cartItemsResource.value != null) {
            val cuisines = getViewModel().cartItemsResource.value as Resource<*>
            if (cuisines.isSuccess) {
                val loaded = getViewModel().cartItemsResource.value as Resource<*>
                handleSelectedCuisines(loaded.peekData() as ArrayList<SelectableItem>?)
                return
            }
        }
        getViewModel().fetchCartItems()
        // Removing earlier observers first keeps repeated taps from stacking observers, which
        // would open the dialog once per observer for each result.
        getViewModel().cartItemsResource.removeObservers(viewLifecycleOwner)
        getViewModel().cartItemsResource.observe(viewLifecycleOwner) { listDataResource: Resource<*> ->
            onCuisinesResult(listDataResource)
        }
    }

    private fun onCuisinesResult(listDataResource: Resource<*>) {
        if (listDataResource.isLoading) {
            ProgressHelper.showProgressDialogForFragment(this)
        } else if (listDataResource.isSuccess) {
            ProgressHelper.dismissProgressDialog()
            handleSelectedCuisines(listDataResource.peekData() as ArrayList<SelectableItem>?)
        } else if (listDataResource.isError) {
            ProgressHelper.dismissProgressDialog()
            ErrorDispatcher.Builder()
                .setThrowableErrorHandler(object : NetworkErrorHandler() {
                    override fun handleError(activity: Activity, error: ThrowableResult) {
                        // The throwable is pushed into the view model's errors LiveData, then
                        // marked handled.
                        getViewModel().errors.value = error.throwable
                        error.markHandled()
                    }
                })
                .build()
                .handleError(activity, listDataResource.error)
        }
    }

    private fun openCheckout() {
        // The tracking card is hidden before checkout starts.
        requireBinding().customerTracking.gone()
        // A null order or a null isPickup leads to delivery checkout.
        if (getViewModel().order?.isPickup == true) {
            openPickupCheckout()
        } else {
            openDeliveryCheckout()
        }
    }

    private fun openDeliveryCheckout() {
        // Both variants get the same store, branch, location, delivery info and "openFromTracking"
        // source; only the new one takes an extra trailing null argument.
        if (getViewModel().isNewCheckout()) {
            startActivity(
                NewBasketCheckoutDeliveryActivity.IntentLauncher.createIntent(
                    activity,
                    getViewModel().order?.store,
                    getViewModel().order?.branch,
                    userLocation,
                    getViewModel().storeDeliveryResource.value?.peekData(),
                    "openFromTracking", null
                )
            )
        } else {
            startActivity(
                BasketCheckoutDeliveryActivity.Launcher.createIntent(
                    activity,
                    getViewModel().order?.store,
                    getViewModel().order?.branch,
                    userLocation,
                    getViewModel().storeDeliveryResource.value?.peekData(),
                    "openFromTracking"
                )
            )
        }
    }

    private fun openPickupCheckout() {
        if (getViewModel().isNewCheckout()) {
            // Pickup checkout also receives the preparationTimeResource data as branch details.
            val branchDetails =
                getViewModel().preparationTimeResource.value?.peekData()
            startActivity(
                NewBasketCheckoutPickupActivity.IntentFactory.create(
                    activity,
                    getViewModel().order?.store,
                    getViewModel().order?.branch,
                    userLocation,
                    branchDetails,
                    getViewModel().storeDeliveryResource.value?.peekData(),
                    "openFromTracking", null
                )
            )
        } else {
            val branchDetails =
                getViewModel().preparationTimeResource.value?.peekData()
            startActivity(
                BasketCheckoutPickupActivity.createIntent(
                    activity,
                    getViewModel().order?.store,
                    getViewModel().order?.branch,
                    userLocation,
                    branchDetails,
                    getViewModel().storeDeliveryResource.value?.peekData(),
                    "openFromTracking"
                )
            )
        }
    }

    private fun saveCurrentOrder() {
        // Throws when no order is loaded; maybeInitialize reaches it only after both loads
        // succeed.
        BasketManager.Companion.getInstance().setOrder(getViewModel().order!!)
    }

    private fun showOrderingFragment(fragment: Fragment?) {
        // Each switch replaces the container's child and adds a back stack entry. The non-null
        // assertion throws if initFragments has not run.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fl_browse_ordering_container,
            fragment!!,
            fragment.javaClass.simpleName
        ).addToBackStack(null).commit()
    }

    /**
     * Fades the search bar in while the app bar collapses.
     */
    private fun setupAppBarListener() {
        val b = requireBinding()

        b.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
                val headerHeight = b.orderingLocationWithType.height + b.searchAndCuisine.root.height
                // Example: a 120 px location row plus an 80 px search row gives 200, so an offset
                // of -50 yields 0.25 and -300 yields 1.5, which is capped to 1. While both heights
                // are still 0, a zero offset gives NaN, which matches no branch in
                // updateSearchBarAlpha and leaves the views as they are.
                val transparency = abs(verticalOffset).toFloat() / headerHeight
                updateSearchBarAlpha(min(transparency, 1.0f)) // Limit transparency to maximum of 1
            }
        )
    }

    private fun updateSearchBarAlpha(transparency: Float) {
        val b = requireBinding()
        // Below 0.1 the collapsed toolbar is hidden and disabled. At 0.9 or more it is fully shown
        // together with the second search and cuisine row.
        if (transparency < 0.1f) {
            b.toolbar.alpha = 0f
            b.toolbar.isEnabled = false
            b.toolbar.visibility = View.GONE
            b.searchAndCuisine2.root.visibility = View.GONE
        } else if (transparency >= 0.9f) {
            b.toolbar.isEnabled = true
            b.toolbar.alpha = 1f
            b.toolbar.visibility = View.VISIBLE
            b.searchAndCuisine2.root.visibility = View.VISIBLE
        } else if (transparency > 0.1f && transparency < 0.9f) {
            // Scale the transparency to fill the range 0-1
            val scaledTransparency = (transparency - 0.1f) / (0.9f - 0.1f)
            // Examples: 0.5 maps to 0.5 and 0.3 maps to 0.25, and the second search row stays
            // hidden in this band. A value of exactly 0.1 matches no branch, so the views keep
            // their previous state.
            b.toolbar.alpha = scaledTransparency
            b.toolbar.visibility = View.VISIBLE
            b.searchAndCuisine2.root.visibility = View.GONE
        }
    }

    /**
     * Selected ordering type 0 is pickup and 1 is delivery.
     */
    private fun setupListeners() {
        val b = requireBinding()

        b.orderTypeSelector.setOrderingTypeSelectorInterface(
            object : MainOrderingTypeSelectorCustomView.OrderingTypeListener {
                // Each case stores the choice under "order_choice", clears the filter dots and
                // cart item selection, updates the view model and logs the tab switch. Other type
                // values, or a detached fragment with no context, do nothing.
                override fun onTypeSelected(type: Int) {
                    context?.let {
                        when (type) {
                            0 -> {
                                Prefs.putString(it, "shared", "order_choice", "pickup")
                                resetSelectionViews()
                                getViewModel().orderType = "pickup"
                                getViewModel().selectOrderType("pickup")
                                trackOrderChoice("pickup")
                            }

                            1 -> {
                                Prefs.putString(it, "shared", "order_choice", "delivery")
                                resetSelectionViews()
                                getViewModel().orderType = "delivery"
                                getViewModel().selectOrderType("delivery")
                                trackOrderChoice("delivery")
                            }
                        }
                    }
                }
            }
        )

        // Both location controls call refreshDelivery, which opens the location picker only while
        // type 1 is selected.
        b.orderTypeSelector.setChangingLocationListener { view: View? ->
            refreshDelivery()
        }
        b.orderingLocationWithType.setOnAddressClickListener { view: View? ->
            refreshDelivery()
        }

        b.orderTypeSelector.getAlertFarAwayLocation()
            .setOnClickListener(this::dismissFarAwayAlert)

        // The collapsed row (searchAndCuisine2) forwards its clicks to the expanded row, so each
        // action has a single handler.
        b.searchAndCuisine.clSearch.setOnClickListener(this::onCuisineButtonClick)
        b.searchAndCuisine2.clSearch.setOnClickListener(this::onLocationBannerClick)
        b.searchAndCuisine.clCuisine.setOnClickListener(this::onCuisineFilterClick)
        b.searchAndCuisine2.clCuisine.setOnClickListener(this::forwardCuisineClick)

        // The tracking card opens the tracking screen. The reminder card notifies the view model,
        // whose navigation event opens the share screen.
        b.customerTracking.binding.cardView.setOnClickListener(this::onTrackingClick)
        requireBinding().jalrotiaReminder.root.setOnClickListener(this::onRetryClick)
    }

    private fun onCuisineButtonClick(view: View) {
        val b = requireBinding()
        // Type 1 asks BrowseDeliveryFragment for location data. Type 0 clears the selections and
        // asks the parent view model to navigate to the pickup search.
        if (b.orderTypeSelector.getSelectedType() == 1 && pickupFragment != null) {
            pickupFragment?.requestLocationData()
        } else if (b.orderTypeSelector.getSelectedType() == 0 && deliveryFragment != null) {
            resetOrderState()
        }
    }

    private fun onLocationBannerClick(view: View) {
        // performClick runs the expanded row's listener, onCuisineButtonClick.
        requireBinding().searchAndCuisine.clSearch.performClick()
    }

    private fun resetOrderState() {
        resetSelectionViews()
        parentViewModel.navigateToPickupSearch()
    }

    /**
     * Forwards the click to the cuisine filter of the expanded header.
     */
    private fun forwardCuisineClick(view: View) {
        requireBinding().searchAndCuisine.clCuisine.performClick()
    }

    private fun onTrackingClick(view: View) {
        trackCartOpened()
        val order = getViewModel().order
        if (order != null) {
            // The tracking screen gets the order and store through static setters, so both are set
            // before the intent is started.
            CustomerTrackingActivity.setOrder(order)
            CustomerTrackingActivity.setStore(order.store)
            val intent = Intent(requireContext(), CustomerTrackingActivity::class.java)
            intent.putExtra("source", EventValue.HOME.label)
            startActivity(intent)
        }
    }

    private fun onRetryClick(view: View) {
        getViewModel().onJalrotiaReminderButtonClick()
    }

    /**
     * When a delivery location is selected update the location views.
     */
    override fun onDeliveryLocationSelected(location: DeliverySubDistrict?) {
        // Ignored while type 0 is selected or when no location is given.
        if (requireBinding().orderTypeSelector.getSelectedType() == 1 && location != null) {
            requireBinding().orderTypeSelector.setLocation(location)
            requireBinding().orderingLocationWithType.setLocation(location)
        }
    }

    override fun onItemChanged(
        selectableItemList: Any,
        code: Int
    ) {
    }

    /**
     * Opens the cuisine filter dialog and applies the selected cuisines to the shown ordering fragment.
     */
    private fun handleSelectedCuisines(tmpList: ArrayList<SelectableItem>?) {
        if (tmpList != null) {
            CuisineFilterDialog.newInstance(tmpList, object : CuisineFilterDialog.CuisineSelectionListener {
                override fun onCuisinesApplied(selectedCuisines: List<SelectableItem>) {
                    val b = requireBinding()
                    // Both rows show their dot only when at least one cuisine is selected.
                    b.searchAndCuisine.viewFilterEnableDot.visibility =
                        if (selectedCuisines.size > 0) View.VISIBLE else View.GONE
                    b.searchAndCuisine2.viewFilterEnableDot.visibility =
                        if (selectedCuisines.size <= 0) View.GONE else View.VISIBLE
                    // An empty selection restores the shown list instead of filtering it:
                    // resetStoresAdapter for type 1 and refresh for type 0.
                    if (requireBinding().orderTypeSelector.getSelectedType() == 1 && pickupFragment != null) {
                        if (selectedCuisines.size > 0) {
                            pickupFragment?.setCuisineFilter(selectedCuisines as ArrayList<SelectableItem>)
                        } else {
                            pickupFragment?.resetStoresAdapter()
                        }
                    } else if (requireBinding().orderTypeSelector.getSelectedType() == 0 && deliveryFragment != null) {
                        if (selectedCuisines.size > 0) {
                            deliveryFragment?.filterCuisines(selectedCuisines as ArrayList<SelectableItem>)
                        } else {
                            deliveryFragment?.refresh()
                        }
                    }
                    // The filtration event is logged only for a non-empty selection.
                    if (selectedCuisines.size > 0) Analytics.getInstance().trackEvent(
                        cuisinesFiltrationEvent(
                            selectedCuisines
                        )
                    )
                }
            }).show(parentFragmentManager, CuisineFilterDialog::class.java.simpleName)
        }
    }

    private fun dismissFarAwayAlert(view: View) {
        requireBinding().orderTypeSelector.getAlertFarAwayLocation().visibility = View.GONE
    }

    /**
     * Shows the far away alert while delivery is selected.
     */
    override fun onFarAwayLocationShown() {
        // Shown only while type 1 is selected; a switch to "pickup" hides it again in
        // onDisplayedTypeChanged.
        if (requireBinding().orderTypeSelector.getSelectedType() == 1) {
            requireBinding().orderTypeSelector.getAlertFarAwayLocation().visibility =
                View.VISIBLE
        }
    }

    override fun onTitleChanged(bottomSheetClassName: String) {
        requireBinding().customerTracking.gone()
    }

    override fun onSuccess(vararg response: Any?) {
        // Handles the single-fix request's error codes: an ungranted permission asks for fine
        // location, and an unknown error shows a toast. Any other response is ignored.
        if (response.size > 1 && response[0] == "single_current_location_type") {
            if (response[1] == "current_location_ungranted_location_error") {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                    110
                )
            }
            if (response[1] == "current_location_unknown_error") {
                val message = getString(R.string.error_occurred_try_again)
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFailure(vararg response: Any?) {
        if (response.size > 1 && response[0] == "single_current_location_type") {
            // The second element carries the fix; it is cached and used for the preparation time
            // request. The cast throws if that element is not a Location.
            userLocation = response[1] as Location
            getViewModel().fetchPreparationTime(userLocation!!)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Geocoding happens only while the view exists and type 0 is selected.
        if (binding != null && requireBinding().orderTypeSelector.getSelectedType() == 0) {
            locationThread = Thread { resolveAddress(location) }
            locationThread!!.start()
        }
    }

    /**
     * Runs on a worker thread and shows the resolved address on the UI thread.
     */
    private fun resolveAddress(location: Location) {
        // Runs on the worker thread started in onLocationChanged. Any exception leads to a null
        // address being shown on the UI thread.
        try {
            val activity = activity
            if (activity != null) {
                val address = LocationHelper.getAddress(activity, location)
                requireActivity().runOnUiThread { updateAddress(address) }
            }
        } catch (e: Exception) {
            activity?.runOnUiThread { updateAddress(null) }
            e.printStackTrace()
        }
    }

    private fun updateAddress(address: Address?) {
        // The view may be gone by the time the worker thread posts back, so a null binding makes
        // this a no-op.
        if (binding == null) {
            return
        }
        requireBinding().orderTypeSelector.setAddress(address)
        requireBinding().orderingLocationWithType.setAddress(address)
        // Only the PickupBranchesFragment instance receives the address.
        deliveryFragment?.onAddressSelected(address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OTP requests are not forwarded to the child fragments
        if (!OTPWebActivity.isOtpRequest(requestCode)) {
            // Results are forwarded only to the child that matches the selected type.
            if (requireBinding().orderTypeSelector.getSelectedType() == 1) {
                pickupFragment?.onActivityResult(requestCode, resultCode, data)
            }
            if (requireBinding().orderTypeSelector.getSelectedType() == 0) {
                deliveryFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun onCartCleared() {}
    override fun onTextSubmitted(choice: String) {
    }

    fun resetSelectionViews() {
        // Clears both filter dots and deselects all cart items in the view model; called on every
        // type switch, before the pickup search and by the cuisine code paths.
        requireBinding().searchAndCuisine.viewFilterEnableDot.visibility = View.GONE
        requireBinding().searchAndCuisine2.viewFilterEnableDot.visibility = View.GONE
        getViewModel().deselectAllCartItems()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    fun refreshDelivery() {
        // Opens the location picker only for type 1; for type 0 it does nothing.
        if (requireBinding().orderTypeSelector.getSelectedType() == 1) {
            pickupFragment?.showLocationPicker()
        }
    }

    fun refreshDeliveryFragment() {
        requireBinding().orderTypeSelector.getSelectedType()
        if (requireBinding().orderTypeSelector.getSelectedType() == 1) {
            // A saved delivery choice arrives before the delivery list has its view; it loads itself then.
            pickupFragment?.takeIf { it.view != null }?.onStartLoading()
        }
    }

    private fun handleLoadingError(error: ResultBase?) {
        // Uses the dispatcher's default handling, with no custom handlers attached.
        ErrorDispatcher.Builder()
            .build()
            .handleError(activity, error)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept until onDestroyView sets it to null.
        binding = FragmentBrowseOrderingContainerBinding.inflate(inflater)
        return requireBinding().root
    }

    override fun bindScope(e: Scope) {
        androidScope = e
    }

    override fun getAndroidScope(): Scope? {
        return androidScope
    }

    private fun registerOtpResult() {
        activityOtpResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: androidx.activity.result.ActivityResult ->
                if (OTPWebActivity.isSuccessResult(result.resultCode)) {
                    getViewModel().startRefreshIfOrderLoaded()
                } else if (OTPWebActivity.isFailedResult(result.resultCode)) {
                    getViewModel().order?.paymentCard?.url3ds = null
                }
            }
    }

    private fun handleOrderStatus(b: OrderTracking) {
        // The card status is always updated, but sheets appear only while the tracking activity is
        // not open. Each handled status stops the refresh timer before its sheet is shown; other
        // statuses change nothing.
        updateStatus(b)
        if (!CustomerTrackingActivity.isOpen()) {
            val status: String? = b.status
            if (status != null) {
                when (status) {
                    "rejected" -> {
                        getViewModel().stopRefreshTimer()
                        showOrderRejectedSheet()
                    }

                    "rejected_for_payment_failure" -> {
                        getViewModel().stopRefreshTimer()
                        showPaymentFailure()
                    }

                    "canceled_by_agent" -> {
                        getViewModel().stopRefreshTimer()
                        // A null cash flag is passed to the sheet as false.
                        showCashCancelSheet(getViewModel().order?.isCashOrder)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun showOrderRejectedSheet() {
        OrderRejectedBottomSheetFragment
            .newInstance(getViewModel().order?.store, this)
            .show(childFragmentManager, "OrderRejectedBottomSheetFragment")
    }

    private fun showCashCancelSheet(isCashPayment: Boolean?) {
        OrderCancelledBottomSheetFragment
            .newInstance(
                getViewModel().order?.store,
                isCashPayment ?: false,
                this
            )
            .show(childFragmentManager, "OrderCancelByRestaurantBottomSheet")
    }

    private fun loadOrderStatus() {
        // Example trace for a pickup order with no cached fix: progress is shown, both flags are
        // cleared and a fix is requested. The fix leads to preparation time, which sets
        // cartLoaded, and the delivery info sets orderLoaded, so maybeInitialize then opens pickup
        // checkout. For other orders cartLoaded is set here, so only the delivery info is awaited.
        ProgressHelper.showProgressDialogForFragment(this)
        cartLoaded = false
        orderLoaded = false
        if (getViewModel().order?.isPickup == true) requestLocation()
        else cartLoaded = true
        getViewModel().fetchStoreDeliveryInfo()
    }

    private fun showPaymentFailure() {
        if (!paymentFailureShown) {
            paymentFailureShown = true
            val dialog = PaymentFailureBottomSheetFragment.newInstance(
                getString(R.string.paymnet_failure),
                getString(R.string.paymnet_problem_failure),
                getString(R.string.try_again)
            )
            // Back and outside taps cannot dismiss the sheet. Retry dismisses it and restarts
            // loadOrderStatus.
            dialog.isCancelable = false
            dialog.setRetryListener(object : PaymentFailureBottomSheetFragment.RetryListener {
                override fun onRetry() {
                    dialog.dismiss()
                    loadOrderStatus()
                }
            })
            dialog.show(childFragmentManager, "PaymentFailureBottomSheetFragment")
        }
    }

    fun setSearchResults(
        storeSearchItems: List<StoreBranch>,
        list: List<StoreTag>?,
        location: DeliverySubDistrict?,
        list1: List<SelectableItem>?
    ) {
        val parent = parentFragment
        // Results are dropped when the parent fragment is not a SearchResultsListener.
        if (parent is SearchResultsListener) {
            parent.showStoreSearchResults(storeSearchItems, list, location, list1)
        }
    }

    private fun trackCartOpened() {
        Analytics.getInstance().trackEvent(
            tappedOrderTrackingCardEvent()
        )
    }

    private fun trackOrderChoice(choice: String) {
        Analytics.getInstance().trackEvent(
            switchedOrderingTabEvent(choice)
        )
    }

    /**
     * Syncs the ordering type selector with the current order type.
     */
    private fun onOrderTypeChanged(t: String?) {
        // Reads the view model's orderType, not the emitted value. "pickup" selects 0, and
        // anything else, including null, selects 1.
        if (getViewModel().orderType == "pickup") {
            requireBinding().orderTypeSelector.setSelectedType(0)
        } else {
            requireBinding().orderTypeSelector.setSelectedType(1)
        }
        refreshDeliveryFragment()
    }

    private fun onDisplayedTypeChanged(s: String) {
        // "pickup" hides the far-away alert and shows the PickupBranchesFragment instance; any
        // other value shows BrowseDeliveryFragment.
        if (s == "pickup") {
            requireBinding().orderTypeSelector.getAlertFarAwayLocation().visibility =
                View.GONE
            showOrderingFragment(deliveryFragment)
            return
        }
        showOrderingFragment(pickupFragment)
    }

    /**
     * Keeps the first active order and shows it in the order tracking view.
     */
    private fun onStoreListLoaded(it: Resource<*>) {
        if (it.isSuccess) {
            // Only the first element is kept. A null or empty array clears the order and hides the
            // card.
            val orders = it.peekData() as Array<CustomerOrder>?
            getViewModel().order = orders?.firstOrNull()
            val shownOrders = it.peekData() as Array<CustomerOrder>?
            updateStoreInfo(shownOrders?.firstOrNull())
        }
    }

    private fun updateStoreInfo(o: CustomerOrder?) {
        val b = requireBinding().customerTracking
        if (o != null) {
            val name = o.store?.name ?: ""
            b.storeName = name
            b.setPickup(o.isPickup)
            b.showTrackingStatus(o.status)
            b.visible()
        } else {
            b.gone()
        }
    }

    private fun updateStatus(b: OrderTracking) {
        requireBinding().customerTracking.showTrackingStatus(b.status)
    }

    private fun requireBinding(): FragmentBrowseOrderingContainerBinding {
        // Throws when called outside the view lifecycle, such as after onDestroyView or from a
        // late callback.
        return binding!!
    }

    companion object {
        private val TAG: String? = BrowseOrderingContainerFragment::class.simpleName
        fun newInstance(): BrowseOrderingContainerFragment {
            return BrowseOrderingContainerFragment()
        }
    }
}

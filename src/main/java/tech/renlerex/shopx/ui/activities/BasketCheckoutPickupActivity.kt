/*
 * Runs the pickup version of basket checkout on top of BasketCheckoutActivity, handing the base
 * class the views of the pickup layout and adding a map preview, a travel-time line and an
 * optional pickup-time confirmation. onCreate runs the setup steps in a fixed order.
 * setupPaymentView starts loading the map, onMapReady stores it and registers onMapLoaded, and
 * onMapLoaded draws the branch and customer pins with a curved route before hiding the shimmer.
 * Travel details read from the intent feed both the header text and the order request, and a
 * confirmed pickup time overwrites their duration. Taps on the map or a marker log analytics and
 * open an external map at the branch.
 */
package tech.renlerex.shopx.ui.activities

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.binding.BasketCheckoutPickupBinding
import dialogs.PickupTimeSheet
import app.analytics.AnalyticsTargets
import app.analytics.StoreMapHelper
import java.math.BigDecimal
import java.util.Locale
import payment.PaymentMethodsResponse
import app.request.OrderRequest
import reward.RewardHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.PopUpDialogFragment
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView
import app.analytics3.EventValue
import app.store.details.BranchTravelDetails
import app.util2.CommonUtils
import app.ordering3.BranchImageViewModel

class BasketCheckoutPickupActivity : BasketCheckoutActivity(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
    /**
     * Null until onMapReady runs; the helpers below that use !! are reached only from the map
     * callbacks, after it is set.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Read from the intent in readIntentExtras and may be null; then the travel line keeps its
     * layout text and the request carries no arrival time or travel mode.
     */
    private var branchTravelTimeDetails: BranchTravelDetails? = null

    /**
     * Built in restoreSelectedPayment with the factory from createViewModelParams.
     */
    private var viewModel: BranchImageViewModel? = null

    /**
     * Inflated first thing in onCreate; every view getter below reads it, so they work only after
     * that.
     */
    private lateinit var binding: BasketCheckoutPickupBinding

    /**
     * Called from onMapReady right after googleMap is assigned, which is why the !! holds.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapListeners() {
        googleMap!!.apply {
            setOnMapClickListener {
                openDirections()
            }
            setOnMarkerClickListener {
                openDirections()
                // Returning false leaves the map's default marker handling in place after
                // directions are opened.
                false
            }
        }
    }

    private fun showBranchOnMap(branch: Branch) {
        // When the map, either branch coordinate or the current location is missing, nothing is
        // drawn and the shimmer is never hidden.
        if (googleMap == null || branch.locationLatitude == null || branch.locationLongitude == null || currentLocation == null) return
        // Pins and route are drawn inside the load callback rather than straight away.
        googleMap?.setOnMapLoadedCallback {
            val branchLocation = LatLng(branch.locationLatitude!!, branch.locationLongitude!!)
            // currentLocation was checked above.
            val customerLocation = LatLng(
                currentLocation!!.latitude,
                currentLocation!!.longitude
            )
            googleMap!!.addMarker(
                MarkerOptions()
                    .position(branchLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_map_view))
            )
            googleMap!!.addMarker(
                MarkerOptions()
                    .position(customerLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_pin))
            )
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            StoreMapHelper.showCurvedRoute(this, googleMap!!, customerLocation, branchLocation, 0.5)
            // This is the only place the shimmer is hidden, so it stays until both pins and the
            // route are drawn.
            hideProgress()
        }
    }

    /**
     * Picks the drive icon and format only when travelMode is exactly "driving"; any other mode,
     * null included, gets the walk variant. The format receives the duration, rounded to zero
     * places by CommonUtils.round and turned into a Long, followed by the branch's detailed
     * address.
     */
    private fun updateTravelTimeText() {
        if ((branchTravelTimeDetails != null)) {
            var format = ""
            if (branchTravelTimeDetails!!.travelMode == "driving") {
                binding.ivTravelModeIcon.setImageResource(R.drawable.ic_drive_black)
                format = getString(R.string.checkout_travel_time_drive_field)
            } else {
                binding.ivTravelModeIcon.setImageResource(R.drawable.ic_person_walk_black)
                format = getString(R.string.checkout_travel_time_walk_field)
            }
            binding.tvTravelTime.text = String.format(
                Locale.ENGLISH, format,
                if (branchTravelTimeDetails == null || branchTravelTimeDetails!!.durationInMinutes == null) null else CommonUtils.round(
                    branchTravelTimeDetails!!.durationInMinutes!!.toDouble(),
                    0
                ).toLong(),
                branchOrThrow.getDetailedAddress()
            )
        }
    }

    private fun createViewModelParams(): BranchImageViewModel.Factory {
        // Usable width is the screen width minus twice the _14sdp margin, e.g. 1080 px − 2 × 42 px
        // = 996 px, giving a height of (996 × 0.47).toInt() = 468.
        val deviceWidth = (CommonUtils.getDisplayMetrics(this).widthPixels - 2 * resources.getDimension(R.dimen._14sdp)).toInt()
        // Image height is 47% of the available width
        return BranchImageViewModel.Factory(
            branchOrThrow, currentLocation, deviceWidth,  (deviceWidth * 0.47).toInt()
        )
    }

    /**
     * Despite its name, this only starts the map: the MapView gets onCreate with no saved state,
     * and getMapAsync later calls onMapReady on this activity.
     */
    private fun setupPaymentView() {
        binding.mapViewLite.onCreate(null)
        binding.mapViewLite.getMapAsync(this)
    }

    /**
     * Reports the store-location view with the CHECKOUT label, the current basket id and the
     * store's and branch's English names.
     */
    private fun trackCheckoutEvent() {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.viewedStoreLocationEvent(
                EventValue.CHECKOUT.label, BasketManager.instance.basketId,
                storeOrThrow.enName, storeOrThrow.id, branchOrThrow.enName
            )
        )
    }

    /**
     * Both analytics calls are made before the coordinate check, so they are logged even when the
     * branch has no location and no map opens.
     */
    private fun openDirections() {
        FirebaseEventLogger.logEvent(this,
            AnalyticsTargets.targetNames["TARGET_PICKUP_CONFIRM_ORDER_MAP_VIEW"], Bundle()
        )
        trackCheckoutEvent()
        if (branchOrThrow.locationLatitude != null && branchOrThrow.locationLongitude != null) {
            CommonUtils.openMap(
                this, branchOrThrow.locationLatitude!!, branchOrThrow.locationLongitude!!
            )
        }
    }

    private fun hideProgress() {
        binding.shimmerLayoutSnapshot.stopShimmer()
        binding.shimmerLayoutSnapshot.visibility = View.GONE
    }

    /**
     * MapsInitializer is set up before the map is used, and registering this activity as the
     * loaded callback is what leads to onMapLoaded and then showBranchOnMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Log.d("Map11", "onMapReady")
        MapsInitializer.initialize(applicationContext)
        this.googleMap = googleMap
        googleMap.setOnMapLoadedCallback(this)
        setupMapListeners()
    }

    /**
     * super runs first so the base class reads its own extras; the key here matches the one
     * written in createIntent.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        if (intent != null) {
            branchTravelTimeDetails = intent.getParcelableExtra("branch_travel_time_details")
        }
    }

    override fun bindStoreHeader() {
        super.bindStoreHeader()
        // The plural form is chosen by the maximum preparation time, and the text gets min then
        // max, e.g. min 10 and max 15 select the plural form for 15 with 10 and 15 as its
        // arguments.
        binding.tvPickupTimeInterval.text = CommonUtils.getQuantityText(
            this, R.plurals.ready_in_about,
            branchOrThrow.storePickupPreparationTimeMaxInMinutes,
            branchOrThrow.storePickupPreparationTimeMinInMinutes,
            branchOrThrow.storePickupPreparationTimeMaxInMinutes
        )
        val itemText = paymentViewModel.getStoreName()
        // The title keeps its layout text when the store has no name.
        if (itemText != null) {
            val mineOrderFromTitle = getString(R.string.mine_order_from_dots, itemText)
            binding.tvCheckoutTitle.text = (mineOrderFromTitle)
        }
        // Runs last in the header so the travel line is filled after the base header is bound.
        updateTravelTimeText()
    }

    override fun proceedCheckout() {
        // Missing preparation times fall back to 0 and missing names or closing time to "". The
        // order continues only from onTimeSelected; closing the sheet any other way places
        // nothing.
        if (storeOrThrow.enablePickupTimeConfirmation) {
            // Let the customer confirm the pickup time before placing the order
            PickupTimeSheet.newInstance(
                branchOrThrow.storePickupPreparationTimeMinInMinutes ?: 0,
                branchOrThrow.storePickupPreparationTimeMaxInMinutes ?: 0,
                branchOrThrow.closingDateTime ?: "",
                storeOrThrow.enName ?: "",
                branchOrThrow.enName ?: "",
                object : PickupTimeSheet.TimeSelectedListener {
                    override fun onTimeSelected(time: Int) {
                        if (branchTravelTimeDetails != null) {
                            // The chosen time replaces the travel duration, so
                            // paymentRequestBuilder sends it as the customer's estimated arrival;
                            // with no travel details the chosen time is dropped.
                            branchTravelTimeDetails!!.durationInMinutes =
                                BigDecimal.valueOf(time.toLong())
                        }
                        // The qualified super call runs the base checkout, not this override, so
                        // the sheet is not shown again.
                        super@BasketCheckoutPickupActivity.proceedCheckout()
                    }
                }).show(supportFragmentManager, "PickupTimeConfirmationBottomSheet")
        } else {
            super.proceedCheckout()
        }

    }


    override fun restoreSelectedPayment(savedInstanceState: Bundle?) {
        super.restoreSelectedPayment(savedInstanceState)
        // The factory reads the branch and currentLocation, so this must run after
        // readIntentExtras, as onCreate's order ensures.
        viewModel = ViewModelProvider(this, createViewModelParams()).get(BranchImageViewModel::class.java)
    }

    /**
     * Adds the arrival time and travel mode to the base request; both are null when no travel
     * details came in.
     */
    override fun paymentRequestBuilder(): OrderRequest.OrderRequestBuilder {
        return buildCheckoutRequest()
            .setCustomerEstimatedArrivalTime(branchTravelTimeDetails?.durationInMinutes)
            .setTravelMode(branchTravelTimeDetails?.travelMode)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding is inflated before any step that touches views, extras are read before anything
        // that needs the branch, store or travel details, and the map load starts early so it can
        // finish while the rest is bound.
        super.onCreate(savedInstanceState)
        binding = BasketCheckoutPickupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BasketManager.restoreState(savedInstanceState)
        readIntentExtras()
        hideEditIfTracking()
        logViewBasket()
        setupPaymentView()
        setupCheckoutSheet()
        restoreSelectedPayment(savedInstanceState)
        observeViewModelErrors()
        observeViewModel()
        bindStoreHeader()
        setupListeners()
        bindPaymentMethodsBaseView()
        setupRewardHandler()
    }

    private fun setupRewardHandler() {
        // Each reward tap builds a new pop-up from bottomSheetFactory, stores it in popUpContainer
        // and shows it.
        binding.orpsPoints.setRewardHandler(object : RewardHandler {
            override fun onRewardClick() {
                popUpContainer = PopUpDialogFragment().setPopUpContent(bottomSheetFactory)
                popUpContainerOrThrow.show(supportFragmentManager, "Follow store dialog")
            }
        })
    }

    /**
     * These getters hand the base class views from the pickup layout; all of them depend on
     * binding being set in onCreate.
     */
    override fun getCardView(): BasketCheckoutCardCustomView {
        return binding.bccBasket
    }

    override fun getPaymentMethodView(): BasketCheckoutPaymentMethodCustomView {
        return binding.bcpPaymentMethod
    }

    override fun getPromoView(): BasketCheckoutPromoCustomView {
        return binding.bcpPromotion
    }

    override fun getPlaceOrderCard(): CardView {
        return binding.cvOrder
    }

    override fun getBackButton(): ImageView {
        return binding.ivBackIcon
    }

    override fun getStoreImageView(): ImageView {
        return binding.ivStoreImage
    }

    override fun getBottomBar(): LinearLayout {
        return binding.llMinOrderAmount
    }

    override fun getOrderingButton(): OrderingButtonCustomView {
        return binding.obOrder
    }

    override fun getBillSummaryView(): OrderingBillSummaryCustomView {
        return binding.obsPrices
    }

    override fun getRewardSummaryView(): OrderRewardSummaryView {
        return binding.orpsPoints
    }

    override fun getScrollView(): ScrollView {
        return binding.svCheckoutContent
    }

    override fun getTotalView(): TextView {
        return binding.tvMinOrderAmount
    }

    override fun getStoreBranchView(): TextView {
        return binding.tvStoreName
    }

    /**
     * Fired once the map registered in onMapReady has loaded, so googleMap is set here.
     */
    override fun onMapLoaded() {
        showBranchOnMap(branchOrThrow)
    }

    /**
     * Marks this checkout as pickup for the base class.
     */
    override fun isDeliveryMode(): Boolean {
        return false
    }

    companion object Launcher {
        /**
         * Every argument may be null and is stored as given; "branch_travel_time_details" must
         * stay the same as the key in readIntentExtras.
         */
        fun createIntent(
            parent: Context?, store: Store?, branch: Branch?, currentLocation: Location?,
            branchTravelTimeDetails: BranchTravelDetails?, paymentMethodsResponse: PaymentMethodsResponse?,
            sourceOfOpen: String?
        ): Intent {
            return Intent(parent, BasketCheckoutPickupActivity::class.java).apply {
                putExtra("store", store)
                putExtra("branch", branch)
                putExtra("current_location", currentLocation)
                putExtra("branch_travel_time_details", branchTravelTimeDetails)
                putExtra("payment_methods", paymentMethodsResponse)
                putExtra("source", sourceOfOpen)
            }
        }
    }
}

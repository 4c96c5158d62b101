/*
 * Runs the pickup checkout screen on top of BasketCheckoutActivity: it inflates
 * PickupCheckoutBinding, hands its views to the base class through the get...View overrides, and
 * forwards every lifecycle call to the embedded MapView. The map is set up in steps:
 * setupBannerView asks for the map, onMapReady stores it and registers the activity for the loaded
 * event, and onMapLoaded draws branch and user markers joined by a curved route. Travel details
 * from the intent fill the header text and, through paymentRequestBuilder, the order's arrival
 * time and travel mode. When the store turns on pickup time confirmation, proceedCheckout first
 * shows a PickupTimeSheet and replaces the travel duration with the chosen minutes.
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
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.binding.PickupCheckoutBinding
import dialogs.PickupTimeSheet
import app.analytics.AnalyticsTargets
import app.analytics.StoreMapHelper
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

class NewBasketCheckoutPickupActivity : BasketCheckoutActivity(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    /**
     * Filled only from the "branch_travel_time_details" extra in readIntentExtras; while null,
     * bindTravelTime writes nothing and the order request gets null arrival time and travel mode.
     */
    private var branchTravelTimeDetails: BranchTravelDetails? = null
    private lateinit var viewModel: BranchImageViewModel
    private lateinit var binding: PickupCheckoutBinding
    /**
     * Null until onMapReady runs, so the !! uses in setupMapListeners and drawRouteOnMap depend on
     * being reached only after the map is delivered.
     */
    private var googleMap: GoogleMap? = null


    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapListeners() {
        // Map clicks and marker clicks both end in openMapDirections.
        googleMap!!.setOnMapClickListener { onMapClick(it) }
        googleMap!!.setOnMarkerClickListener { onMarkerClick(it) }
    }

    private fun onMapClick(lng: LatLng) {
        openMapDirections()
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        openMapDirections()
        // Returning false leaves the map's default marker handling in place after directions open.
        return false
    }

    /**
     * The route waits for the map to finish loading and needs both branch coordinates and the
     * current location, because drawRouteOnMap dereferences them with !!. This replaces the
     * activity's own loaded callback set in onMapReady.
     */
    private fun showBranchOnMap(branch: Branch) {
        // If any check fails, no callback is set and nothing is drawn, so the shimmer stays
        // visible, because hideLoadingView is called only from drawRouteOnMap.
        if (googleMap != null && branch.locationLatitude != null && branch.locationLongitude != null && getCurrentLocation() != null) {
            googleMap?.setOnMapLoadedCallback { drawRouteOnMap(branch) }
        }
    }

    private fun drawRouteOnMap(branch: Branch) {
        val branchLocation = LatLng(branch.locationLatitude!!, branch.locationLongitude!!)
        // Reads the location again at draw time rather than reusing the value checked in
        // showBranchOnMap.
        val myLocation = LatLng(getCurrentLocation()!!.latitude, getCurrentLocation()!!.longitude)

        googleMap!!.addMarker(MarkerOptions().position(branchLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_branch_location_marker)))

        googleMap!!.addMarker(MarkerOptions().position(myLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_person_marker)))

        googleMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        StoreMapHelper.showCurvedRoute(this, googleMap!!, myLocation,
                branchLocation, 0.5)
        // The loading shimmer is removed only after both markers and the route have been added.
        hideLoadingView()
    }

    private fun bindTravelTime() {
        branchTravelTimeDetails?.let {
            // The duration is converted to a Double, rounded to zero places by CommonUtils, then
            // turned into a Long, which drops any fraction that is left.
            val machineModeMin = it.durationInMinutes?.toDouble()?.let { time -> CommonUtils.roundToPlaces(time, 0) }?.toLong()
            // Only the exact string "driving" picks the drive icon and text; any other mode, null
            // included, is shown as walking.
            if (it.travelMode == "driving") {
                binding.travelModeIcon.setImageResource(R.drawable.ic_drive_black)
                binding.travelTime.text = HtmlCompat.fromHtml(getString(R.string.checkout_travel_time_drive, machineModeMin.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                binding.travelModeIcon.setImageResource(R.drawable.ic_person_walk_black)
                binding.travelTime.text = HtmlCompat.fromHtml(getString(R.string.checkout_travel_time_walk, machineModeMin.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // The branch address is appended after the HTML-formatted travel text, separated by a
            // space.
            binding.travelTime.append(" ${getBranchOrThrow().getDetailedAddress()}")
            // The max preparation time is passed first as the plural quantity, followed by the min
            // and the max as arguments.
            binding.pickupTime.text = CommonUtils.getQuantityText(this, R.plurals.order_readiness,
                    getBranchOrThrow().storePickupPreparationTimeMaxInMinutes, getBranchOrThrow().storePickupPreparationTimeMinInMinutes,
                    getBranchOrThrow().storePickupPreparationTimeMaxInMinutes)
        }
    }

    private fun buildMapParams(): BranchImageViewModel.Factory {
        // Width is the screen width minus two _14sdp margins and height is 47% of it; e.g. 1080 px
        // minus 2×42 px gives 996 px wide and (996×0.47).toInt() = 468 px high.
        val width = (CommonUtils.getDisplayMetrics2(this).widthPixels - 2 * resources.getDimension(R.dimen._14sdp)).toInt()
        return BranchImageViewModel.Factory(getBranchOrThrow(), getCurrentLocation(), width, (width * 0.47).toInt())
    }

    private fun setupBannerView() {
        // A null bundle means the MapView restores no saved state; getMapAsync later calls
        // onMapReady on this activity.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
    }

    private fun trackCheckoutEvent() {
        val source = EventValue.CHECKOUT.label
        val basketId = BasketManager.getInstance().basketId
        Analytics.getInstance().trackEvent(AnalyticsEvents.viewedStoreLocationEvent(source, basketId, getStoreOrThrow().enName,
                getStoreOrThrow().id, getBranchOrThrow().enName))
    }

    private fun openMapDirections() {
        // Both analytics events are logged on every call, but the external map opens only when the
        // branch has both a latitude and a longitude.
        FirebaseEventLogger.logEvent(this, AnalyticsTargets.targetNames["TARGET_PICKUP_CONFIRM_ORDER_MAP_VIEW"], Bundle())
        trackCheckoutEvent()
        getBranchOrThrow().locationLatitude?.let { latitude ->
            getBranchOrThrow().locationLongitude?.let {
                CommonUtils.openMap(this, latitude,
                        it)
            }
        }
    }

    private fun hideLoadingView() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Log.d("Map11", "onMapReady")
        MapsInitializer.initialize(applicationContext)
        this.googleMap = googleMap
        // Registers this activity as the loaded callback, so onMapLoaded runs next;
        // showBranchOnMap later replaces it with a lambda that draws the route.
        googleMap.setOnMapLoadedCallback(this)
        setupMapListeners()
    }

    override fun readIntentExtras() {
        // The base class reads its extras first, then the travel details are added.
        super.readIntentExtras()
        if (intent != null) {
            branchTravelTimeDetails = intent.getParcelableExtra("branch_travel_time_details")
        }
    }

    override fun bindStoreHeader() {
        // The base header is bound first, then the address and travel time are set on this
        // screen's own views.
        super.bindStoreHeader()
        binding.address.text = getBranchOrThrow().getDetailedAddress()
        bindTravelTime()
    }

    override fun proceedCheckout() {
        // Null preparation times fall back to 0, and a null closing time or names fall back to "",
        // before the sheet is built.
        if (getStoreOrThrow().enablePickupTimeConfirmation) {
            PickupTimeSheet.newInstance(getBranchOrThrow().storePickupPreparationTimeMinInMinutes ?: 0,
                    getBranchOrThrow().storePickupPreparationTimeMaxInMinutes ?: 0,
                    getBranchOrThrow().closingDateTime ?: "", getStoreOrThrow().enName ?: "",
                    getBranchOrThrow().enName ?: "", object : PickupTimeSheet.TimeSelectedListener {
                override fun onTimeSelected(minutes: Int) {
                    // The chosen minutes replace the travel duration, so the order request carries
                    // the selected time; if the details are null, the choice is dropped but
                    // checkout still goes on.
                    branchTravelTimeDetails?.durationInMinutes = minutes.toBigDecimal()
                    // Calls the base implementation directly, not this override, so the sheet is
                    // not shown again.
                    super@NewBasketCheckoutPickupActivity.proceedCheckout()
                }
            }).show(supportFragmentManager, "PickupTimeConfirmationBottomSheet")
        } else {
            super.proceedCheckout()
        }
    }

    override fun restoreSelectedPayment(savedInstanceState: Bundle?) {
        super.restoreSelectedPayment(savedInstanceState)
        // Built here because onCreate calls restoreSelectedPayment after readIntentExtras; the
        // factory gets the branch, the current location and the size from buildMapParams.
        viewModel = ViewModelProvider(this, buildMapParams()).get(BranchImageViewModel::class.java)
    }

    override fun paymentRequestBuilder(): OrderRequest.OrderRequestBuilder {
        // Starts from the base request and adds only pickup-specific fields.
        return buildCheckoutRequest()
                .setCustomerEstimatedArrivalTime(branchTravelTimeDetails?.durationInMinutes)
                .setTravelMode(branchTravelTimeDetails?.travelMode)
    }

    /**
     * The binding must be inflated before any step that touches views, and readIntentExtras must
     * run before bindStoreHeader, which reads the travel details it fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PickupCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BasketManager.restoreState(savedInstanceState)
        readIntentExtras()
        hideEditIfTracking()
        logViewBasket()
        setupBannerView()
        setupCheckoutSheet()
        restoreSelectedPayment(savedInstanceState)
        observeViewModelErrors()
        observeViewModel()
        bindStoreHeader()
        setupListeners()
        bindPaymentMethodsRoundedCorner()
        setupRewardView()
    }

    override fun onStart() {
        super.onStart()
        // Map start and resume run after super; pause, stop and destroy run before super, so the
        // MapView follows the activity's lifecycle in mirror order.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    private fun setupRewardView() {
        binding.rewardSummary.setRewardHandler(object : RewardHandler {
            override fun onRewardClick() {
                // A new PopUpDialogFragment is built from bottomSheetFactory on each click and
                // stored in popUpContainer before being shown.
                popUpContainer = PopUpDialogFragment().setPopUpContent(bottomSheetFactory)
                popUpContainerOrThrow.show(supportFragmentManager,"Follow store dialog")
            }
        })
    }

    /**
     * These overrides supply this layout's views to BasketCheckoutActivity, which binds the shared
     * checkout UI into them.
     */
    override fun getCardView(): BasketCheckoutCardCustomView {
        return binding.basketCard
    }

    override fun getPaymentMethodView(): BasketCheckoutPaymentMethodCustomView {
        return binding.paymentMethod
    }

    override fun getPromoView(): BasketCheckoutPromoCustomView {
        return binding.promo
    }

    override fun getPlaceOrderCard(): CardView {
        return binding.orderCard
    }

    override fun getBackButton(): ImageView {
        return binding.backIcon
    }

    override fun getStoreImageView(): ImageView {
        return binding.storeImage
    }

    override fun getBottomBar(): LinearLayout {
        return binding.minOrderLayout
    }

    override fun getOrderingButton(): OrderingButtonCustomView {
        return binding.orderButton
    }

    override fun getBillSummaryView(): OrderingBillSummaryCustomView {
        return binding.billSummary
    }

    override fun getRewardSummaryView(): OrderRewardSummaryView {
        return binding.rewardSummary
    }

    override fun getScrollView(): ScrollView {
        return binding.contentScroll
    }

    override fun getTotalView(): TextView {
        return binding.minOrderAmount
    }

    override fun getStoreBranchView(): TextView {
        return binding.storeName
    }

    /**
     * Called first through the callback set in onMapReady, and starts the route drawing for the
     * current branch.
     */
    override fun onMapLoaded() {
        showBranchOnMap(getBranchOrThrow())
    }

    /**
     * Returning false makes the shared checkout logic follow the pickup path.
     */
    override fun isDeliveryMode(): Boolean {
        return false
    }


    companion object IntentFactory {
        /**
         * Every argument may be null and is stored as an extra; this class reads back only
         * "branch_travel_time_details" itself, so the other keys must match what the base class
         * reads.
         */
        fun create(parent: Context?, store: Store?, branch: Branch?, currentLocation: Location?, branchTravelTimeDetails: BranchTravelDetails?,
            paymentMethodsResponse: PaymentMethodsResponse?, sourceOfOpen: String?, storyId: String?): Intent {
            return Intent(parent, NewBasketCheckoutPickupActivity::class.java).apply {
                putExtra("store", store)
                putExtra("branch", branch)
                putExtra("current_location", currentLocation)
                putExtra("branch_travel_time_details", branchTravelTimeDetails)
                putExtra("payment_methods", paymentMethodsResponse)
                putExtra("source", sourceOfOpen)
                putExtra("story id", storyId)
            }
        }
    }

}

/*
 * Shows store branches as pins on a Google map centred on the user, with a horizontal filter strip
 * and a card for the tapped pin that opens pickup ordering for that store and branch. Intent
 * extras supply the location, filters and branch list; the list reaches the StoreMarkersViewModel
 * factory through the companion's sharedBranches. Once the map is ready, each emission of the view
 * model's marker LiveData hides the card and redraws all pins, and each StoreMarker keeps its
 * drawn Marker so that taps can be matched back. Filter taps change that list, which triggers the
 * redraw; camera moves toggle the location button and redraw pins across zoom 14.3.
 */
package tech.renlerex.shopx.ui.activities.branchesMap

import app.analytics2.AnalyticsEvents
import app.analytics2.Analytics as AnalyticsLegacy
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.pickup2.PickupFilterAdapter
import app.pickup2.StoreMarkersViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityBranchesMapBinding
import app.modifiers.PickupLocation
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.StoreCategory
import tech.renlerex.shopx.data.models.StoreMarker
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import app.analytics.HorizontalSpaceDecoration
import app.analytics.StoreMapHelper
import app.analytics.StorePickupNavigator
import app.analytics.setVisible

class BranchesMapActivity : AppCompatActivity(),
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {
    lateinit var binding: ActivityBranchesMapBinding
    private lateinit var branchesFilterAdapter: PickupFilterAdapter
    lateinit var viewModel: StoreMarkersViewModel
    private var googleMap: GoogleMap? = null
    /**
     * Records which side of the 14.3 zoom threshold the camera was last on. Because it starts
     * true, the first idle below 14.3 triggers a redraw and one at or above it does not.
     */
    private var markersVisible = true
    /**
     * The StoreMarker whose pin is highlighted. onFilterSelected sets it to null, so the next pin
     * tap does not reset a pin from the old list.
     */
    var selectedBranch: StoreMarker? = null
    private var filterSummary = ""
    lateinit var currentLocation: Location
    private var filters: ArrayList<StoreCategory>? = null
    /**
     * Each pin tap sets this to the same object as selectedBranch, but it is never cleared, so the
     * card click and its analytics refer to the last tapped branch.
     */
    private lateinit var selectedStoreBranch: StoreMarker

    /**
     * The order of these calls matters. sharedBranches must be read before the view model factory
     * uses it. The adapter and view model must exist before applyFilters and setupListeners use
     * them. logMapOpened reads store names from the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchesMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupFilterList()
        setupViewModel()
        applyFilters()
        setupTransparentStatusBar()
        setupMapAsync()
        setupListeners()
        logMapOpened()
    }

    override fun onDestroy() {
        logMapClosed()
        super.onDestroy()
        // The companion list outlives instances, so it is dropped here. After a configuration
        // change the existing view model is returned from viewModelStore, so the factory is not
        // asked to use the list again.
        sharedBranches = null
    }

    /**
     * The map is cleared first so that stale pins disappear. Each StoreMarker then gets a new
     * Marker, or null when the map is not ready. A null list leaves the map empty.
     */
    private fun refreshMarkers(data: ArrayList<StoreMarker>?) {
        googleMap?.clear()

        data?.forEach {
            val marker = createMarker(it)
            it.marker = marker
        }
    }

    /**
     * The built-in button is made invisible rather than removed, so a click on ivIcon3 can still
     * trigger it through callOnClick. If the fragment or its view is missing, ivIcon3 gets no
     * listener here.
     */
    private fun setupMyLocationButton() {
        // Get a reference to the map fragment
        val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null && mapFragment.view != null) {
            // Find the "my location button" by its tag
            val myLocationButton =
                    mapFragment.requireView().findViewWithTag<ImageView>("GoogleMapMyLocationButton")

            // Hide the built-in "my location button"
            myLocationButton?.visibility = View.INVISIBLE

            // Set a click listener on the custom "my location button"
            binding.ivIcon3.setOnClickListener {
                // Trigger a programmatic click on the built-in "my location button"
                myLocationButton?.callOnClick()
            }
        }
    }

    /**
     * The map reference is stored first because createMarker and the other helpers do nothing
     * without it. observeBranches runs only at this point, so the first LiveData emission can
     * already draw pins.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        applyMapStyle()
        enableMyLocation()
        moveCameraToUser()
        observeBranches()
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
    }

    private fun applyFilters() {
        branchesFilterAdapter.items = filters
        filterSummary = viewModel.getFilterHint(filters)
    }

    private fun setupMapAsync() {
        val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupFilterList() {
        branchesFilterAdapter = PickupFilterAdapter()
        binding.rvBranches.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBranches.adapter = branchesFilterAdapter
        binding.rvBranches.addItemDecoration(HorizontalSpaceDecoration(resources.getDimension(R.dimen._4px).toInt()))
    }

    /**
     * The factory falls back to an empty list when no branches were passed. ViewModelProvider
     * calls the factory only when viewModelStore does not yet hold a StoreMarkersViewModel.
     */
    private fun setupViewModel() {
        val factory = StoreMarkersViewModel.Factory(sharedBranches ?: arrayListOf())
        viewModel = ViewModelProvider(viewModelStore, factory).get(
                StoreMarkersViewModel::class.java
        )
    }

    private fun logStoreSelected() {
        // cvTop is only made visible in onMarkerClick, right after selectedStoreBranch is assigned, so this
        // click path always has it set. The store must be non-null.
        val store = selectedStoreBranch.store!!
        val hasPromotion = store.orderPromotion != null
        val hasGift = store.hasGift()

        val event = AnalyticsEvents.tappedMapCardEvent(store.enName, selectedStoreBranch.branch?.enName, hasGift, hasPromotion)
        AnalyticsLegacy.getInstance().trackEvent(event)
    }

    private fun logBranchViewed() {
        val store = selectedStoreBranch.store!!
        val hasPromotion = store.orderPromotion != null
        val hasGift = store.hasGift()

        val event = AnalyticsEvents.tappedMapPinEvent(store.enName, selectedStoreBranch.branch?.enName, hasGift, hasPromotion)
        AnalyticsLegacy.getInstance().trackEvent(event)
    }

    private fun logMapOpened() {
        val storesNames = viewModel.getStoreNames()
        val hasPromotion = viewModel.hasPromotion()

        val event = AnalyticsEvents.viewedMapViewEvent(storesNames, storesNames.size, hasPromotion)
        AnalyticsLegacy.getInstance().trackEvent(event)
    }

    private fun readIntentExtras() {
        intent.extras?.let {
            // When any extras are passed, "current_location" is required; moveCameraToUser,
            // updateLocationButtonVisibility and the pickup intent all read it. The filters may be
            // absent, leaving filters null; the branches too, leaving the map without markers.
            currentLocation = it.getParcelable("current_location")!!
            filters = it.getParcelableArrayList("bundle_key_map_branches_filters")
            sharedBranches = it.getParcelableArrayList("bundle_key_map_branches")
        }
    }

    private fun clearPreviousSelection() {
        // Acts on the old selection, so onMarkerClick calls this before reassigning selectedBranch.
        selectedBranch?.apply {
            marker?.remove()
            isMarkerClicked = false
            marker = createMarker(this)
        }
    }

    /**
     * If neither fine nor coarse location permission is granted, it returns without enabling the
     * my-location layer or the custom button. The MissingPermission suppression depends on that
     * check.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Check if the user has granted the ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission
        if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            googleMap?.isMyLocationEnabled = true

            googleMap?.uiSettings?.isMyLocationButtonEnabled = true

            // Add a custom "location" button that centers the map on the user's location when clicked
            setupMyLocationButton()
        }
    }

    /**
     * Returns null before the map is ready. The branch and both of its coordinates must be
     * present, otherwise the !! operators throw NullPointerException.
     */
    private fun createMarker(branchMarker: StoreMarker?): Marker? {
        val map = googleMap ?: return null
        val pin = MarkerOptions()
                .position(
                        LatLng(
                                branchMarker?.branch?.locationLatitude!!,
                                branchMarker.branch?.locationLongitude!!
                        )
                )

        return map.addMarker(pin)
    }

    private fun applyMapStyle() {
        googleMap?.setMapStyle(StoreMapHelper.loadMapStyle(this))

        googleMap?.uiSettings?.isMapToolbarEnabled = false
    }

    private fun setupTransparentStatusBar() {
        // Set the status bar to transparent and allow the content to be displayed behind it
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Sets or clears the given bits in the window flags, then writes the attributes back so the
     * window applies them. For example, flags 0x04000100 with bits 0x04000000 and on false give
     * 0x00000100.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    private fun moveCameraToUser() {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                ), 16f
        )

        googleMap?.moveCamera(cameraUpdate)
    }

    private fun setupListeners() {
        // MapView listeners
        binding.ivIcon1.setOnClickListener { finish() }

        // Logs the card tap, then builds a pickup intent tagged "map_view" with the user's
        // location and the selected store and branch. It hands that intent to StorePickupNavigator
        // with the selected store's id.
        binding.cvTop.setOnClickListener {
            logStoreSelected()

            val pickupIntent = StoreMainActivity.FACTORY.createPickupIntent(
                this,
                "map_view",
                currentLocation,
                PickupLocation(
                    selectedStoreBranch.store,
                    selectedStoreBranch.branch
                ),
                null
            )

            StorePickupNavigator(
                selectedStoreBranch.store?.id,
                this, pickupIntent,
                isPreviousActivityFinished = true
            )
                .start()
        }

        // adapter listener
        branchesFilterAdapter.listener = (object :
                PickupFilterAdapter.OnFilterSelectedListener {
            // selectedBranch is dropped because the view model's list changes, so a later pin tap
            // skips clearPreviousSelection for a pin from the old list.
            override fun onFilterSelected(pickupMapFilter: StoreCategory) {
                viewModel.clearMarkersFor(pickupMapFilter)
                selectedBranch = null
            }

            override fun onAllSelected() {
                viewModel.resetMarkers()
            }
        })
    }

    private fun highlightMarker(storeMarker: StoreMarker) {
        storeMarker.marker?.remove()
        // isMarkerClicked is set before the marker is recreated, so createMarker sees the
        // highlighted state.
        storeMarker.isMarkerClicked = true
        val marker = createMarker(storeMarker)
        storeMarker.marker = marker
    }

    /**
     * The custom button is hidden while the user's location is inside the visible map bounds. If
     * the map or its projection is unavailable, the check is not true and the button is shown.
     */
    private fun updateLocationButtonVisibility() {
        if (googleMap?.projection?.visibleRegion?.latLngBounds?.contains(
                LatLng(
                    currentLocation.latitude,
                    currentLocation.longitude
                )
            ) == true
        ) {
            binding.ivIcon3.visibility = View.GONE
        } else {
            binding.ivIcon3.visibility = View.VISIBLE
        }
    }

    private fun hideMarkerInfo() {
        selectedBranch?.isMarkerClicked = false
        binding.cvTop.visibility = View.GONE
    }

    /**
     * The observer uses this activity as its lifecycle owner, so it stops receiving updates when
     * the activity is destroyed. Each new list hides the card before the pins are redrawn.
     */
    private fun observeBranches() {
        viewModel.getMarkersLiveData().observe(this) { list ->
            hideMarkerInfo()
            refreshMarkers(list)
        }
    }

    private fun logMapClosed() {
        val event = AnalyticsEvents.closedMapViewEvent()
        AnalyticsLegacy.getInstance().trackEvent(event)
    }

    /**
     * Tapping the pin that is already selected changes nothing. Otherwise the tapped pin is
     * matched by Marker reference against the current list; on a match the old pin is reset, the
     * new pin is highlighted, the card is shown and the view is logged. Returning false lets the
     * map apply its default marker-click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (selectedBranch?.marker == marker) {
            return false
        }
        val data = viewModel.getMarkersLiveData().value
        data?.forEach {
            if (it.marker != null && it.marker == marker) {
                clearPreviousSelection()
                highlightMarker(it)
                selectedBranch = it
                binding.cvTop.setVisible()
                selectedStoreBranch = it
                logBranchViewed()
                return false
            }
        }

        return false
    }

    /**
     * Redraws only when the zoom crosses 14.3. For example, idling at 15 and then at 13 sets
     * markersVisible to false and redraws, and a further idle at 12 does nothing. Without a map
     * the zoom is taken as 1.
     */
    override fun onCameraIdle() {
        val zoom = googleMap?.cameraPosition?.zoom ?: 1f
        if (zoom >= 14.3f && !markersVisible) {
            markersVisible = true
            val data = viewModel.getMarkersLiveData().value
            refreshMarkers(data)

            return
        }

        if (zoom < 14.3f && markersVisible) {
            markersVisible = false
            val data = viewModel.getMarkersLiveData().value
            refreshMarkers(data)

            return
        }
    }

    override fun onCameraMove() {
        updateLocationButtonVisibility()
    }

    companion object {
        /**
         * Carries the branch list from readIntentExtras to setupViewModel. Because it lives in the
         * companion, all instances share it, and onDestroy resets it.
         */
        private var sharedBranches: ArrayList<StoreMarker>? = null
    }
}

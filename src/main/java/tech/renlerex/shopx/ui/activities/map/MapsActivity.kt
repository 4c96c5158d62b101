/*
 * Lets the user pick a delivery point by panning a Google map whose camera center acts as the pin,
 * limited by a GeoJSON boundary passed in the launch intent. onCreate reads the store, boundary
 * and address extras and requests the map; onMapReady draws the boundary, wires camera and button
 * listeners and asks for location permission, and the location flow then chooses the first camera
 * position. Each camera idle reverse-geocodes the center on a worker thread. The action button
 * writes the center into the delivery address and opens the address edit screen, whose result is
 * handed back to the caller as this activity's result. The companion object builds the launch
 * intent, picks request code 178 for an address with no id and 179 otherwise, and decodes results.
 */
package tech.renlerex.shopx.ui.activities.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.LocationHelper
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.ActivityMapsBinding
import app.util2.CommonUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.json.JSONObject as JsonObject
import map.geo.GeoJsonBoundary
import map.geo.requestLocationPermission
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import app.result.ThrowableResult as ThrowableDataResourceError
import tech.renlerex.shopx.ui.address.AddAddressActivity
import java.io.IOException
import java.util.Locale

/**
 * State is filled by asynchronous callbacks; mMap!! in the action button is reached only when
 * polygon is set, and polygon is set only in onMapReady after mMap.
 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    // ============================================================================
    // Properties
    // ============================================================================

    private lateinit var binding: ActivityMapsBinding

    /**
     * Null until onMapReady, so most map calls use safe calls and do nothing before then.
     */
    private var mMap: GoogleMap? = null
    /**
     * Stays null when the boundary string fails to parse; then the action button accepts any
     * point, camera idle skips setLoading, isInsidePolygon returns false and zoomToPolygonBounds
     * leaves the camera where it is.
     */
    private var polygon: GeoJsonBoundary? = null

    private var geocoder: Geocoder? = null
    /**
     * The most recently started reverse-geocode worker; each camera idle replaces it, the UI
     * callback compares against it by identity, and onDestroy interrupts it.
     */
    private var geocodeThread: Thread? = null

    private var store: Store? = null
    /**
     * Raw GeoJSON text from the "polygon" extra, parsed in drawPolygonOnMap.
     */
    private var polygonPoints: String? = null
    /**
     * May be null; returnAddressResult creates one and writes the picked coordinates into it.
     */
    private var deliveryAddress: DeliveryAddress? = null
    /**
     * Becomes true once a camera-positioning method runs; it gates the idle-time UI changes and
     * whether onMapReady turns zoom controls off.
     */
    private var locationSet = false

    // ============================================================================
    // Lifecycle Methods
    // ============================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.setEnabled(true)

        // Extras are read before the map is requested so polygonPoints and deliveryAddress are in
        // place for onMapReady.
        readIntentExtras()
        initMapFragment()
        setupClickListeners()
        initGeocoder()
        // Returns without change if the map fragment or its view is not available yet.
        adjustWatermarkAboveMap()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches are tested in order and only the first match runs.
        when {
            // Search result
            requestCode == 1 && resultCode == RESULT_OK -> {
                if (data == null) return

                // Keys under which the search screen returns its chosen point and place name.
                val searchAddress = "search_place_key"
                val searchName = "search_place_name"
                val addPlace = data.getParcelableExtra<LatLng>(searchAddress)
                val place = data.getStringExtra(searchName)

                if (addPlace != null) {
                    // Zoom 15 here, while the other camera moves use 16; the following idle
                    // reverse-geocodes the new center.
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(addPlace, 15f)
                    mMap?.moveCamera(cameraUpdate)
                }

                setSearchText(place)
            }
            // Add address result
            AddAddressActivity.isAddResult(
                resultCode = resultCode,
                requestCode = requestCode
            ) || AddAddressActivity.isEditResult(
                resultCode = resultCode,
                requestCode = requestCode
            ) -> {
                // A result without data is ignored and this screen stays open.
                if (data != null) {
                    val address = AddAddressActivity.getDeliveryAddress(data)
                    // Forwards the saved address to this activity's caller and finishes.
                    returnDeliveryAddress(address)
                }
            }

            // Location settings resolution result
            requestCode == 111 -> {
                // Any other result code leaves the camera unchanged.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Request the current location again
                        requestLocationUpdates()
                    }

                    Activity.RESULT_CANCELED -> {
                        moveToInitialLocation()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The worker checks its interrupt flag after the geocoder returns, so an interrupted
        // worker posts nothing.
        geocodeThread?.interrupt()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 is requestLocationPermission's: allowed, the device is located; refused,
        // the location flow's error moves the map to its initial place.
        if (requestCode == 0) refreshLocation()
    }

    // ============================================================================
    // Location Updates
    // ============================================================================

    private fun requestLocationUpdates() {
        // Observes the current-location result with this activity as lifecycle owner; each call,
        // from a permission result or a resolved settings dialog, registers a new observer.
        LocationHelper.getCurrentLocation().observe(this) { locationDataResource ->
            when {
                locationDataResource.isSuccess() -> {
                    val locationData = locationDataResource.data
                    // A settings mismatch with no cached fix succeeds with no location; the map
                    // then starts where it would without one.
                    if (locationData != null) {
                        onLocationReceived(locationData)
                    } else {
                        moveToInitialLocation()
                    }
                }

                // A throwable error is treated as resolvable and opens the location settings
                // dialog, whose outcome returns under request code 111 to retry or fall back; any
                // other error falls back at once.
                locationDataResource.isError() -> {
                    val error = locationDataResource.error
                    if (error is ThrowableDataResourceError) {
                        try {
                            (error.throwable as ResolvableApiException)
                                .startResolutionForResult(
                                    this@MapsActivity,
                                    111
                                )
                        } catch (e: IntentSender.SendIntentException) {
                            // If the dialog cannot be sent, the camera is not moved.
                            e.printStackTrace()
                        }
                    } else {
                        moveToInitialLocation()
                    }
                }
            }
        }
    }

    // ============================================================================
    // Map Setup
    // ============================================================================

    private fun initMapFragment() {
        // If the layout has no map fragment, getMapAsync is never called and onMapReady never
        // runs.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupClickListeners() {
        // The picked point is the current camera center, not a marker.
        binding.actionButton.setOnClickListener {
            val polygon = this.polygon

            if (polygon != null) {
                val cameraPosition = mMap!!.cameraPosition
                val latLng = cameraPosition.target

                // Outside the boundary the tap does nothing.
                if (!polygon.contains(latLng)) return@setOnClickListener
            }

            // The analytics event is sent before the edit screen opens.
            updateSubDistrictName()
            returnAddressResult()
        }

        binding.titleText.setOnClickListener {
            val intent = Intent(this, LocationSearchActivity::class.java)
            // The search screen gets the store's country code and the current title text; its
            // answer returns under request code 1.
            intent.putExtra("store_country_code", store?.countryIsoCode)
            intent.putExtra("search_text", binding.titleText.text.toString())
            startActivityForResult(intent, 1)
        }
    }

    private fun initGeocoder() {
        // Address lines come back in the device's default locale.
        geocoder = Geocoder(this, Locale.getDefault())
    }

    private fun setupMapListeners() {
        // Any camera move clears the hint, so a searched place name shows only until the next
        // move.
        mMap?.setOnCameraMoveStartedListener {
            binding.setHint(null)
        }

        mMap?.setOnCameraIdleListener {
            // Before the first position is chosen these UI changes are skipped.
            if (locationSet) {
                binding.setEnabled(false)
                showMapControls()
                adjustWatermarkAboveBinding()
            }

            polygon?.let { polygon ->
                val latLng = mMap!!.cameraPosition.target
                // setLoading receives true when the center lies inside the boundary and false when
                // outside.
                binding.setLoading(polygon.contains(latLng))
            }

            // Runs on every idle, inside the boundary or not.
            reverseGeocodeCenter()
        }
    }

    private fun setupBottomButtons() {
        // isActivated tracks satellite mode: not activated switches to satellite and sets it,
        // activated switches back to normal and clears it.
        binding.locateIcon.setOnClickListener {
            mMap?.setMapType(
                if (binding.locateIcon.isActivated) {
                    GoogleMap.MAP_TYPE_NORMAL
                } else {
                    GoogleMap.MAP_TYPE_SATELLITE
                }
            )
            binding.locateIcon.isActivated = !binding.locateIcon.isActivated
        }

        // Tapping mapContainer behaves like the back button.
        binding.mapContainer.setOnClickListener { onBackPressed() }
    }


    // ============================================================================
    // View Setup helpers
    // ============================================================================


    private fun showMapControls() {
        // Zoom controls turn on once a starting position has been set.
        mMap?.uiSettings?.isZoomControlsEnabled = true
    }

    private fun setupMyLocationButton() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null || mapFragment.view == null) return

        val fragmentView = mapFragment.requireView()
        // Finds the map's built-in my-location button by its view tag; if none is found, closeIcon
        // taps do nothing.
        val locationButton =
            fragmentView.findViewWithTag<ImageView>("GoogleMapMyLocationButton")

        // Hide the map's own button and trigger it from our custom view instead
        locationButton?.visibility = View.INVISIBLE
        // Reassigned on each enable or disable, so the latest listener wins.
        binding.closeIcon.setOnClickListener {
            locationButton?.callOnClick()
        }
    }

    // ============================================================================
    // Map state helper
    // ============================================================================

    private fun setupMapUi() {
        // Before a starting position exists, zoom controls are off.
        mMap?.uiSettings?.isZoomControlsEnabled = false
    }

    /**
     * Without either location permission it returns without change, as setting isMyLocationEnabled
     * needs one of them.
     */
    private fun disableMyLocation() {
        val googleMap = this.mMap ?: return
        val permission1 = Manifest.permission.ACCESS_FINE_LOCATION
        val permission2 = Manifest.permission.ACCESS_COARSE_LOCATION
        if (ContextCompat.checkSelfPermission(this, permission1) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, permission2) != PERMISSION_GRANTED
        ) {
            return
        }
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings?.isMyLocationButtonEnabled = false
        setupMyLocationButton()
    }

    /**
     * Same permission precondition as disableMyLocation.
     */
    private fun enableMyLocation() {
        val googleMap = mMap ?: return
        val permission1 = Manifest.permission.ACCESS_FINE_LOCATION
        val permission2 = Manifest.permission.ACCESS_COARSE_LOCATION
        if (ContextCompat.checkSelfPermission(this, permission1) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, permission2) != PERMISSION_GRANTED
        ) {
            return
        }
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings?.isMyLocationButtonEnabled = true
        setupMyLocationButton()
    }

    /**
     * Used when no device location is available: address coordinates first, otherwise the whole
     * boundary.
     */
    private fun moveToInitialLocation() {
        disableMyLocation()
        // If the delivery address has coordinates, start the map there
        if (hasDeliveryCoordinates()) {
            moveCameraToCoordinates(
                deliveryAddress?.lat,
                deliveryAddress?.lng,
            )
        } else {
            zoomToPolygonBounds()
        }
    }

    /**
     * Priority is address coordinates, then the device fix if inside the boundary, then the
     * boundary; e.g. with no saved coordinates and a device outside the area, the camera frames
     * the whole boundary.
     */
    private fun onLocationReceived(location: Location) {
        enableMyLocation()
        // If the delivery address has coordinates, start the map there
        if (hasDeliveryCoordinates()) {
            moveCameraToCoordinates(
                deliveryAddress?.lat,
                deliveryAddress?.lng,
            )
        } else if (isInsidePolygon(location)) {
            moveCameraToLocation(location)
        } else {
            zoomToPolygonBounds()
        }
    }

    private fun hasDeliveryCoordinates(): Boolean {
        // Both coordinates are required; an address with only lat falls through to the other
        // branches.
        return deliveryAddress?.lat != null && deliveryAddress?.lng != null
    }

    private fun moveCameraToCoordinates(lat: Double?, lng: Double?) {
        // With a null coordinate neither locationSet nor the camera changes.
        if(lat==null || lng == null) return

        locationSet = true

        val cameraPosition = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 16f)
        mMap?.moveCamera(cameraPosition)
    }

    private fun moveCameraToLocation(location: Location) {
        locationSet = true

        val cameraPosition = CameraUpdateFactory.newLatLngZoom(
            LatLng(
                location.latitude,
                location.longitude
            ), 16f
        )
        mMap?.moveCamera(cameraPosition)
    }

    private fun zoomToPolygonBounds() {
        // locationSet turns true even when there are no points and the camera is not moved.
        locationSet = true

        val builder = LatLngBounds.Builder()
        // LatLngBounds.Builder.build() throws IllegalStateException if nothing was included, so
        // without a polygon coordinate the camera is left where it is.
        val points = polygon?.boundaryCoordinates.orEmpty()
        if (points.isEmpty()) return
        for (latLng in points) {
            builder.include(latLng)
        }
        val bounds = builder.build()
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // The bounds are fitted to the full screen size with a padding of 12% of the width; e.g.
        // 1080 px wide gives 129 px.
        val padding = (width * 0.12).toInt()

        val cameraPosition =
            CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        mMap?.moveCamera(cameraPosition)
    }

    private fun isInsidePolygon(location: Location): Boolean {
        val latLng = LatLng(location.latitude, location.longitude)
        // With no boundary this is false, so onLocationReceived goes to zoomToPolygonBounds, which
        // then leaves the camera unmoved.
        return polygon?.contains(latLng) ?: false
    }

    // ============================================================================
    // Watermark  helper
    // ============================================================================

    private fun adjustWatermarkAboveMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null || mapFragment.view == null) return

        val fragmentView = mapFragment.requireView()
        // Finds the map's watermark by its view tag and edits its RelativeLayout params in place.
        val watermarkView =
            fragmentView.findViewWithTag<ImageView>("GoogleWatermark")

        val layoutParams = watermarkView.layoutParams as RelativeLayout.LayoutParams
        // Waits for topPanel's layout so its height is measured, and removes itself so the margins
        // are applied once.
        binding.topPanel.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.topPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // In Arabic the watermark sits on the right edge; otherwise on the left; either
                // way the bottom margin is topPanel's height plus the _24px dimension.
                if (CommonUtils.isArabic()) {
                    // Move watermark to bottom-right
                    layoutParams.setMargins(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen._12px),
                        binding.topPanel.height + resources.getDimensionPixelSize(R.dimen._24px)
                    )
                } else {
                    // Move watermark to bottom-left
                    layoutParams.setMargins(
                        resources.getDimensionPixelSize(R.dimen._12px),
                        0,
                        0,
                        binding.topPanel.height + resources.getDimensionPixelSize(R.dimen._24px)
                    )
                }

                watermarkView.layoutParams = layoutParams
            }
        })
    }

    /**
     * Called on every camera idle once a position is set, adding a new layout listener each time;
     * the bottom margin uses contentLayout's height plus the _4px dimension.
     */
    private fun adjustWatermarkAboveBinding() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null || mapFragment.view == null) return

        val fragmentView = mapFragment.requireView()
        val watermarkView =
            fragmentView.findViewWithTag<ImageView>("GoogleWatermark")

        val layoutParams = watermarkView.layoutParams as RelativeLayout.LayoutParams
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.topPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (CommonUtils.isArabic()) {
                    // Move watermark to bottom-right
                    layoutParams.setMargins(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen._12px),
                        binding.contentLayout.height + resources.getDimensionPixelSize(R.dimen._4px)
                    )
                } else {
                    // Move watermark to bottom-left
                    layoutParams.setMargins(
                        resources.getDimensionPixelSize(R.dimen._12px),
                        0,
                        0,
                        binding.contentLayout.height + resources.getDimensionPixelSize(R.dimen._4px)
                    )
                }

                watermarkView.layoutParams = layoutParams
            }
        })
    }

    // ============================================================================
    // Geocoding
    // ============================================================================

    private fun reverseGeocodeCenter() {
        // Only called from the camera idle listener registered on mMap, so mMap is set here.
        val cameraPosition = mMap!!.cameraPosition
        val currentLocation = cameraPosition.target

        // A new thread per idle, since getFromLocation blocks; older workers are not stopped, but
        // their results are dropped by the identity check below.
        geocodeThread = Thread {
            try {
                // Asks for at most one address; the result may be null or empty.
                val addresses = geocoder?.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1)

                if (Thread.currentThread().isInterrupted) {
                    return@Thread
                }
                // Captured so the UI callback can tell whether a newer worker has replaced this
                // one.
                val worker = Thread.currentThread()

                runOnUiThread {
                    // Only the most recently started worker may update the address.
                    if (geocodeThread !== worker) return@runOnUiThread
                    try {
                        // An empty list makes get(0) throw; the catch logs it and the query text
                        // stays unchanged.
                        val address = addresses?.get(0)?.getAddressLine(0)
                        binding.setQuery(address)
                    } catch (e: Exception) {
                        Log.d("MapsActivity", "catch: ${e.message}")
                    }
                }
            } catch (e: IOException) {
                // A geocoder I/O failure is only logged and the query text is not updated.
                e.printStackTrace()
            }
        }
        geocodeThread?.start()
    }

    // ============================================================================
    // Data Handling
    // ============================================================================

    private fun returnDeliveryAddress(address: DeliveryAddress?) {
        val data = Intent()
        // Same key getDeliveryAddressResult reads.
        data.putExtra("delivery_address", address)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun readIntentExtras() {
        val storeParcelable = intent.getParcelableExtra<Store>("store")
        // Only when a store extra exists are the three fields filled; otherwise store, boundary
        // and address all stay null.
        if (storeParcelable != null) {
            store = intent.extras?.getParcelable("store")
            polygonPoints = intent.extras?.getString("polygon")
            deliveryAddress = intent.extras?.getParcelable("delivery_address")
        }
    }

    private fun returnAddressResult() {
        try {
            // If no map is ready the coordinates are set to null; any exception is swallowed and
            // the edit screen opens anyway.
            val address = deliveryAddress ?: DeliveryAddress().also { deliveryAddress = it }
            if (address != null) {
                // Writes the pin position into the passed-in address object, or into a new one
                // when none was passed, so the edit screen receives the chosen point.
                address.lat = mMap?.cameraPosition?.target?.latitude
                address.lng = mMap?.cameraPosition?.target?.longitude
            }
        } catch (e: Exception) { }

        // The edit screen's result comes back through the add/edit branch of onActivityResult.
        AddAddressActivity.startEdit(this, deliveryAddress, store, false)
    }

    private fun setSearchText(placeName: String?) {
        binding.setHint(placeName)
    }

    private fun updateSubDistrictName() {
        // Sends the English sub-district name of the current address, which may be null.
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.addingLocationUsingPinEvent(
                deliveryAddress
                    ?.deliverySubDistrict
                    ?.enName,
            ),
        )
    }

    private fun drawPolygonOnMap() {
        try {
            // A null boundary string becomes "", which JSONObject rejects with JSONException; the
            // catch logs it and polygon stays null.
            val polygonJson = JsonObject(polygonPoints ?: "")
            val polygonBuilder = GeoJsonLayer(
                mMap,
                polygonJson
            )
            // The default style applies to every polygon feature in the layer.
            val polygonOptions: GeoJsonPolygonStyle = polygonBuilder.defaultPolygonStyle
            polygonOptions.setFillColor(
                CommonUtils.getColor(this, R.color.primary_a_12percent_opacity)
            )
            polygonOptions.setStrokeColor(
                CommonUtils.getColor(this, R.color.primary_a)
            )
            polygonOptions.setStrokeWidth(4f)
            polygonBuilder.addLayerToMap()
            // The boundary wrapper is created only after the layer has been added to the map.
            polygon = GeoJsonBoundary(polygonBuilder)
        } catch (e: Exception) {
            Log.d(
                "MapsActivity",
                "drawPolygonOnMap: Exception e" + e.message
            )
        }
    }

    // ============================================================================
    // Callbacks
    // ============================================================================

    override fun onMapReady(googleMap: GoogleMap) {
        // Set first because every helper below reads mMap.
        this.mMap = googleMap
        if (!locationSet) {
            setupMapUi()
        }
        // The boundary is drawn before permission is requested, so the location decisions that
        // follow can test against it.
        drawPolygonOnMap()
        setupMapListeners()
        setupBottomButtons()
        // The permission answer arrives in onRequestPermissionsResult under request code 0.
        requestLocationPermission()
    }

    // ============================================================================
    // Public Interface
    // ============================================================================

    fun refreshLocation() {
        // Also called from onRequestPermissionsResult after the permission dialog.
        requestLocationUpdates()
    }

    // ============================================================================
    // Companion
    // ============================================================================

    companion object {

        // ========================================================================
        // Private Constants
        // ========================================================================

        private const val addressRequestCode = 178
        /**
         * Request codes that mark a launch as adding (178) or editing (179) an address.
         */
        private const val editRequestCode = 179

        // ========================================================================
        // Helper Methods
        // ========================================================================

        private fun createIntent(
            context: Context?,
            store: Store,
            polygonPoints: String,
            deliveryAddress: DeliveryAddress?,
        ): Intent {
            // Keys match those read in readIntentExtras.
            return Intent(context, MapsActivity::class.java).apply {
                putExtra("store", store)
                putExtra("polygon", polygonPoints)
                putExtra("delivery_address", deliveryAddress)
            }
        }

        // ========================================================================
        // Helper methods for get data from intent
        // ========================================================================

        fun getDeliveryAddressResult(data: Intent?): DeliveryAddress? {
            // Reads the address set by returnDeliveryAddress.
            return data?.getParcelableExtra("delivery_address")
        }

        /**
         * True for an accepted result of a map opened by startForActivity or startForFragment,
         * whether it added (178) or edited (179) an address.
         */
        fun isLocationSelected(resultCode: Int, requestCode: Int): Boolean =
            resultCode == Activity.RESULT_OK &&
                (requestCode == addressRequestCode || requestCode == editRequestCode)

        // ========================================================================
        // Public Launch Methods
        // ========================================================================

        /**
         * Start MapsActivity.
         *
         * @param activity The activity to use as launcher
         * @param store The store to which address belongs
         * @param deliveryAddress The currently selected address
         */
        fun startForActivity(
            activity: Activity,
            store: Store,
            polygonPoints: String,
            deliveryAddress: DeliveryAddress?,
        ) {
            // A null address or one with a null or empty id uses 178 (add); an address with an id
            // such as "42" uses 179 (edit).
            val requestCode = if (deliveryAddress?.id.isNullOrEmpty())
                addressRequestCode else editRequestCode

            activity.startActivityForResult(
                createIntent(
                    activity,
                    store,
                    polygonPoints,
                    deliveryAddress
                ), requestCode
            )
        }

        /**
         * Start MapsActivity from Fragment.
         *
         * @param fragment The fragment to use as launcher
         * @param store The store to which address belongs
         * @param deliveryAddress The currently selected address
         */
        fun startForFragment(
            fragment: Fragment,
            store: Store,
            polygonPoints: String,
            deliveryAddress: DeliveryAddress?,
        ) {
            // Same add/edit choice as startForActivity, launched from a fragment with its context.
            val requestCode = if ((deliveryAddress?.id.isNullOrEmpty()))
                addressRequestCode else editRequestCode

            fragment.startActivityForResult(
                createIntent(
                    fragment.context,
                    store,
                    polygonPoints,
                    deliveryAddress
                ), requestCode
            )
        }

        // ========================================================================
        // Result Helpers
        // ========================================================================

        /**
         * Check if MapsActivity returned Add result
         *
         * @param resultCode Result Code
         * @param requestCode Request Code
         * @return true if result code is RESULT_OK and the request was an add
         */
        fun isAddAddressResult(resultCode: Int, requestCode: Int): Boolean {
            // True only for an accepted result of a launch that used 178.
            return resultCode == Activity.RESULT_OK && requestCode == addressRequestCode
        }

        /**
         * Check if MapsActivity returned Edit result
         *
         * @param resultCode Result Code
         * @param requestCode Request Code
         * @return true if result code is RESULT_OK and the request was an edit
         */
        fun isEditAddressResult(resultCode: Int, requestCode: Int): Boolean {
            // True only for an accepted result of a launch that used 179.
            return resultCode == Activity.RESULT_OK && requestCode == editRequestCode
        }
    }
}

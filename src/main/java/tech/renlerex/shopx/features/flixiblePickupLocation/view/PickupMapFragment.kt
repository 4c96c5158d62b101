/*
 * Shows a map on which the user picks a pickup point: the camera's centre is the chosen point, and
 * the action button sends it to the host's LocationListener. initViews reads the arguments and
 * requests the map. onMapReady then locks gestures, builds a zone around the current location,
 * registers listeners and moves the camera to the selected location. Each camera-idle event
 * re-enables gestures once that move has been requested, recomputes whether the centre is inside
 * the zone, and reverse geocodes it. The results are written into the shared mapUiState and pushed
 * again to the binding.
 */
package tech.renlerex.shopx.features.flixiblePickupLocation.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.callbacks.LocationListener
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.binding.HomeContentBinding
import map.geo.GeoJsonBoundary
import app.geo.boundingBox
import app.location.MapLocationHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pickuplocation.PickupLocationState
import pickuplocation.PickupLocationViewModel
import com.google.maps.android.data.geojson.GeoJsonPolygon
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import java.util.Locale
import app.util2.CommonUtils

/**
 * The context this fragment attaches to must implement LocationListener, because onAttach casts to
 * it.
 */
class PickupMapFragment : BaseFragment<HomeContentBinding, PickupLocationState, PickupLocationViewModel>(), OnMapReadyCallback {

    private var googleMap: GoogleMap? = null
    private var markerManager: GeoJsonBoundary? = null
    /**
     * The binding holds this one object. Its fields change in place, and each change becomes
     * visible only after binding.setViewModel is called again.
     */
    private val mapUiState = PickupLocationState.DeliveryLocationInfo()
    /**
     * Set only by zoomToBounds. Until then the camera-idle listener leaves gestures locked and the
     * watermark alone.
     */
    private var initialMoveRequested = false
    private val watermarkFinder: MapLocationHelper = MapLocationHelper(activity)
    private var currentLocation: Location? = null
    private var selectedLocation: LatLng? = null
    private var geocoder: Geocoder? = null
    private lateinit var locationConfirmedListener: LocationListener
    /**
     * Filled from each reverse-geocode result; null until the first one arrives.
     */
    private var adminArea: String? = null
    private var pickupArea: String? = null
    override fun createViewModel() = getViewModel<PickupLocationViewModel>()

    override fun getLayoutId() = R.layout.fragment_pickup_map

    override fun initViews() {
        super.initViews()
        binding.setViewModel(mapUiState)
        readArguments()
        attachMapFragment()
        bindButtons()
        initGeocoder()
        alignWatermarkOnRoot()
    }

    override fun renderState(uiState: PickupLocationState) {

    }

    private fun readArguments() {
        // All three values are read only when "current location" is present. Otherwise they stay
        // null, so the zone is empty and the camera is not moved.
        if (arguments?.getParcelable<Location>("current location") != null) {
            currentLocation = arguments?.getParcelable("current location")
            // A missing "selected location" leaves this null, which makes zoomToBounds skip the
            // camera move.
            selectedLocation = arguments?.getParcelable<Location>("selected location")?.let { LatLng(it.latitude, it.longitude) }
            pickupArea = arguments?.getString("pickup area")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LocationListener.
        locationConfirmedListener = context as LocationListener
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // On the first call the flag is still false, because zoomToBounds only runs later in
        // setupMap. Gestures therefore stay locked until the camera settles after that move.
        if (!initialMoveRequested) {
            disableMapGestures()
        }
        // Creates markerManager before the camera-idle listener is registered, so the listener's
        // zone check has a boundary to test.
        addCurrentLocationMarker()
        registerMapCallbacks()
        bindHeaderListeners()
        setupMap()
    }

    private fun bindButtons() {
        binding.actionButton.setOnClickListener {
            // Ignores clicks until onMapReady has created markerManager. The picked point is the
            // camera centre, not a marker position.
            markerManager ?: return@setOnClickListener
            val target = googleMap?.cameraPosition?.target ?: return@setOnClickListener
            viewModel.trackEvent(pickupArea, adminArea)
            locationConfirmedListener.onLocationPicked(target)
        }
        binding.headerText.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initGeocoder() {
        context?.let {
            geocoder = Geocoder(it, Locale.getDefault())
        }
    }

    private fun attachMapFragment() {
        // If no SupportMapFragment with R.id.map exists among the child fragments, onMapReady is
        // never called.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupMap() {

        enableMyLocation()
        zoomToBounds()
    }

    private fun alignWatermarkOnFooter() {
        val mapFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.view?.let {
            val googleWatermark = mapFragment.requireView().findViewWithTag<ImageView>("GoogleWatermark")
            val relLayoutParams = googleWatermark.layoutParams as RelativeLayout.LayoutParams

            binding.contentLayout.apply {
                // Waits for a layout pass, because the new bottom margin depends on
                // contentLayout's measured height.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    @Suppress("DEPRECATION")
                    override fun onGlobalLayout() {
                        binding.sectionOne.viewTreeObserver.removeOnGlobalLayoutListener(this)


                        googleWatermark.layoutParams = adjustWatermarkMargins(relLayoutParams)
                    }
                })
            }

        }
    }


    /**
     * Same adjustment as alignWatermarkOnFooter, but triggered by sectionOne's layout during
     * initViews.
     */
    private fun alignWatermarkOnRoot() {
        val mapFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.view?.let {
            val googleWatermark = mapFragment.requireView().findViewWithTag<ImageView>("GoogleWatermark")
            val relLayoutParams =
                googleWatermark.layoutParams as RelativeLayout.LayoutParams
            binding.sectionOne.apply {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    @Suppress("DEPRECATION")
                    override fun onGlobalLayout() {
                        binding.sectionOne.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        googleWatermark.layoutParams = adjustWatermarkMargins(relLayoutParams)

                    }
                })
            }
        }
    }

    /**
     * Mutates and returns the same params. The bottom margin is contentLayout's height plus the
     * _4px dimension, which lifts the logo above the panel. For example, with a 300 px panel and
     * _4px at 4 px, the bottom margin is 304. The _12px side margin goes on the right in Arabic
     * and on the left otherwise.
     */
    private fun adjustWatermarkMargins(googleWatermark: RelativeLayout.LayoutParams): RelativeLayout.LayoutParams {
        googleWatermark.apply {
            if (CommonUtils.isArabic()) {
                setMargins(
                    0, 0, resources.getDimensionPixelSize(R.dimen._12px),
                    binding.contentLayout.height + resources.getDimensionPixelSize(R.dimen._4px)
                )
            } else {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen._12px),
                    0,
                    0,
                    binding.contentLayout.height + resources.getDimensionPixelSize(R.dimen._4px)
                )
            }
        }
        return googleWatermark
    }

    private fun registerMapCallbacks() {
        googleMap?.setOnCameraMoveStartedListener {
        }
        // Fires after every camera stop, including the programmatic move from zoomToBounds and the
        // user's drags.
        googleMap?.setOnCameraIdleListener {
            if (initialMoveRequested) {
                mapUiState.isDetectingLocation = false
                enableMapGestures()
                alignWatermarkOnFooter()
            }
            markerManager?.let {
                // insideZone becomes false when the map or its target is null. It is left
                // unchanged when markerManager is null.
                mapUiState.insideZone = googleMap?.cameraPosition?.target?.let { target -> it.contains(target) } ?: false
            }

            // The callback rebinds with the new address, while the bind after this call publishes
            // the flags without waiting for the address.
            watermarkFinder.reverseGeocode(geocoder, googleMap) { address ->
                adminArea = address?.adminArea
                mapUiState.deliveryLocation = address?.getAddressLine(0)
                binding.setViewModel(mapUiState)
            }
            binding.setViewModel(mapUiState)
        }
    }

    private fun enableMyLocation() {

        if (googleMap == null) {
            return
        }

        val context = context
        // Returns only when a context exists and both permissions are denied, so either fine or
        // coarse permission is enough.
        if (context != null &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        // iconOne stands in for the map's built-in button.
        binding.iconOne.setOnClickListener {
            // Forwards the click to the map's own my-location button, kept hidden
            watermarkFinder.findMyLocationButton()?.let {
                it.visibility = View.INVISIBLE
                it.callOnClick()
            }
        }
    }

    private fun zoomToBounds() {
        // Set before the early return, so later camera-idle events re-enable gestures either way.
        initialMoveRequested = true
        val builder = LatLngBounds.builder()
        // Only selectedLocation feeds the bounds. LatLngBounds.Builder.build() throws on an empty
        // builder, so without a selected location the camera stays where it is.
        val target = selectedLocation ?: run {
            enableMapGestures()
            return
        }
        builder.include(target)

        // The bounds hold a single point, so the map zooms in as far as the padding allows. The
        // padding is 12% of the screen width, e.g. (1080 × 0.12).toInt() = 129 px.
        val update = CameraUpdateFactory.newLatLngBounds(
            builder.build(),
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            (resources.displayMetrics.widthPixels * 0.12).toInt()
        )
        googleMap?.moveCamera(update)

    }

    private fun addCurrentLocationMarker() {
        // Replaced on every onMapReady call. Without a current location the boundary holds no
        // polygon.
        markerManager = GeoJsonBoundary()
        currentLocation?.let {
            // The polygon is the bounding box around the current location, and the camera-idle
            // listener tests the camera centre against it.
            markerManager?.setSinglePolygon(GeoJsonPolygon(listOf(LatLng(it.latitude, it.longitude).boundingBox())))
        }
    }

    private fun disableMapGestures() {
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    private fun enableMapGestures() {
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
    }

    private fun bindHeaderListeners() {
        binding.iconFour.setOnClickListener {
            // 1 = normal map type, 2 = satellite
            googleMap?.mapType = if (binding.iconFour.isActivated) 1 else 2
            // The flag flips after the type is chosen: while inactive, a tap selects satellite and
            // makes the icon active.
            binding.iconFour.isActivated = !binding.iconFour.isActivated
        }
        binding.logoImage.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}

/*
 * Shows pickup branches as clustered markers on a Google map, with a horizontal filter list and a
 * detail card for the tapped branch. State from the view model drives the screen: renderState
 * passes filters to the adapter and branches to showClusters, while filter taps and camera-idle
 * centers go back to the view model. The map loads asynchronously, so branches that arrive before
 * onMapReady wait in pendingBranches and are drawn once the cluster manager exists. Selection is
 * kept both in each item's isSelectedOnMap flag and in selectedItem, and the card's tag holds the
 * branch that a tap on the card opens.
 */
package tech.renlerex.shopx.features.pickupMap.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.HorizontalSpaceDecoration
import app.analytics.StoreMapHelper
import app.analytics.loadImage
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.ActivityBranchesMapBinding
import app.modifiers.PickUpStoreItem.StoreStatus
import app.store.StoreNavigator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.branchfilter.BranchFilterAdapter as PickupMapAdapter
import pickupmap.presentation.PickUpFilterUiModel
import pickupmap.presentation.PickupMapBranchItemUiModel
import pickupmap.presentation.PickupMapUiState
import pickupmap.presentation.PickupMapViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseActivity

class PickupMapActivity :
    BaseActivity<ActivityBranchesMapBinding, PickupMapUiState, PickupMapViewModel>(),
    OnMapReadyCallback {

    /**
     * Null until onMapReady, so helpers that use ?. do nothing before the map is ready.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created in setupClusterManager from onMapReady; showClusters checks isInitialized before
     * using it.
     */
    private lateinit var clusterManager: ClusterManager<PickupMapBranchItemUiModel>
    /**
     * Latest branch list received before the cluster manager exists; a newer list overwrites an
     * older one, so only the newest is drawn.
     */
    private var pendingBranches: List<PickupMapBranchItemUiModel>? = null
    /**
     * Each filter tap goes to the view model, and the updated filters and branches come back
     * through renderState.
     */
    private val adapter: PickupMapAdapter = PickupMapAdapter { lastItem ->
        viewModel.updateFilter(lastItem)
    }

    /**
     * Null when the intent lacks the extra, in which case the first camera move and the
     * location-button visibility updates are both skipped.
     */
    private val userLocation: Location? by lazy {
        intent.getParcelableExtra<Location>("pickup_location")
    }

    override fun createViewModel(): PickupMapViewModel {
        return getViewModel<PickupMapViewModel> {
            // Screen metrics go to the view model as its Koin parameter.
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            parametersOf(displayMetrics)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_branches_map

    override val retainedState: Any? = null

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Order matters: the map style is applied and the built-in button turned off first, then
        // enableMyLocation turns location back on only if permission is granted.
        disableMyLocation()
        enableMyLocation()
        setupClusterManager()
        // Cleared before drawing so the parked list is applied only once.
        pendingBranches?.let {
            pendingBranches = null
            showClusters(it)
        }
        // Registered after setupClusterManager, because onCameraIdle calls the cluster manager and
        // then reads googleMap with !!.
        googleMap.setOnCameraIdleListener { onCameraIdle() }
        googleMap.setOnCameraMoveListener { onCameraMove() }
        moveToUserLocation()
    }


    override fun initViews() {
        super.initViews()
        makeStatusBarTransparent()
        initMapFragment()
        setupRecycler()
        setupClickListeners()
    }

    override fun renderState(uiState: PickupMapUiState) {
        // Hidden first, so the bar shows only while loading; a failed state shows no further
        // change.
        setGone(binding.progressBar)

        when {
            uiState.loading -> {
                setVisible(binding.progressBar)
            }

            uiState.failed -> {}

            else -> {
                // A null field leaves the current list or markers as they are.
                uiState.filters?.let(::submitStores)
                uiState.branches?.let(::showClusters)
            }
        }
    }

    private fun makeStatusBarTransparent() {
        // Lets content draw under the status bar, then clears the translucent flag and makes the
        // bar transparent.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        @Suppress("DEPRECATION")
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Sets bits with or and clears them with and plus inv; the attributes must be assigned back
     * for the window to apply them.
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

    private fun initMapFragment() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
            ?.getMapAsync(this)
    }

    private fun setupRecycler() {
        binding.rvBranches.adapter = adapter
        binding.rvBranches.addItemDecoration(
            HorizontalSpaceDecoration(resources.getDimension(R.dimen._4px).toInt())
        )
    }

    private fun setupClickListeners() {
        binding.ivIcon1.setOnClickListener { onBackClicked(it) }
        // The card opens whichever branch bindStoreDetails last put in its tag.
        binding.cvTop.setOnClickListener { onPickUpClicked(it) }
    }

    private fun onCameraIdle() {
        // Lets the cluster manager re-cluster for the new zoom before the new center is reported.
        clusterManager.onCameraIdle()
        sendMapCenterToViewModel()
    }

    private fun onCameraMove() {
        updateLocationButtonVisibility()
    }

    private fun sendMapCenterToViewModel() {
        val center = googleMap!!.cameraPosition.target
        val location = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude
        }
        viewModel.onMapIdle(location)
    }

    private fun onBackClicked(view: View) = finish()

    private fun onPickUpClicked(view: View) {
        // No branch is bound until a marker is tapped; a card with no tag ignores the click.
        val branch = view.tag as PickupMapBranchItemUiModel? ?: return

        val pickUpLocation = viewModel.toMapMarker(branch)
        viewModel.onStoreViewed(branch, this)
        StoreNavigator().openStore(this, pickUpLocation, viewModel.getLastLocation(), true, from = null)
    }

    private fun enableMyLocation() {

        // Returns only when both fine and coarse location are denied; either one grants the
        // location layer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return

        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        setupMyLocationButton()
    }

    private fun disableMyLocation() {
        // The map style is set here, so it applies whether or not location permission is granted.
        googleMap?.setMapStyle(
            StoreMapHelper.loadMapStyle(this)
        )
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupClusterManager() {
        // googleMap is non-null here, because this runs only from onMapReady.
        clusterManager = ClusterManager(this, googleMap)
        clusterManager.renderer = object :
            DefaultClusterRenderer<PickupMapBranchItemUiModel>(
                applicationContext,
                googleMap,
                clusterManager
            ) {

            override fun shouldRenderAsCluster(cluster: Cluster<PickupMapBranchItemUiModel>): Boolean {
                return super.shouldRenderAsCluster(cluster)
            }

            // New markers get the clicked or normal bitmap from the item's isSelectedOnMap flag.
            override fun onBeforeClusterItemRendered(
                item: PickupMapBranchItemUiModel,
                markerOptions: MarkerOptions
            ) {

                markerOptions.icon(
                    createMarkerIcon(
                        item = item,
                        isMarkerClicked = item.isSelectedOnMap
                    )
                )
            }

            override fun onClusterUpdated(
                cluster: Cluster<PickupMapBranchItemUiModel>,
                marker: Marker
            ) {
                // Each cluster marker keeps its cluster in the tag.
                marker.tag = cluster
            }

            override fun onClusterItemUpdated(
                item: PickupMapBranchItemUiModel,
                marker: Marker
            ) {
                // Markers reused between re-clusterings get their icon recomputed here, so a
                // changed selection shows on markers already on the map.
                marker.setIcon(
                    createMarkerIcon(
                        item = item,
                        isMarkerClicked = item.isSelectedOnMap
                    )
                )
            }
        }

        // Map marker clicks go through the cluster manager, which calls the item listener below;
        // returning true consumes the click so the map skips its default marker handling.
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager.setOnClusterItemClickListener { clickedItem ->

            if (clickedItem == selectedItem) return@setOnClusterItemClickListener true

            // Copied into a new list because clearItems below empties the algorithm's collection.
            val items: MutableList<PickupMapBranchItemUiModel> =
                ArrayList(clusterManager.algorithm.items)

            // Every flag is cleared and only the tapped branch is set, so at most one marker uses
            // the clicked bitmap.
            items.forEach { item ->
                item.isSelectedOnMap = false

                if (clickedItem == item) {
                    clickedItem.isSelectedOnMap = true
                    selectedItem = clickedItem

                    bindStoreDetails(clickedItem)
                    viewModel.onStoreClicked(clickedItem, this)
                }
            }

            // All items are re-added and re-clustered so the renderer redraws icons with the new
            // flags.
            clusterManager.clearItems()
            clusterManager.addItems(items)
            clusterManager.cluster()
            true
        }
    }

    private fun showClusters(list: List<PickupMapBranchItemUiModel>) {
        // Before the map is ready, the list is parked and drawn from onMapReady.
        if (!::clusterManager.isInitialized) {
            pendingBranches = list
            return
        }
        // A new list drops the selection and hides the card, because the selected branch may not
        // be in it.
        selectedItem = null
        hideSelectedCard()
        clusterManager.clearItems()
        clusterManager.addItems(list)
        clusterManager.cluster()
    }

    private fun submitStores(list: List<PickUpFilterUiModel>) {
        adapter.submitList(list)
    }

    private fun createMarkerIcon(item: PickupMapBranchItemUiModel, isMarkerClicked: Boolean):
            BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(
            if (isMarkerClicked) {
                item.clickedMarkerBitmap
            } else {
                item.normalMarkerBitmap
            }
        )
    }

    private fun moveToUserLocation() {
        val location = userLocation ?: return
        val latLng = LatLng(location.latitude, location.longitude)
        // Zoom 16 centers the camera close on the user's position.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
        googleMap?.moveCamera(cameraUpdate)
    }

    /**
     * Runs on every camera move. The custom button ivIcon3 appears only when the user's position
     * is outside the visible area; if bounds can't be read, isUserVisible is false and the button
     * shows.
     */
    private fun updateLocationButtonVisibility() {
        val location = userLocation ?: return
        val visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds
        val userLatLng = LatLng(location.latitude, location.longitude)
        val isUserVisible = visibleBounds?.contains(userLatLng) == true
        binding.ivIcon3.isVisible = !isUserVisible
    }

    private fun setupMyLocationButton() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null || mapFragment.view == null) return
        // The map's built-in button is hidden and triggered from the custom one
        val locationButton =
            mapFragment.requireView().findViewWithTag<ImageView>("GoogleMapMyLocationButton")
        // The built-in button stays in the layout and is clicked from ivIcon3.
        locationButton?.visibility = View.INVISIBLE
        binding.ivIcon3.setOnClickListener {
            locationButton?.callOnClick()
        }
    }

    private fun hideSelectedCard() {
        setGone(binding.cvTop)
    }

    /**
     * Shared by the marker click listener, which sets it, and showClusters, which resets it.
     */
    private var selectedItem: PickupMapBranchItemUiModel? = null

    private fun bindStoreDetails(item: PickupMapBranchItemUiModel) {

        setVisible(binding.cvTop)
        // onPickUpClicked reads this tag to know which branch to open.
        binding.cvTop.tag = item

        binding.tvLabel4.text = item.storeName.resolve(this)
        binding.tvLabel1.text = item.branchName.resolve(this)
        binding.tvLabel10.text = item.tags.resolve(this)
        binding.tvLabel9.text = item.readyTime.resolve(this)

        val promotionText = item.promotionText
        binding.tvLabel7.text = promotionText?.resolve(this)

        if (promotionText != null) {
            setVisible(binding.tvLabel7)
            binding.tvLabel7.text = promotionText.resolve(this)
        } else {
            setGone(binding.tvLabel7)
        }

        loadImage(
            binding.ivIcon6,
            item.storeImageUrl,
            null,
            AppCompatResources.getDrawable(this, R.drawable.default_jadopadi_logo),
            AppCompatResources.getDrawable(this, R.drawable.default_jadopadi_logo),
            false
        )

        // ivIcon7 shows for any state but OPENED, tvLabel8 only for BUSY, and tvLabel2 and
        // tvLabel5 only for CLOSED.
        val workState = item.workState
        binding.ivIcon7.isVisible = workState != StoreStatus.OPENED
        binding.tvLabel8.isVisible = workState == StoreStatus.BUSY
        binding.tvLabel2.isVisible = workState == StoreStatus.CLOSED
        binding.tvLabel5.isVisible = workState == StoreStatus.CLOSED

        // Opening time is written only when closed; otherwise tvLabel5 is hidden and keeps its old
        // text.
        if (workState == StoreStatus.CLOSED) {
            binding.tvLabel5.text = item.openingTime?.resolve(this)
        }

        // layoutRoot shows only when the branch has points text.
        if (item.pointsText != null) {
            setVisible(binding.layoutRoot)
            binding.tvLabel6.text = item.pointsText.resolve(this)
        } else {
            setGone(binding.layoutRoot)
        }

        // The let block ends with setImageDrawable, which returns Unit, not null, so setGone runs
        // only when gift is null.
        item.gift?.let { gift ->
            setVisible(binding.groupContent)
            binding.tvLabel3.text = gift.giftText.resolve(this)

            val color = gift.giftTextColor.resolve(this)
            binding.tvLabel3.setTextColor(color)

            binding.ivIcon4.setImageDrawable(gift.giftImageRes.toDrawable(this))
        } ?: setGone(binding.groupContent)
    }
}

/*
 * Turns a list of HomeListUiModel entries into RecyclerView rows that mix a map card, section
 * headers, store rows and a suggestions layout. getItemViewType maps each model subclass to a
 * layout id, and that id is the view type that inflateBinding and createBindingViewHolder use to
 * build the matching binding or the map holder. bindItem then fills in only store rows and the
 * favorite and nearby headers. A scroll listener reports the model at the first visible local
 * position so the caller can react to the section in view. The map holder waits for the async map,
 * then reads lastLocation and the item snapshot to place the camera and draw markers.
 */
package pickup.branches

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StoreMapHelper
import app.binding.BranchesMapViewBinding
import app.binding.LayoutNoRestaurantsWithSuggestionBinding
import app.binding.OrderingListSectionHeaderBinding
import app.binding.PickupFarawayHeaderBinding
import app.binding.PickupNearbyHeaderBinding
import app.binding.PickupSectionHeaderBinding
import app.binding.StoreListItemBinding
import app.pickup.HomeListUiModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BindingViewHolder

internal class PickupListAdapter(
  isFollowStoreEnabled: Boolean,
  concatGlobalPositionOffset: Int,
  private val onNewSectionShouldAppear: (HomeListUiModel?) -> Unit,
  private val onMapClicked: () -> Unit,
  private val onFollowExploreClicked: () -> Unit,
) : StoreListAdapter<HomeListUiModel>(isFollowStoreEnabled, callback = diffCallback) {

  /**
   * Read only inside onMapReady, so setting it after the map is ready does not move the camera;
   * null leaves the camera at the map's starting view.
   */
  var lastLocation: Location? = null

  /**
   * Position of this adapter's first item in the concatenated list; it is subtracted
   * from the first visible position while scrolling.
   */
  var globalPositionOffset = concatGlobalPositionOffset
    private set

  /**
   * Followed and faraway headers and the suggestions layout get no per-item data here; the
   * followed header's only behavior is the click listener set when it is inflated.
   */
  override fun bindItem(itemBinding: ViewDataBinding, position: Int) {

    // When getItem returns null there is nothing to bind, so the row keeps whatever content it
    // already has.
    val item = getItem(position) ?: return

    when (itemBinding) {
      is StoreListItemBinding -> {
        // The cast holds because getItemViewType maps only ItemUiModel to store_list_item, so this
        // binding type implies that model.
        bindItem(itemBinding, item as HomeListUiModel.ItemUiModel, position)
      }
      is OrderingListSectionHeaderBinding -> {
        bindFavoriteHeader(itemBinding)
      }
      is PickupNearbyHeaderBinding -> {
        // Same reasoning as above: only NearbySectionUiModel maps to the nearby header layout.
        bindNearbyHeader(itemBinding, item as HomeListUiModel.NearbySectionUiModel)
      }
      is PickupSectionHeaderBinding -> {
        // do nothing
      }
      is PickupFarawayHeaderBinding -> {
      }
    }
  }

  private fun bindFavoriteHeader(headerBinding: OrderingListSectionHeaderBinding) {
    headerBinding.title.text = headerBinding.root.context.getString(R.string.your_favorite_restaurants)
  }

  /**
   * The layout id doubles as the view type. For example, FavSectionUiModel gives
   * ordering_list_section_header_item, which inflateBinding turns into
   * OrderingListSectionHeaderBinding. A null item throws.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is HomeListUiModel.MapSectionUiModel -> R.layout.branches_map_view
      is HomeListUiModel.ItemUiModel ->  R.layout.store_list_item
      is HomeListUiModel.FollowedSectionUiModel -> R.layout.pickup_list_section_followed_header_item
      is HomeListUiModel.FavSectionUiModel -> R.layout.ordering_list_section_header_item
      is HomeListUiModel.NearbySectionUiModel -> R.layout.pickup_list_section_nearby_header_item
      is HomeListUiModel.FarawaySectionUiModel -> R.layout.pickup_list_section_faraway_header_item

      is HomeListUiModel.SuggestionsUiModel -> R.layout.layout_no_restaurants_with_suggestion
      null -> throw UnsupportedOperationException("Unknown view")
    }
  }

  /**
   * The map layout has no branch here because createBindingViewHolder handles that type before
   * delegating. Any other unlisted type throws.
   */
  override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      R.layout.ordering_list_section_header_item ->
        OrderingListSectionHeaderBinding.inflate(inflater, parent, false)
      R.layout.pickup_list_section_nearby_header_item ->
        PickupNearbyHeaderBinding.inflate(inflater, parent, false)
      R.layout.pickup_list_section_faraway_header_item ->
        PickupFarawayHeaderBinding.inflate(inflater, parent, false)
      R.layout.pickup_list_section_followed_header_item ->
        PickupSectionHeaderBinding.inflate(inflater, parent, false).apply {
          icon.setOnClickListener { onFollowExploreClicked() }
        }
      R.layout.layout_no_restaurants_with_suggestion ->
        LayoutNoRestaurantsWithSuggestionBinding.inflate(inflater, parent, false)

      R.layout.store_list_item -> StoreListItemBinding.inflate(inflater, parent, false)
      else -> error("Not supported viewType")
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Assumes the RecyclerView uses a LinearLayoutManager; any other manager makes this cast
        // throw.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        // Converts a concatenated-list position into this adapter's index. With offset 3, a global
        // position of 5 gives local index 2, which is looked up with getItem(2). A global position
        // of 3 or less, or NO_POSITION (-1), gives 0 or less and reports null, so the adapter's
        // first item is never reported.
        val first = lm.findFirstVisibleItemPosition() - globalPositionOffset

        if (first <= 0) {
          onNewSectionShouldAppear(null)
        }else {
          onNewSectionShouldAppear(getItem(first))
        }
      }
    })
  }


  override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.branches_map_view -> {
        val binding = BranchesMapViewBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        MapViewHolder(binding)
      }
      else -> super.createBindingViewHolder(parent, viewType)
    }
  }

  private fun bindNearbyHeader(
    headerBinding: PickupNearbyHeaderBinding,
    sectionTitle: HomeListUiModel.NearbySectionUiModel
  ) {
    headerBinding.headerText.text = sectionTitle.addressName
  }

  /**
   * The map arrives asynchronously, so googleMap stays null until onMapReady and the helpers use
   * safe calls on it.
   */
  private inner class MapViewHolder(
    binding: BranchesMapViewBinding
  ) : BindingViewHolder<BranchesMapViewBinding>(binding),
    OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    private var googleMap: GoogleMap? = null

    init {
      // The MapView needs its onCreate lifecycle call before it can deliver a map; null means no
      // saved state is restored.
      binding.mapView.onCreate(null)
      binding.mapView.getMapAsync(this)
      binding.mapOverlay.setOnClickListener { openMap() }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapListeners() {
      googleMap?.setOnMapClickListener { openMap() }
      // Returning false lets the map's default marker handling run after openMap.
      googleMap?.setOnMarkerClickListener {
        openMap()
        false
      }
    }

    private fun enableMyLocation() {
      // Either fine or coarse permission is enough. Without both, the method returns early,
      // because enabling the my-location layer without permission throws a SecurityException.
      val isLocationPermissionsEnabled = ContextCompat.checkSelfPermission(
        itemView.context, Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        itemView.context, Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
      if (!isLocationPermissionsEnabled)
        return
      googleMap?.isMyLocationEnabled = true
      googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }


    /**
     * Clears every marker, redraws only items that have a markerIcon, and fits the camera to their
     * bounds with zero padding. For example, two branches produce bounds that span both. An empty
     * list leaves the map untouched; a list where no item has an icon clears the map but keeps the
     * camera where it is.
     */
    private fun fitMarkers(
      googleMap: GoogleMap?,
      list: List<HomeListUiModel.ItemUiModel>
    ) {
      if (list.isNotEmpty()) {
        googleMap?.clear()
        val markers = list
          .filter { it.markerIcon != null }
          .map { branch ->
            googleMap?.addMarker(
              MarkerOptions().position(branch.latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(branch.markerIcon!!))
            )
          }
        if (markers.isNotEmpty()) {
          val builder = LatLngBounds.Builder()
          // The !! holds because fitMarkers runs only from onMapLoaded, which is registered after
          // googleMap is assigned.
          for (m in markers) builder.include(m!!.position)
          val bounds = builder.build()
          // newLatLngBounds with padding needs a laid-out map view, which is why onMapLoaded
          // defers this call to a global layout pass.
          googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }
      }
    }

    /**
     * Zooms to level 13 around the last location. The !! holds because this is called only from
     * onMapReady after googleMap is set.
     */
    private fun moveToLastLocation() {
      if (lastLocation != null) {
        val latLng = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
        googleMap!!.animateCamera(
          CameraUpdateFactory.newLatLngZoom(latLng, 13f)
        )
      }
    }

    override fun onMapReady(googleMap: GoogleMap) {
      MapsInitializer.initialize(itemView.context.applicationContext)
      // Assigned first so the helper calls below see a non-null map.
      this@MapViewHolder.googleMap = googleMap
      googleMap.setOnMapLoadedCallback(this@MapViewHolder)
      enableMyLocation()
      setMapStyle()
      setupMapListeners()
      // This camera move comes before onMapLoaded; marker fitting, when it runs later, can replace
      // this view with the marker bounds.
      moveToLastLocation()

    }

    override fun onMapLoaded() {
      // Markers reflect the adapter's items at the moment the map finished loading.
      val list = snapshot()
      Log.d(MapViewHolder::class.java.simpleName, "onMapLoaded {$list}")

      val markers = list.filterIsInstance<HomeListUiModel.ItemUiModel>()
      // Adding a listener to a dead ViewTreeObserver throws, so the isAlive check guards the call.
      if (markers.isNotEmpty() && binding.mapView.viewTreeObserver.isAlive){
        binding.mapView.viewTreeObserver.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              // The listener removes itself so the fit happens once, on the next layout pass.
              binding.mapView.viewTreeObserver.removeGlobalOnLayoutListener(this)
              fitMarkers(googleMap, markers)
            }
          }
        )
      }
    }

    private fun openMap() {
      onMapClicked.invoke()
    }

    private fun setMapStyle() {
      googleMap?.setMapStyle(StoreMapHelper.loadMapStyle(itemView.context))
    }
  }

  companion object {
    /**
     * Only store items whose ids match count as the same item. Map, header and suggestion models
     * are never the same, so DiffUtil treats them as removed and reinserted on each update. An
     * ItemUiModel with entityId() 7 matches a new one with id 7, and their contents are then
     * compared with equals.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<HomeListUiModel>() {
      override fun areItemsTheSame(
        oldItem: HomeListUiModel,
        newItem: HomeListUiModel
      ): Boolean {
        return oldItem is HomeListUiModel.ItemUiModel
          && newItem is HomeListUiModel.ItemUiModel
          && oldItem.entityId() == newItem.id
      }

      override fun areContentsTheSame(
        oldItem: HomeListUiModel,
        newItem: HomeListUiModel
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}

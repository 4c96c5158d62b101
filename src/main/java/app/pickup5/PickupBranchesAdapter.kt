/*
 * A RecyclerView adapter lists pickup branches, and each row shows a small map with a red pin for
 * the branch, a second pin at the adapter-wide latLng and a curved route between them, plus a
 * get-directions card. The card's visibility, animation and the map's clickability all depend on
 * FeatureFlags.directionsAppearance and on the branch's selection state. Each holder creates its
 * MapView and requests the map asynchronously, and onBindViewHolder then calls bindMap and
 * setGetDirectionVisibility. bindMap does nothing until onMapReady stores the map and calls it
 * again. The latLng and the item-click listener are shared by every holder, so call setLatLng
 * before rows bind.
 */
package app.pickup5

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.analytics.StoreMapHelper
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.EventValue
import app.config.DirectionsAppearance
import app.config.FeatureFlags
import app.pickup4.PickupBranchUiModel
import app.util2.CommonUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import tech.renlerex.shopx.base.view.BindingViewHolder
import app.binding.PickupBranchesItemBinding
import java.util.Timer
import java.util.TimerTask

class PickupBranchesAdapter : BaseBindingAdapter<PickupBranchUiModel>() {
    /**
     * Receives the tapped row's bindingAdapterPosition; while null, row taps do nothing.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * The second marker and the route start for every row; it stays at (0,0) until setLatLng, and
     * rows already drawn keep their old markers until bindMap runs again.
     */
    private var latLng = LatLng(0.0, 0.0)


    /**
     * Tracks a viewed-store-location event under the PICKUP_BRANCHES label; weblink receives the
     * resolved branch name from openBranchLink.
     */
    private fun sendPickupEvent(name: String, id: String, weblink: String) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.viewedStoreLocationEvent(
                EventValue.PICKUP_BRANCHES.label,
                null,
                name,
                id,
                weblink
            )
        )

    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast holds because createBinding only ever inflates PickupBranchesItemBinding.
        bindBranch(binding as PickupBranchesItemBinding, getItem(position))
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return PickupBranchesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    }


    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // Returning the custom holder type is what lets onBindViewHolder cast back to
        // PickupBranchesViewHolder.
        return PickupBranchesViewHolder(createBinding(parent, viewType) as PickupBranchesItemBinding) as BindingViewHolder<ViewDataBinding>
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        // The base adapter binds first; after that the map and directions state are refreshed from
        // the holder's current position.
        super.onBindViewHolder(holder, position)
        (holder as PickupBranchesViewHolder).bindMap()
        (holder as PickupBranchesViewHolder).setGetDirectionVisibility()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setLatLng(latLng: LatLng) {
        this.latLng = latLng
    }

    inner class PickupBranchesViewHolder(binding: PickupBranchesItemBinding) :
        BindingViewHolder<PickupBranchesItemBinding>(binding), OnMapReadyCallback {
        private val mapView: MapView = binding.mapView
        private var googleMap: GoogleMap? = null


        /**
         * onCreate must run before getMapAsync, and the map arrives later through onMapReady, so
         * calls to bindMap before then are no-ops while googleMap is null.
         */
        init {
            setupClickListeners()
            mapView.onCreate(null)
            mapView.getMapAsync(this)
        }

        /**
         * Holders are recycled, so the markers of a previous branch are cleared first; a missing
         * lat or lng becomes 0.0, so lat null with lng 31.2 puts the pin at (0.0, 31.2).
         */
        private fun updateMapMarkers(branch: PickupBranchUiModel) {
            googleMap?.let { map ->
                map.clear()
                val branchLatLng = LatLng(branch.lat ?: 0.0, branch.lng ?: 0.0)
                map.addMarker(MarkerOptions()
                    .position(branchLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.app_ic_pin_red_wrapper))
                )
                map.addMarker(MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_nearby_pin))
                )
                // Curved route
                StoreMapHelper.showCurvedRoute(itemView.context, map, latLng, branchLatLng, 0.5)
            }        }

        private fun onItemClicked(view: View) {
            // The position is passed unchecked and can be NO_POSITION (-1) while the row is being
            // removed or laid out.
            onItemClickListener?.invoke(bindingAdapterPosition)
        }

        private fun openDirections() {
            // Skips the call when the holder currently has no adapter position.
            if (bindingAdapterPosition >= 0) {
                val branch = getItem(bindingAdapterPosition)
                CommonUtils.openMap(itemView.context, branch.lat ?: 0.0, branch.lng ?: 0.0)
            }
        }


        /**
         * The tapped coordinate is not used; directions always go to the bound branch.
         */
        private fun onMapClicked(latLng: LatLng) {
            openDirections()
        }

        private fun openBranchLink(branch: PickupBranchUiModel) {
            // resolve may return null, and in that case no analytics event is sent.
            branch.name
                .resolve(binding.root.context)
                ?.let { sendPickupEvent(branch.storeName, branch.storeId , it) }
        }

        private fun onDirectionClicked(branch: PickupBranchUiModel, view: View) {
            // The event is tracked before the external map is opened.
            openBranchLink(branch)
            openDirections()
        }

        override fun onMapReady(googleMap: GoogleMap) {
            // Initialize the SDK
            MapsInitializer.initialize(itemView.context.applicationContext)
            // The row may already be bound by now, so bindMap is called here to draw its markers.
            this.googleMap = googleMap
            bindMap()
        }

        /**
         * Empties the map and sets MAP_TYPE_NONE; bindMap switches it back to NORMAL.
         */
        fun clearMap() {
            googleMap?.let { map ->
                map.clear()
                map.setMapType(GoogleMap.MAP_TYPE_NONE)
            }
        }

        fun bindMap() {
            googleMap?.let { map ->
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                if (bindingAdapterPosition >= 0) {
                    val branch = getItem(bindingAdapterPosition)
                    updateMapMarkers(branch)
                }
                // With any appearance other than NONE, the map is made non-clickable so that
                // directions come only from the card; with NONE, tapping the map opens directions.
                val directionAppearance = FeatureFlags.directionsAppearance
                if(directionAppearance != DirectionsAppearance.NONE.value) mapView.isClickable = false
                else {
                    map.setOnMapClickListener { onMapClicked(it) }
                }
            }

        }

        fun setGetDirectionVisibility() {
            val directionAppearance = FeatureFlags.directionsAppearance

            // Get Direction Visibility
            if (directionAppearance == DirectionsAppearance.NONE.value) {
                // With NONE the card stays hidden and gets no click listener.
                setGone(binding.cardView)

            } else {
                val branch = bindingAdapterPosition.let { getItem(it) }
                // isSelected is nullable, and null counts as not selected.
                if (branch.isSelected == true) {
                    setVisible(binding.cardView)
                } else {
                    setGone(binding.cardView)
                }

                // Animated get-direction label
                if (directionAppearance == DirectionsAppearance.ANIMATED.value) {
                    setGone(binding.mtGetDirections)
                    if (branch.isNearestBranch && branch.isSelected == true) {
                        setVisible(binding.mtGetDirections)
                        binding.nameText.measure(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The label animates up to the measured width of the name text.
                        val nameWidth = binding.nameText.measuredWidth
                        // The label starts collapsed so that the open animation grows it from
                        // zero.
                        binding.mtGetDirections.width = 0

                        // Shrinks the label back to zero width over 300 ms and then sets it gone.
                        val closeAnimator =
                            ObjectAnimator.ofInt(binding.mtGetDirections, "width", nameWidth, 0)
                        closeAnimator.duration = 300

                        // Add a listener to set visibility after closeAnimation ends
                        closeAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Hide the get-direction view after the animation ends
                                setGone(binding.mtGetDirections)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        // Timeline: it opens over 0–300 ms, stays open for about 1000 ms, closes
                        // over 1300–1600 ms and is then gone. Each rebind of such a row builds a
                        // new pair of animators.
                        val openAnimator =
                            ObjectAnimator.ofInt(binding.mtGetDirections, "width", 0, nameWidth)
                        openAnimator.duration = 300
                        openAnimator.addListener(GetDirectionAnimatorListener(closeAnimator))

                        openAnimator.start()
                        // Start the close animation after a delay using addListener

                    }

                }

                // The listener captures the branch bound now, so it is replaced on every bind.
                binding.cardView.setOnClickListener {
                    onDirectionClicked(branch, it)
                }
            }
        }


        private fun setupClickListeners() {
            itemView.setOnClickListener { onItemClicked(it) }
        }

        /**
         * When the animation it is attached to ends, this listener starts the given animator about
         * one second later.
         */
        inner class GetDirectionAnimatorListener(val animator: ValueAnimator) :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // A new one-shot Timer is made for each end event and cancelled from inside its
                // own task, which ends its thread.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer thread, so the task itself has to move the start onto
                        // the main thread.
                        DelayedRestartTask(animator).run()
                        timer.cancel()
                    }
                }, 1000)

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }


            inner class DelayedRestartTask(animator: ValueAnimator) : TimerTask() {
                val animator = animator
                override fun run() {
                    // Animators may only start on a Looper thread, so the start is posted to the
                    // main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.Main) {
                            animator.start()
                        }
                    }
                }

            }

        }
    }

    private fun bindBranch(binding: PickupBranchesItemBinding, branch: PickupBranchUiModel) {
        // Sets the layout's branch variable, which the item layout's binding expressions read.
        binding.branch=branch
    }

}

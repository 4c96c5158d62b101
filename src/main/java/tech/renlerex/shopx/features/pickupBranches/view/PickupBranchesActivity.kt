/*
 * Shows the pickup branches of one store and lets the user confirm one, either by opening that
 * store's screen or by returning the branch to the caller. onCreate reads the intent extras,
 * starts collectors on the view model's flows and wires the list and buttons. Each location the
 * view model emits is stored in currentLocation and passed to the adapter. When that location
 * resolves to an address and a store id is present, the view model is asked to load branches.
 * renderState turns each UI state into shimmer, indicator and list changes. A branch click goes to
 * the view model, and its storeBranches flow then enables the confirm button and refreshes the
 * list.
 */
package tech.renlerex.shopx.features.pickupBranches.view

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.ShimmerPromoBinding
import app.modifiers.PickupLocation
import app.pickup4.PickupBranchListState
import app.pickup4.PickupBranchUiModel
import app.pickup4.PickupBranchesUiState
import app.pickup4.PickupBranchesViewModel
import app.pickup5.PickupBranchesAdapter
import app.store.StoreNavigator
import app.util2.getLocationAddress
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationActivity

class PickupBranchesActivity : BaseLocationActivity<ShimmerPromoBinding, PickupBranchesUiState, PickupBranchesViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_pickup_store_branches

    override val retainedState: Any? = null

    private var storeId: String? = null
    private var storeName: String? = null
    private var storyId: String? = null
    /**
     * Updated in place by the location collector and sent along when a branch is confirmed; it
     * keeps Location's default 0.0 coordinates until the first emission.
     */
    private var currentLocation = Location("")
    /**
     * Decides where the confirm click leads: true opens the store screen, false returns the branch
     * as an activity result.
     */
    private var shouldOpenStoreMain = true
    private var sourceOfOpen = ""

    private val adapter = PickupBranchesAdapter()

    companion object {
        private val TAG = PickupBranchesActivity::class.simpleName

        // The extra keys here must match the ones readIntentExtras reads back, including the
        // "story id" key.
        fun newIntent(
            context: Context,
            storeId: String,
            storeName: String?,
            sourceOfOpen: String = "ordering_tab",
            shouldOpenStoreMain: Boolean = true,
            storyId: String? = null,
        ): Intent {
            return Intent(context, PickupBranchesActivity::class.java).apply {
                putExtra("EXTRA_STORE_ID", storeId)
                putExtra("EXTRA_STORE_NAME", storeName)
                putExtra("EXTRA_SOURCE_OF_OPEN", sourceOfOpen)
                putExtra("EXTRA_SHOULD_OPEN_STORE_MAIN", shouldOpenStoreMain)
                putExtra("story id", storyId)
            }
        }
    }

    // The view model store comes from this activity, the factory from the DI container's scope.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun createViewModel(): PickupBranchesViewModel =
        ViewModelLazy(
            PickupBranchesViewModel::class,
            { viewModelStore },
            {
                KoinViewModelFactory(
                    PickupBranchesViewModel::class,
                    getKoinScope(),
                    null,
                    null,
                )
            },
        ).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read before the collectors start, because the collectors use storeId and
        // storeName.
        readIntentExtras(intent)
        subscribeUiEvents()
        setupViews()
        viewModel.trackBranchDirections(sourceOfOpen, storeName.orEmpty())
    }

    override fun renderState(uiState: PickupBranchesUiState) {
        when (uiState) {
            is PickupBranchesUiState.Initial -> showLoading()
            is PickupBranchesUiState.Loading -> showContent()
            is PickupBranchesUiState.Success -> showBranches(uiState.uiModel)
            is PickupBranchesUiState.Empty -> showEmptyState()
            is PickupBranchesUiState.Error -> showErrorState()
        }
    }

    private fun subscribeUiEvents() {
        lifecycleScope.launch {
            // A non-null emission means a branch has been chosen; null emissions are ignored, so
            // the confirm button stays disabled.
            viewModel.storeBranches.collect { pickupSubMarker ->
                if (pickupSubMarker != null) {

                    enableConfirmButton()

                    // Attach the store name and id to every branch item before resubmitting the list.
                    val list = (viewModel.currentState as? PickupBranchesUiState.Success)?.uiModel?.list
                    // The items in the current Success list are changed in place, so the name and
                    // id also remain in the view model's state.
                    list?.forEach { marker ->
                        marker.storeName = storeName.orEmpty()
                        marker.storeId = storeId.orEmpty()
                    }

                    // A fresh ArrayList is passed rather than the state's own list instance.
                    list?.let { adapter.submitList(ArrayList(list)) }

                    viewModel.trackBranchSelected(storeName.orEmpty(), pickupSubMarker.name.resolve(this@PickupBranchesActivity))
                }
            }
        }

        lifecycleScope.launch {
            viewModel.location.collect { location ->
                currentLocation.longitude = location?.longitude ?: 0.0
                currentLocation.latitude = location?.latitude ?: 0.0

                val locationAddress = getLocationAddress(this@PickupBranchesActivity, currentLocation)

                adapter.setLatLng(LatLng(currentLocation.latitude, currentLocation.longitude))

                // Branches load only if the address lookup returns a result and a store id was
                // passed; if either is missing, only the adapter's coordinates change.
                locationAddress?.let {
                    storeId?.let { id ->
                        viewModel.loadStoreBranches(id, it.latitude, it.longitude, it.countryCode)
                    }
                }
            }
        }
    }

    /**
     * The page number is ignored; loading more only resets the view model to its idle state.
     */
    override fun onLoadMore(page: Int) {
        viewModel.setIdleState()
    }

    /**
     * A retry restarts location tracking, which in turn triggers a new branch load through the
     * location collector.
     */
    override fun onRetry() {
        super.onRetry()
        startLocationTracking()
    }

    override fun startLocationTracking() {
        // The loading state is set before the base class starts tracking, so it is already in
        // place when a location arrives.
        viewModel.setLoadingState()
        super.startLocationTracking()
    }

    private fun setupViews() {
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            icon.setOnClickListener {
                finish()
            }

            actionText.setOnClickListener {
                // The action text also acts as the retry control.
                startLocationTracking()
            }

            subtitleText.setOnClickListener {
                // The currently selected branch is converted to a pickup location; if it is null,
                // openStoreDetail does nothing, while returnPickupResult still returns a result
                // with a null pickup.
                val pickup = viewModel.toBranchMarker  ( viewModel.storeBranches.value)
                if (shouldOpenStoreMain) {
                    openStoreDetail(pickup)
                } else {
                    returnPickupResult(pickup)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter.setOnItemClickListener {
            viewModel.selectStoreBranch(it)
        }


        binding.shimmerList.apply {
            setAdapter(this@PickupBranchesActivity.adapter)
            setLayoutManager(LinearLayoutManager(this@PickupBranchesActivity))
            setRecyclerListener(scrollListener)
        }
    }

    /**
     * When a row is recycled, its map is cleared, but only for branch view holders.
     */
    private val scrollListener = RecyclerView.RecyclerListener { holder: RecyclerView.ViewHolder ->
        (holder as? PickupBranchesAdapter.PickupBranchesViewHolder)?.clearMap()
    }

    private fun showLoading() {
        showLoadingIndicator()
        startShimmer()
    }

    private fun showContent() {
        viewModel.showNoInternetError()
        hideLoadingIndicator()
        stopShimmer()
    }

    private fun showEmptyState() {
        binding.valueText.setVisible()
        stopShimmer()
    }

    private fun showErrorState() {
        viewModel.showLocationServiceError()
        hideLoadingIndicator()
        stopShimmer()
    }

    private fun showBranches(markers: PickupBranchListState?) {
        stopShimmer()
        submitBranches(markers?.list)
    }

    private fun submitBranches(list: List<PickupBranchUiModel>?) {
        list?.let {

            // The spread builds a new list instance with the same items.
            val validList = listOf(*list.toTypedArray())

            adapter.submitList(validList)
        }
    }

    private fun enableConfirmButton() {
        // Enabled only from the storeBranches collector, once a branch has been selected.
        binding.subtitleText.isEnabled = true
    }

    private fun openStoreDetail(pickup: PickupLocation?) {
        pickup?.let {
            StoreNavigator().openStore(
                activity = this,
                pickupLocation = pickup,
                location = currentLocation,
                isPreviousActivityFinished = true,
                sourceOfOpen = sourceOfOpen,
                from = storyId,
            )
        }
    }

    private fun returnPickupResult(pickup: PickupLocation?) {
        // The caller receives result code 100 with the "pickup_location" and "current_location"
        // extras, and this screen then closes.
        setResult(100, Intent().apply {
            putExtra("pickup_location", pickup)
            putExtra("current_location", currentLocation)
        })
        finish()
    }

    private fun readIntentExtras(intent: Intent) {
        storeId = intent.getStringExtra("EXTRA_STORE_ID")
        storeName = intent.getStringExtra("EXTRA_STORE_NAME")
        sourceOfOpen = intent.getStringExtra("EXTRA_SOURCE_OF_OPEN").orEmpty()
        // When the extra is absent, the default of true matches both the field's initial value and
        // the default in newIntent.
        shouldOpenStoreMain = intent.getBooleanExtra("EXTRA_SHOULD_OPEN_STORE_MAIN", true)
        storyId = intent.getStringExtra("story id")
    }
    private fun showLoadingIndicator() {
        // The action text is hidden while loading and shown again by the content and error states.
        binding.actionText.setGone()
    }

    private fun hideLoadingIndicator() {
        binding.actionText.setVisible()
    }
    private fun stopShimmer() {
        binding.shimmerList.hideShimmerAdapter()
    }

    private fun startShimmer() {
        binding.shimmerList.showShimmerAdapter()
    }
}

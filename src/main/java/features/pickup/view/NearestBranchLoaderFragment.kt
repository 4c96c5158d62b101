/*
 * Shows a loading screen while the device location is obtained, then asks
 * NearestBranchLoaderViewModel for the nearest branch of the store held in the shared
 * StoreMenuContainerViewModel. Location callbacks from BaseLocationFragment drive the view model:
 * a location fix calls init with the store id, and a failure calls onRetryClick. renderState
 * switches between the progress bar and the message text. One-off effects from singleEvents write
 * the result into the shared view model and switch its child key to the ordering menu.
 */
package features.pickup.view

import android.location.Location
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.LoadingBinding
import app.ordering3.StoreMenuContainerViewModel
import pickup3.NearestBranchEvent
import pickup3.NearestBranchLoaderViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment

class NearestBranchLoaderFragment : BaseLocationFragment<LoadingBinding, NearestBranchEvent, NearestBranchLoaderViewModel>() {

    /**
     * Scoped to the host activity, so the values written here are seen by whatever observes that
     * activity's view model.
     */
    private val sharedViewModel: StoreMenuContainerViewModel by sharedViewModel()

    /**
     * Clears the delivery location before switching to the ordering menu, so the menu opens with
     * no location after no branch was found.
     */
    private fun resetOrdering() {
        sharedViewModel.deliveryLocationLiveData.value = null
        sharedViewModel.currentChildFragmentKeyLiveData.value = "ordering_menu_key"
    }

    /**
     * Branch and location are set before the key changes, so observers that react to the key read
     * the new selection.
     */
    private fun applySelection(effect: NearestBranchLoaderViewModel.Effect.NavigateToOrderingMenu) {
        sharedViewModel.setBranchDetails(effect.pickupLocation)
        sharedViewModel.setLocation(effect.currentLocation)
        sharedViewModel.currentChildFragmentKeyLiveData.value = "ordering_menu_key"
    }

    private fun observeNavigationEvents() {
        // Collection runs only while the view is at least STARTED and stops with the view's
        // lifecycle scope, so effects never touch a destroyed binding.
        viewModel.singleEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterIsInstance<NearestBranchLoaderViewModel.Effect>()
            .onEach { effect ->
                when (effect) {
                    is NearestBranchLoaderViewModel.Effect.NavigateToOrderingMenu -> {
                        applySelection(effect)
                    }
                    is NearestBranchLoaderViewModel.Effect.NoBranchFound -> {
                        resetOrdering()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showError(message: String?) {
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.messageText.visibility = View.GONE
    }

    override fun createViewModel(): NearestBranchLoaderViewModel {
        return viewModel<NearestBranchLoaderViewModel>().value
    }

    override fun renderState(uiState: NearestBranchEvent) {
        when (uiState) {
            NearestBranchEvent.Initial -> {
                // Tracking starts only in the initial state; its results come back through
                // onGetLocation or onLocationFailed.
                startLocationTracking()
            }
            NearestBranchEvent.Retry -> {
                showError(getString(R.string.error_location_not_found))
            }

            NearestBranchEvent.Dismissed -> {
                showProgress()
            }

            is NearestBranchEvent.Loaded -> {
                // no-op
            }

            is NearestBranchEvent.Error -> {
                // Message and exception are handled separately, and either may be null; a null
                // message leaves the views as they are.
                uiState.msg?.let {
                    showError(it.resolve(requireContext()))
                }
                uiState.exception?.let {
                    Log.e(TAG, "Error", it)
                }
            }
        }
    }

    override fun onLocationFailed(type: Int) {
        Log.d(TAG, "Location failed - type = $type")
        // Every failure type is handled the same way, by handing off to the view model's retry
        // path.
        viewModel.onRetryClick()
    }

    override fun onGetLocation(location: Location) {
        super.onGetLocation(location)
        // If the shared view model has no store id, the superclass still receives the location but
        // no branch lookup starts.
        sharedViewModel.storeId?.let { id ->
            viewModel.init(id)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_nearest_branch_loader

    override fun initViews() {
        observeNavigationEvents()
    }

    companion object Factory {
        private val TAG = NearestBranchLoaderFragment::class.simpleName

        fun newInstance() = NearestBranchLoaderFragment()
    }
}

/*
 * Drives a pickup-branch picker screen. It collects a store's branches from the use case, maps
 * each emission to a screen state, and on success marks the first branch selected and publishes it
 * through storeBranches. The user's last known location is fetched once at construction and
 * exposed as location. toBranchMarker resolves a chosen UI model back to store and branch data to
 * build a PickupLocation. The remaining methods log analytics events or push error messages and
 * screen states through the base class.
 */
package app.pickup4

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.util2.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.modifiers.PickupLocation
import app.data.Resource
import pickupbranches.domain.GetStoreBranchesUseCase
import app.store.BranchMapper
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.base.view.BaseViewModel
import app.entrypoint.GetLastLocationUseCase

class PickupBranchesViewModel(
    private val getStoreBranchesUseCase: GetStoreBranchesUseCase,
    private val pickupBranchesMapper: PickupBranchMapper,
    private val newToOldStoreMapper: BranchMapper,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    // ---------------------- Base View Model ------------------------
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<PickupBranchesUiState>(
    appGeneralEventsBus = appGeneralEventsBus,
    defaultUiState = PickupBranchesUiState.Initial,
) {

    /**
     * Holds the branch most recently chosen by selectStoreBranch, and stays null until a
     * successful load selects index 0.
     */
    private val mutableStoreBranches = MutableStateFlow<PickupBranchUiModel?>(null)

    val storeBranches: StateFlow<PickupBranchUiModel?> = mutableStoreBranches.asStateFlow()

    private val mutableLocation = MutableStateFlow<Location?>(null)

    val location: StateFlow<Location?> = mutableLocation.asStateFlow()

    init {

        // Runs once per view model; if the use case returns null, location stays null.
        viewModelScope.launch {
            getLastUserLocationUseCase
                .getLastLocation()
                ?.also { location ->
                    mutableLocation.value = location
                }
        }
    }

    fun selectStoreBranch(
        position: Int,
    ) {
        // Only a Success state carries a branch list, so in any other state this call does
        // nothing.
        val model = (currentState as? PickupBranchesUiState.Success)?.uiModel?.asList()

        if (model != null) {
            // Unselect the older item
            val oldItemSelectedIndex = model.indexOfFirst { it.isSelected }
            // The old selection is cleared before the new one is set, so picking the already
            // selected item leaves it selected. For example, with old index 2 and position 0, item
            // 2 becomes unselected, item 0 becomes selected, and item 0 is published.
            model[oldItemSelectedIndex] = model[oldItemSelectedIndex].copy(isSelected = false)
            // Select the item that clicked
            model[position] = model[position].copy(isSelected = true)
            mutableStoreBranches.value = model[position]
        }
    }

    fun toBranchMarker(
        uiModel: PickupBranchUiModel?,
    ) =
        uiModel?.let {
            // A null input, or a lookup that returns null, gives null instead of a PickupLocation.
            getStoreBranchesUseCase.findBranchById(uiModel.id)
        }?.let { storeWithBranch ->
            PickupLocation(
                newToOldStoreMapper.toStore(storeWithBranch.store),
                newToOldStoreMapper.toBranch(storeWithBranch.branch),
            )
        }

    fun loadStoreBranches(
        storeId: String,
        latitude: Double,
        longitude: Double,
        countryISOCode: String,
    ) {

        // Each call starts a new collection in viewModelScope, and this method cancels no earlier
        // one; all of them stop when the view model is cleared.
        viewModelScope.launch {

            getStoreBranchesUseCase
                .observeStoreBranches(
                    storeId = storeId,
                    latitude = latitude,
                    longitude = longitude,
                    countryISOCode = countryISOCode,
                )
                .collect { resourceResult ->

                    // ❗❗ Load time
                    if (resourceResult is Resource.Loading) {
                        // A loading emission shows the Initial state, the same state that
                        // setLoadingState sets.
                        setState(PickupBranchesUiState.Initial)
                        return@collect
                    }

                    // ❗❗ Api Error
                    if (resourceResult is Resource.Error) {
                        // No branch exists
                        if (resourceResult.exception is NoContentException) {
                            // Only NoContentException, meaning no branch exists, shows the Error
                            // state; any other error sets Loading instead.
                            setState(PickupBranchesUiState.Error)
                        }
                        else {
                            setState(PickupBranchesUiState.Loading)
                        }
                        return@collect
                    }

                    // ✅ Success
                    if (resourceResult is Resource.Success) {
                        // The Success state is set before selection because selectStoreBranch
                        // reads the branch list back from currentState.
                        val pickupBranchUiModel =
                            pickupBranchesMapper.toUiState(resourceResult.data!!)
                        setState(PickupBranchesUiState.Success(pickupBranchUiModel))

                        // Every success emission selects the first branch again, so a refreshed
                        // list resets the user's choice to index 0.
                        selectStoreBranch(0)
                    }
                }
        }
    }

    fun trackBranchSelected(
        storeId: String,
        branchId: String,
    ) {
        // The two tracking methods build different events from the same store and branch ids.
        Analytics.getInstance().trackEvent(AnalyticsEvents.selectedPickupBranchEvent(storeId, branchId))
    }

    fun trackBranchDirections(
        storeId: String,
        branchId: String,
    ) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.pickupBranchSelectionEvent(storeId, branchId))
    }

    // ------------------------------- Errors --------------------------------

    fun showLocationServiceError() {
        // Errors are sent as string-resource events through the base class, not as a screen state.
        sendErrorResEvent(R.string.enable_your_location_service)
    }

    fun showNoInternetError() {
        sendErrorResEvent(R.string.error_no_internet_connection)
    }

    // ------------------------------- Screen States --------------------------------

    fun setLoadingState() {
        setState(PickupBranchesUiState.Initial)
    }

    fun setIdleState() {
        // The idle state is Empty, which differs from the Initial state used while loading.
        setState(PickupBranchesUiState.Empty)
    }
}

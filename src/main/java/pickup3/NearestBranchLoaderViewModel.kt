/*
 * Finds the nearest branch of a given store for the user by reading the last known location,
 * resolving its ISO country code and asking NearestBranchUseCase for a branch. The constructor
 * starts a location read, and init(storeId) stores the store and starts the lookup; both write the
 * shared lateinit location field. Progress is kept as NearestBranchEvent states, Error or Loaded,
 * while navigation and the no-branch case go out once as Effect events through sendSingleEvent.
 */
package pickup3

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.analytics.UiText
import app.data.Resource
import app.entrypoint.GetIsoCountryCodeUseCase
import app.entrypoint.GetLastLocationUseCase
import app.modifiers.PickupLocation
import app.pickup3.BranchWithStore
import app.store.BranchMapper
import app.util2.EventFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pickup.NearestBranchUseCase
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.base.view.UiEvent

class NearestBranchLoaderViewModel(
    private val nearestBranchUseCase: NearestBranchUseCase,
    private val isoCountryCodeUseCase: GetIsoCountryCodeUseCase,
    private val lastUserLocationUseCase: GetLastLocationUseCase,
    private val newToOldStoreMapper: BranchMapper,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<NearestBranchEvent>(
    appGeneralEventsBus = appGeneralEventsBus,
    defaultUiState = NearestBranchEvent.Initial
) {
    private lateinit var storeId: String
    private lateinit var location: Location

    init {
        viewModelScope.launch {
            // A null location leaves the field unset, and loadNearestBranch then tries the read
            // again instead of failing at once.
            location = lastUserLocationUseCase.getLastLocation() ?: return@launch
        }
    }

    fun init(storeId: String) {
        // Later calls are ignored only once both fields are set; if the location is still missing,
        // storeId is replaced and the lookup runs again.
        if (this::storeId.isInitialized && this::location.isInitialized) return
        this.storeId = storeId
        loadNearestBranch()
    }

    private fun loadNearestBranch() {
        viewModelScope.launch {
            // A fix may come before the read started at construction has ended: read it here then.
            if (!this@NearestBranchLoaderViewModel::location.isInitialized) {
                location = lastUserLocationUseCase.getLastLocation() ?: run {
                    setState(
                        NearestBranchEvent.Error(
                            msg = UiText.ResourceText(R.string.error_occurred_try_again_later)
                        )
                    )
                    return@launch
                }
            }
            val isoCountryCode = isoCountryCodeUseCase.resolveCountryCode(location)
            // Without a country code no lookup is made and the state becomes Error.
            if (isoCountryCode == null) {
                setState(
                    NearestBranchEvent.Error(
                        msg = UiText.ResourceText(
                            R.string.error_occurred_try_again_later
                        )
                    )
                )
            } else fetchNearestBranch(
                location.latitude,
                location.longitude,
                isoCountryCode
            )
        }
    }

    private suspend fun fetchNearestBranch(
        latitude: Double,
        longitude: Double,
        countryISOCode: String
    ) {
        // Any exception thrown while waiting for the lookup or while mapping its result ends in
        // the Error state. If the flow completes without ever emitting a Success, first throws
        // NoSuchElementException, which lands in the same catch.
        try {
            // Waits for the first successful result of the lookup
            val branchWithStore = nearestBranchUseCase
                .getNearestBranch(
                    storeId = storeId,
                    lat = latitude,
                    lng = longitude,
                    countryISOCode = countryISOCode
                )
                .first { it is Resource.Success }
                .let { it as Resource.Success<BranchWithStore> }
                .data
            // A Success whose data is null means no branch was found and is sent as NoBranchFound;
            // both outcomes then set Loaded.
            if (branchWithStore != null) {
                val store = newToOldStoreMapper.toStore(branchWithStore.store)
                val branch = newToOldStoreMapper.toBranch(branchWithStore.branch)
                val pickupLocation = PickupLocation(store, branch)
                sendSingleEvent(
                    Effect.NavigateToOrderingMenu(
                        pickupLocation = pickupLocation,
                        currentLocation = location
                    )
                )
            } else sendSingleEvent(Effect.NoBranchFound)
            setState(NearestBranchEvent.Loaded)
        } catch (ignored: Exception) {
            setState(
                NearestBranchEvent.Error(
                    msg = UiText.ResourceText(R.string.error_occurred_try_again_later)
                )
            )
        }
    }

    fun onRetryClick() {
        // The state changes to Retry and, once a store is known, a new lookup is started.
        setState(NearestBranchEvent.Retry)
        // Before init has stored a store id, only the Retry state is set.
        if (this::storeId.isInitialized) loadNearestBranch()
    }

    /**
     * One-shot outcomes sent through sendSingleEvent rather than kept as state;
     * NavigateToOrderingMenu also carries the location the lookup used.
     */
    sealed interface Effect : UiEvent {
        data class NavigateToOrderingMenu(
            val pickupLocation: PickupLocation,
            val currentLocation: Location
        ) : Effect

        object NoBranchFound : Effect
    }
}

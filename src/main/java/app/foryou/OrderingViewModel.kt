/*
 * Loads pickup-branch and delivery-district data for a store and reports it as an
 * OrderingLocationUiState. Each public loader collects a Resource flow in viewModelScope and turns
 * Loading, Error and Success into a new state through setState, usually by copying currentState.
 * The location-based loaders read lastLocation, not the location flow, so lastLocation must be
 * assigned before they are called. Meanwhile init fills the location flow once from the last known
 * device location. The restore path reads a saved zone from SharedPreferences and then follows the
 * store's zone history so the state shows the newest matching entry.
 */
package app.foryou

import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.entrypoint.GetLastLocationUseCase
import app.store2.GetNearbyStoresUseCase
import app.store2.GetStorePickupPreparationUseCase
import app.store2.GetPickUpBranchesUseCase
import app.stores.data.StoreRepository
import app.util2.EventFlow
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * Starts in OrderingLocationUiState.loading() and hands the event bus to BaseViewModel, which
 * supplies setState and currentState.
 */
class OrderingViewModel(
    private val getBranchTravelTimeUseCase: GetStorePickupPreparationUseCase,
    private val storeBranchesUseCase: GetPickUpBranchesUseCase,
    private val getActualDeliverySubDistrictUseCase: GetNearbyStoresUseCase,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    private val giftsRepo: StoreRepository,
    appGeneralEventsBus: EventFlow
): BaseViewModel<OrderingLocationUiState>(appGeneralEventsBus, OrderingLocationUiState.loading()) {
    /**
     * Stays null until the init lookup returns a non-null location, and also stays null if it
     * never does.
     */
    private val _location = MutableStateFlow<Location?>(null)
    val location: StateFlow<Location?> = _location.asStateFlow()
    /**
     * Read by getCurrentLocation, getPickupNearestBranch and updatePickupBranch; nothing in this
     * class assigns it, so callers must set it first.
     */
    var lastLocation: Location? = null

    init {
        // Runs as a coroutine so construction does not wait on the lookup; a null result leaves
        // the flow at null.
        viewModelScope.launch {
            getLastUserLocationUseCase.getLastLocation()?.let {
                _location.value = it
            }
        }
    }

    /**
     * Each call launches another collector that lives as long as viewModelScope, because the
     * returned Job is not kept. On Error the state falls back to the saved zone passed in, so the
     * screen still shows it as a success.
     */
    private fun getDeliverySubDistrict(storeId: String, zone: DeliverySubDistrict) {
        giftsRepo.observeStoreDeliveryZonesHistory(storeId = storeId)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        setState(
                            currentState.copy(
                                loading = false,
                                error = null,
                                success = true,
                                empty = false,
                                deliverySubDistrict = zone
                            )
                        )
                    }

                    is Resource.Loading -> {
                        setState(currentState.copy(loading = true))
                    }

                    is Resource.Success -> {
                        // Inside this lambda, zone still means the parameter, since the new local
                        // is not in scope yet. lastOrNull keeps the last match: for history [A id
                        // 1, B id 2, C id 1] and a saved id of 1 it picks C. With no match or null
                        // data it yields null, which clears deliverySubDistrict while the state
                        // still reports success.
                        val zone = result.data?.lastOrNull {
                            it.id == zone.id
                        }

                        setState(
                            currentState.copy(
                                loading = false,
                                error = null,
                                success = true,
                                empty = false,
                                deliverySubDistrict = zone
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Requires lastLocation to be non-null; otherwise the !! throws NullPointerException before
     * any flow is collected. On success the result is stored in actualDeliveryDistrict.
     */
    fun getCurrentLocation(storeId: String) {
        val currentLocation = lastLocation
        getActualDeliverySubDistrictUseCase.getStoresNear(location = currentLocation!!, storeId = storeId)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        // Stops loading, keeping the rest of the state.
                        setState(currentState.copy(loading = false))
                    }

                    is Resource.Loading -> {
                        setState(currentState.copy(loading = true))
                    }

                    is Resource.Success -> {
                        // result.data may be null, in which case actualDeliveryDistrict becomes
                        // null while the state still reports success.
                        setState(
                            currentState.copy(
                                loading = false,
                                error = null,
                                success = true,
                                empty = false,
                                actualDeliveryDistrict = result.data
                            )
                        )

                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the JSON stored under last_selected_zone and parses it with Gson into a
     * DeliverySubDistrict.
     */
    fun restoreSelectedZone(sharedPref: SharedPreferences, storeId: String) {
        val zone = Gson().fromJson(sharedPref.getString("last_selected_zone", ""), DeliverySubDistrict::class.java)
        // When a zone is parsed, the zone-history flow takes over. Otherwise the state is marked
        // successful with actualDeliveryDistrict set to null, and deliverySubDistrict is left as
        // it was.
        zone?.let {
            getDeliverySubDistrict(storeId, it)
        } ?: run {
            setState(
                currentState.copy(
                    loading = false,
                    error = null,
                    success = true,
                    empty = false,
                    actualDeliveryDistrict = null
                )
            )
        }
    }

    /**
     * Does nothing, and leaves the state unchanged, when lastLocation is null. Success data is a
     * pair of the branch and its travel details.
     */
    fun getPickupNearestBranch(storeId: String) {
        val currentLocation = lastLocation
        if (currentLocation != null) {
            storeBranchesUseCase.invoke(
                storeId = storeId,
                latitude = currentLocation.latitude,
                longitude = currentLocation.longitude
            )
                .onEach { result ->
                    when (result) {
                        is Resource.Error -> {
                            // Replaces the whole state through ofError and drops the branch and
                            // district fields. updatePickupBranch instead keeps them and sets only
                            // error.
                            setState(
                                OrderingLocationUiState.ofError(
                                    OrderingLocationUiState.LocationError.Failure(result.exception)
                                )
                            )
                        }

                        is Resource.Loading -> {
                            setState(currentState.copy(loading = true))
                        }

                        is Resource.Success -> {
                            val domainBranch = result.data?.first
                            // A missing branch gives the empty state; copy leaves any earlier
                            // branch value in place.
                            if (domainBranch != null) {
                                val branchTravelDetails = result.data?.second
                                // The travel time stays null when there are no details or no
                                // duration, and the mapper then receives null.
                                val travelTime = branchTravelDetails?.durationInMinutes?.toInt()
                                // A new StoreMapper is built for each result and combines the
                                // branch, travel minutes and branch type into the value the state
                                // exposes.
                                val branchDistance = StoreMapper().toBranchDistance(
                                    domainBranch,
                                    travelTime,
                                    branchTravelDetails?.branchType
                                )
                                setState(
                                    currentState.copy(
                                        loading = false,
                                        error = null,
                                        success = true,
                                        empty = false,
                                        branch = branchDistance
                                    )
                                )
                            } else {
                                setState(
                                    currentState.copy(
                                        loading = false,
                                        error = null,
                                        success = false,
                                        empty = true
                                    )
                                )
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Recomputes travel details for a branch chosen by the user, using lastLocation and that
     * branch's maximum pickup preparation time. Nothing happens when lastLocation is null.
     */
    fun updatePickupBranch(branch: Branch) {
        val currentLocation = lastLocation
        if (currentLocation != null) {
            getBranchTravelTimeUseCase.getStoresWithPreparationTime(
                branchId = branch.id,
                lat = currentLocation.latitude,
                lng = currentLocation.longitude,
                storePickupPreparationTimeMaxInMinutes = branch.storePickupPreparationTimeMaxInMinutes
            )
                .onEach { result ->
                    when (result) {
                        is Resource.Error -> {
                            // Stops loading and records the failure, keeping the rest of the state.
                            setState(
                                currentState.copy(
                                    loading = false,
                                    error = OrderingLocationUiState.ofError(
                                        OrderingLocationUiState.LocationError.Failure(result.exception)
                                    ).error
                                )
                            )
                        }

                        is Resource.Loading -> {
                            setState(currentState.copy(loading = true))
                        }

                        is Resource.Success -> {
                            val branchTravelDetails = result.data
                            if (branchTravelDetails != null) {
                                // durationInMinutes may be missing, and the mapper then gets a
                                // null travel time.
                                val travelTime = branchTravelDetails.durationInMinutes?.toInt()
                                val branchDistance = StoreMapper().toBranchDistance(
                                    branch,
                                    travelTime,
                                    branchTravelDetails.branchType
                                )
                                setState(
                                    currentState.copy(
                                        loading = false,
                                        error = null,
                                        success = true,
                                        empty = false,
                                        branch = branchDistance
                                    )
                                )
                            } else {
                                // Null details mark the state empty without resetting branch, so a
                                // branch set earlier stays in the state.
                                setState(
                                    currentState.copy(
                                        loading = false,
                                        error = null,
                                        success = false,
                                        empty = true
                                    )
                                )
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Replaces the entire state with the one built by ofError(LocationError.Unknown), which drops
     * the branch and district fields.
     */
    fun clearError() {
        setState(OrderingLocationUiState.ofError(OrderingLocationUiState.LocationError.Unknown))
    }

    /**
     * Unlike clearError, this keeps the loading, success and empty flags as they are.
     */
    fun clearPickupState() {
        // Clear only the error, not the delivery state
        setState(currentState.copy(error = null))
    }

}

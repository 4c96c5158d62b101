/*
 * Keeps recent pickup places from the repository in the screen state, saves newly picked places
 * and sends location-change analytics events. Collection starts in `init`, so the state leaves
 * Loading without any call from the screen.
 */
package pickuplocation

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.location.PickupLocationRepo
import app.util2.EventFlow
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.PlaceSuggestion

class PickupLocationViewModel(
    private val locationsRepo: PickupLocationRepo,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow) : BaseViewModel<PickupLocationState>(
    appGeneralEventsBus,
    PickupLocationState.Loading
) {

    init {
        getRecentLocation()
    }

    fun saveRecentLocation(locationPlace: PlaceSuggestion, latLng: LatLng?) {
        // The save runs on IO and the call returns at once, without waiting for it to finish.
        viewModelScope.launch(Dispatchers.IO) {
            locationsRepo.saveRecentPlace(locationPlace, latLng)
        }
    }

    fun getRecentLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            setState(PickupLocationState.Loading)
            // The state is set again on every emission. A null list becomes Empty, while an empty
            // list still becomes Success.
            locationsRepo.getRecentPlaces().collectLatest {
                if (it != null) {
                    setState(PickupLocationState.Success(it))
                } else {
                    setState(PickupLocationState.Empty)
                }
            }
        }
    }

    /**
     * Both values are passed on unchanged, and nulls are allowed.
     */
    fun trackEvent(name:String?,value:String?){
        analyticsManager.trackEvent(event =AnalyticsEvents.changedPickupLocationEvent(name,value) )
    }
}

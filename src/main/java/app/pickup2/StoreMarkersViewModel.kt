/*
 * Holds the store markers for the map in LiveData, which starts with the full list given through
 * Factory and can be reset to it. clearMarkersFor sets the live list to an empty one, resetMarkers
 * restores the full list, and the query methods read whichever list is current.
 */
package app.pickup2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.renlerex.shopx.data.models.StoreCategory
import tech.renlerex.shopx.data.models.StoreMarker
import java.util.Locale

class StoreMarkersViewModel(allBranchesMarkers: ArrayList<StoreMarker>) : ViewModel() {

    private val liveMarkers = MutableLiveData<ArrayList<StoreMarker>>()
    private val allMarkers: ArrayList<StoreMarker>

    init {
        // The caller's list object is kept as it is, so later changes the caller makes to that
        // list show up here too.
        allMarkers = allBranchesMarkers
        liveMarkers.value = allMarkers
    }

    fun getFilterHint(pickupFilters: ArrayList<StoreCategory>?): String {
        pickupFilters?.forEach { fc ->
            // hide hint if there is coffee filter
            if (fc.enName?.lowercase(Locale.getDefault())?.contains("coffee") == true ||
                fc.enName?.lowercase(Locale.getDefault())?.contains("cafes") == true) {
                return ""
            }
        }
        return ""
    }

    /**
     * Collects distinct English store names; a store with a null name adds an empty string, and
     * markers without a store are skipped.
     */
    fun getStoreNames() = HashSet<String>().apply {
        liveMarkers.value?.forEach { marker ->
            marker.store?.let { store -> add(store.enName ?: "") }
        }
    }

    fun clearMarkersFor(pickupFilter: StoreCategory) {
        val validStores = ArrayList<StoreMarker>()
        liveMarkers.value = validStores
    }

    fun hasPromotion(): Boolean {
        liveMarkers.value?.forEach {
            // Returns true on the first marker whose store has an orderPromotion; every marker
            // must have a store here, since !! throws otherwise.
            if (it.store!!.orderPromotion != null)
                return true
        }
        return false
    }

    /**
     * Hands out the mutable holder itself, so callers can observe it and also set its value.
     */
    fun getMarkersLiveData(): MutableLiveData<ArrayList<StoreMarker>> {
        return liveMarkers
    }

    fun resetMarkers() {
        liveMarkers.value = allMarkers
    }

    /**
     * Lets ViewModelProvider build the view model with the marker list; the unchecked cast assumes
     * modelClass is StoreMarkersViewModel.
     */
    class Factory(private val markers: ArrayList<StoreMarker>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StoreMarkersViewModel(markers) as T
        }
    }

}

/*
 * Chooses which delivery sub-district to preselect for a store, then looks up the branch that
 * serves it. Construction starts a chain on selectionResult. First the store's saved locations
 * load. Then the zone saved in preferences is checked against them. If that zone is not found to
 * be supported, the device location is requested and resolved to a sub-district. Each step
 * attaches a temporary source to selectionResult, reports loading while it waits, and removes the
 * source once it settles. A chosen sub-district starts a branch lookup whose result goes to
 * deliveryStatus.
 */
package app.ordering3

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.LocationHelper
import app.delivery2.DeliveryRepository
import app.delivery2.DeliveryZonePrefs
import app.result.KeyedEvent
import app.util2.replaceSource
import data.resource.Resource
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class StoreOrderingTypeSelectionViewModel(storeId: String) : ViewModel() {
    private val selectionResult: MediatorLiveData<Resource<DeliverySubDistrict>> = MediatorLiveData<Resource<DeliverySubDistrict>>()
    private val deliveryStatus: MediatorLiveData<Resource<DeliverySubDistrict>> = MediatorLiveData<Resource<DeliverySubDistrict>>()
    /**
     * Sub-districts used before for this store, newest first, with no repeated ids; replaced
     * wholesale when the store locations load.
     */
    private var history: MutableList<DeliverySubDistrict>? = ArrayList<DeliverySubDistrict>()
    private val storeId: String
    private var currentDeliveryStatusSource: LiveData<Resource<DeliverySubDistrict>>? = null

    init {
        this.storeId = storeId
        loadHistory()
    }

    /**
     * A null entry is ignored. An id already present leaves history unchanged; otherwise the entry
     * is inserted at index 0.
     */
    private fun addToHistory(subDistrict: DeliverySubDistrict?) {
        if (subDistrict == null) return

        // prevent duplications
        if (history == null)
            history = ArrayList<DeliverySubDistrict>()

        for (item: DeliverySubDistrict? in history!!)
            if (item!!.id == subDistrict.id)
                return
        history?.add(0, subDistrict)
    }

    /**
     * Records the choice in history and starts the branch lookup before publishing success. A null
     * choice publishes the no_preselection_zone error instead.
     */
    private fun selectSubDistrict(subDistrict: DeliverySubDistrict?) {
        addToHistory(subDistrict)
        if (subDistrict != null) {
            fetchDeliveryStatus(subDistrict.id!!)
            selectionResult.setValue(Resource.success(subDistrict))
        } else {
            postNoPreselection()
        }
    }

    private fun postNoPreselection() {
        selectionResult.setValue(Resource.error(KeyedEvent("no_preselection_zone")))
    }

    /**
     * Returns the support flag of the history entry with the same id. A null zone, null history or
     * no matching id gives false. Because the return type is Boolean?, a null flag on the match
     * comes back as null, which preselectStoreSubDistrict treats as unknown.
     */
    private fun findDeliverySupport(subDistrict: DeliverySubDistrict?, subDistricts: List<DeliverySubDistrict?>?): Boolean? {
        if (subDistrict == null || subDistricts == null) return false
        for (item: DeliverySubDistrict? in subDistricts) if (item!!.id == subDistrict.id) return item.isDeliverySupportedForStore
        return false
    }

    private fun requestDeviceLocation() {
        val locationResources = LocationHelper.getCurrentLocation()
        selectionResult.addSource(locationResources) { locationDataResource -> onDeviceLocation(locationResources, locationDataResource) }
    }

    /**
     * Loading keeps selectionResult in loading. A success passes the location on to the
     * sub-district lookup. Any other state detaches the source and forwards the location error.
     */
    private fun onDeviceLocation(deviceLocationLiveData: LiveData<Resource<Location?>?>, locationDataResource: Resource<Location?>) {
        when {
            locationDataResource.isLoading() -> {
                selectionResult.setValue(Resource.loading())
            }
            locationDataResource.isSuccess() -> {
                selectionResult.removeSource(deviceLocationLiveData)
                val location: Location? = locationDataResource.getData()
                // A success without a location ends as no_preselection_zone.
                if (location != null) {
                    fetchGpsSubDistrict(location)
                } else {
                    postNoPreselection()
                }
            }
            else -> {
                selectionResult.removeSource(deviceLocationLiveData)
                selectionResult.setValue(Resource.error(locationDataResource.getError()))
            }
        }
    }

    private fun fetchGpsSubDistrict(location: Location) {
        val gpsSubDistrictSource = DeliveryRepository.getInstance().findSubDistrict(location, storeId)
        selectionResult.addSource(gpsSubDistrictSource) { dataResource -> onGpsSubDistrict(gpsSubDistrictSource, dataResource!!) }
    }

    /**
     * A successful lookup, even one with null data, goes through selectSubDistrict, where null
     * becomes no_preselection_zone. A failed lookup also ends as no_preselection_zone, and its
     * error is not forwarded.
     */
    private fun onGpsSubDistrict(gpsSubDistrictSource: LiveData<Resource<DeliverySubDistrict?>?>, subDistrictDataResource: Resource<DeliverySubDistrict?>) {
        when {
            subDistrictDataResource.isLoading() -> {
                selectionResult.setValue(Resource.loading())
            }
            subDistrictDataResource.isSuccess() -> {
                selectionResult.removeSource(gpsSubDistrictSource)
                selectSubDistrict(subDistrictDataResource.getData())
            }
            else -> {
                selectionResult.removeSource(gpsSubDistrictSource)
                postNoPreselection()
            }
        }
    }

    /**
     * Support true or null keeps the saved zone, marks it supported and selects it. Support false
     * requests the device location instead, and findDeliverySupport also returns false when there
     * is no saved zone, when history is missing, or when the zone is absent from history.
     */
    private fun preselectStoreSubDistrict() {
        val storeSubDistrict = DeliveryZonePrefs.getSelectedZone(KoinzApplication.appContext)
        val support = findDeliverySupport(storeSubDistrict, history)
        val hasSupportKnown = support != null
        // the saved zone is known not to be served by this store: locate the device instead
        if (!hasSupportKnown || support!!) {
            if (storeSubDistrict != null)
                storeSubDistrict.isDeliverySupportedForStore = true
            selectSubDistrict(storeSubDistrict)
        } else {
            requestDeviceLocation()
        }
    }

    private fun onHistoryLoaded(subDistricts: List<DeliverySubDistrict>?) {
        // Replaces history with the loaded list before preselection runs; a null list leaves
        // history null and getHasHistory false.
        history = subDistricts as MutableList<DeliverySubDistrict>?
        preselectStoreSubDistrict()
    }

    private fun loadHistory() {
        val historySourceLiveData = DeliveryRepository.getInstance().getStoreLocations(storeId)
        selectionResult.addSource(historySourceLiveData) { listDataResource -> onHistoryResult(historySourceLiveData, listDataResource) }
    }

    /**
     * A failed load still goes on to preselection with history left as the initial empty list. The
     * saved zone then finds no support, and the device location is requested.
     */
    private fun onHistoryResult(historySourceLiveData: LiveData<Resource<List<DeliverySubDistrict>>>, listDataResource: Resource<List<DeliverySubDistrict>>) {
        when {
            listDataResource.isLoading() -> {
                selectionResult.setValue(Resource.loading())
            }
            listDataResource.isSuccess() -> {
                selectionResult.removeSource(historySourceLiveData)
                onHistoryLoaded(listDataResource.getData())
            }
            else -> {
                selectionResult.removeSource(historySourceLiveData)
                preselectStoreSubDistrict()
            }
        }
    }

    /**
     * Non-null only while the latest selection value is a success; during a later loading or error
     * state it is null, even if a zone was chosen before.
     */
    fun getSelectedSubDistrict(): DeliverySubDistrict? {
        val selectionData = selectionResult.getValue()
        return if (selectionData != null && selectionData.isSuccess()) {
            selectionData.getData()
        } else null
    }

    val hasSelectedSubDistrict: Boolean
        get() {
            val selectionData = selectionResult.getValue()
            return selectionData != null && selectionData.isSuccess()
        }

    private fun fetchDeliveryStatus(subDistrictId: String) {
        val deliveryStatusSource = DeliveryRepository.getInstance().getBranchBySubDistrict(subDistrictId)
        // Each call detaches the previous source, so only the latest lookup forwards into
        // deliveryStatus.
        currentDeliveryStatusSource = deliveryStatus.replaceSource(currentDeliveryStatusSource, deliveryStatusSource) { dataResource -> onDeliveryStatus(dataResource) }
    }

    private fun onDeliveryStatus(dataResource: Resource<DeliverySubDistrict>) {
        deliveryStatus.setValue(dataResource)
    }

    fun retryDeviceLocation() {
        requestDeviceLocation()
    }

    fun getSelectionResult(): MediatorLiveData<Resource<DeliverySubDistrict>> {
        return selectionResult
    }

    fun getDeliveryStatus(): MediatorLiveData<Resource<DeliverySubDistrict>> {
        return deliveryStatus
    }

    fun getHasHistory(): Boolean {
        return history != null && history!!.size > 0
    }

    class Factory(private val storeId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model for any requested class with the given store id; a
            // construction exception is printed and rethrown as IllegalArgumentException.
            try {
                return StoreOrderingTypeSelectionViewModel(storeId) as T
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Wrong Params in StoreOrderingTypeSelectionViewModel.Factory")
            }
        }
    }
}

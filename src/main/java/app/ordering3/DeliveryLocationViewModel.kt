/*
 * Runs a three-level delivery location picker over DeliveryRepository: cities, then districts of
 * selectedCity, then sub-districts of selectedDistrict. Each load method clears the cached lists
 * at and below its own level and attaches a repository LiveData to a MediatorLiveData. Its
 * callback rebuilds the cached list, sets level and republishes the resource. Callers must set
 * selectedCity before loadDistricts and selectedDistrict before loadSubDistricts, because both are
 * force-unwrapped. A district whose only sub-district shares its English name is handed straight
 * to selectionListener instead of being listed.
 */
package app.ordering3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.DeliveryCallback
import app.delivery2.DeliveryRepository
import app.util2.replaceSource
import data.resource.Resource
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLeafEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryNamedEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.LocalizedEntity

class DeliveryLocationViewModel(application: Application) : AndroidViewModel(application) {

    // Shown level: -1 none, 0 cities, 1 districts, 2 sub-districts
    val level = MutableLiveData<Int>()

    // Regions
    var cities: MutableList<LocalizedEntity>? = null
        private set
    /**
     * Must be set before loadDistricts, which takes its id.
     */
    var selectedCity: DeliveryNamedEntity? = null

    // Districts
    var districts: MutableList<LocalizedEntity>? = null
        private set
    /**
     * Supplies the id for loadSubDistricts and the English name compared in
     * handleSubDistrictResult.
     */
    var selectedDistrict: DeliveryLeafEntity? = null

    // Sub-District
    var subDistricts: MutableList<LocalizedEntity>? = null
        private set
    /**
     * Receives lookups from searchSubDistricts and is kept apart from subDistrictListResult, so a
     * search never changes level or the cached lists.
     */
    val subDistrictResult = MediatorLiveData<Resource<DeliverySubDistrict>>()

    // Results
    val cityResult = MediatorLiveData<Resource<List<DeliveryNamedEntity>>>()
    val districtResult = MediatorLiveData<Resource<List<DeliveryLeafEntity>>>()
    val subDistrictListResult = MediatorLiveData<Resource<List<DeliverySubDistrict>>>()
    /**
     * Holds what replaceSource returned for the last district load, and is passed back to it on
     * the next load.
     */
    private var districtSource: LiveData<Resource<List<DeliveryLeafEntity>>>? = null
    private var subDistrictSource: LiveData<Resource<List<DeliverySubDistrict>>>? = null

    var selectionListener: DeliveryCallback? = null
    /**
     * When non-null, loadSubDistricts asks for sub-districts filtered by store with this query and
     * reports through onSubDistrictsFiltered.
     */
    var searchQuery: String? = null

    /**
     * Steps back one level and falls to -1 when the parent list was never loaded. At level 2 with
     * districts cached it becomes 1, and with districts null it becomes -1. Level -1 or an unset
     * level stays unchanged.
     */
    fun updateLevel() {
        val level = level.value ?: return
        when (level) {
            0 -> this.level.setValue(-1)
            1 -> this.level.setValue(if (cities == null) -1 else 0)
            2 -> this.level.setValue(if (districts == null) -1 else 1)
        }
    }

    /**
     * Fetches again whichever level is showing. Level -1 or an unset level does nothing.
     */
    fun loadCurrentLevel() {
        val l = level.value ?: return

        when (l) {
            2 -> loadSubDistricts()
            1 -> loadDistricts()
            0 -> loadCities()
        }
    }

    fun loadCities() {

        // Clearing all three lists keeps districts and sub-districts of an earlier city from
        // surviving a reload.
        cities = null

        districts = null

        subDistricts = null

        // Unlike the other loads, this adds a fresh source on every call instead of going through
        // replaceSource.
        cityResult.addSource(DeliveryRepository
                .getInstance().deliveryRegions) {
            onCitiesLoaded(this, it)
        }
    }

    fun loadDistricts() {
        districts = null

        subDistricts = null

        districtSource = districtResult.replaceSource(districtSource, DeliveryRepository
                .getInstance().getDistricts(selectedCity!!.id)) {
            onDistrictsLoaded(this, it)
        }
    }

    fun loadSubDistricts() {

        subDistricts = null

        // Both branches share subDistrictSource and pass the previous one to replaceSource.
        if (searchQuery == null) {
            subDistrictSource = subDistrictListResult.replaceSource(subDistrictSource, DeliveryRepository
                    .getInstance().getSubDistricts(selectedDistrict!!.id)) {
                onSubDistrictsLoaded(this, it)
            }
        } else {
            subDistrictSource = subDistrictListResult.replaceSource(subDistrictSource, DeliveryRepository
                    .getInstance().getSubDistrictsByStore(selectedDistrict!!.id, searchQuery)) {
                onSubDistrictsFiltered(this, it)
            }
        }
    }

    /**
     * Only subDistrictResult is updated; level and the cached lists stay as they are.
     */
    fun searchSubDistricts(query: String?) {
        subDistrictResult.addSource(DeliveryRepository
                .getInstance().findBranchBySubDistrict(query)) {
            postSubDistrictSearch(this, it)
        }
    }

    private fun onCitiesLoaded(viewModel: DeliveryLocationViewModel, resource: Resource<List<DeliveryNamedEntity>>) {
        // A new list replaces the old one. Null data yields an empty list, and level still moves
        // to 0.
        cities = ArrayList()

        if (resource.getData() != null) {
            cities?.addAll(resource.getData())
        }

        // Level is set before cityResult, so level observers have already run when the result
        // reaches its own observers.
        this.level.setValue(0)
        this.cityResult.setValue(resource)
    }

    private fun onDistrictsLoaded(viewModel: DeliveryLocationViewModel, resource: Resource<List<DeliveryLeafEntity>>) {
        districts = ArrayList()

        if (resource.getData() != null) {
            districts?.addAll(resource.getData()!!)
        }

        level.setValue(1)
        districtResult.setValue(resource)
    }

    private fun onSubDistrictsLoaded(viewModel: DeliveryLocationViewModel, resource: Resource<List<DeliverySubDistrict>>) {
        handleSubDistrictResult(resource)
    }

    private fun onSubDistrictsFiltered(viewModel: DeliveryLocationViewModel, resource: Resource<List<DeliverySubDistrict>>) {
        handleSubDistrictResult(resource)
    }

    private fun postSubDistrictSearch(viewModel: DeliveryLocationViewModel, resource: Resource<DeliverySubDistrict>) {
        subDistrictResult.setValue(resource)
    }

    /**
     * Shared by the unfiltered and the store-filtered paths. It fills subDistricts, then either
     * auto-selects or shows level 2.
     */
    private fun handleSubDistrictResult(resource: Resource<List<DeliverySubDistrict>>) {
        subDistricts = ArrayList()

        if (resource.getData() != null) {
            subDistricts?.addAll(resource.getData()!!)
        }

        // Check if there is only one sub-district
        // Check if the district name is the same as the one selected
        // Then pass that one to the listener, if any, as the selected sub-district
        if (subDistricts?.size == 1 && selectedDistrict!!.enName == subDistricts?.get(0)?.enName) {
            if (selectionListener != null) {
                selectionListener?.onDeliverySelected(subDistricts?.get(0) as DeliverySubDistrict)
                return
            }
        }

        level.setValue(2)
        subDistrictListResult.setValue(resource)
    }

    companion object
}

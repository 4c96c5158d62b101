/*
 * Backs a store-explore screen. It loads countries on creation, cities for a chosen country, and
 * stores for a country and optional city, and exposes each as LiveData of Resource through
 * MediatorLiveData fed by LocationRepository. The countries and cities lists hold the user's
 * choices and are filled by selectCountry, setCities and selectCity, and loadStores reads them by
 * position, so those calls have to come first. Follow requests go through StoreFollowRepository
 * and their results are republished on followResource. The nested Factory builds the view model
 * from its two repositories.
 */
package app.ordering3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppUtils
import app.delivery2.LocationRepository
import app.delivery2.StoreFollowRepository
import app.dto.StoreBundle
import app.governments.Government
import app.util2.replaceSource
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import app.countries.Country

class CustomerExploreViewModel(private val exploreRepository: LocationRepository,
    private val followOnBoardRepository: StoreFollowRepository) :
    ViewModel() {
    private val storeResource = MediatorLiveData<Resource<List<Store>>>()
    /**
     * Holds the store source now attached to storeResource; loadStores passes it to replaceSource
     * and keeps what that returns, so the next call hands the same handle back in.
     */
    private var storeSource: LiveData<Resource<List<Store>>>? = null
    private val countryResource = MediatorLiveData<Resource<List<Country>>>()
    private val cityResource = MediatorLiveData<Resource<List<Government>>>()
    private val storeDetailResource = MediatorLiveData<Resource<Store>>()

    private val detailResource = MediatorLiveData<Resource<StoreBundle>>()

    val followResource = MediatorLiveData<Resource<FollowStoreResponse>>()

    val stores: List<Store>?
        get() {
            // Gives null until the first store result has been published.
            val result = storeResource.value
            return if (result != null) result.getData() else null
        }

    val storeLiveData: LiveData<Resource<List<Store>>>
        get() = storeResource

    val countryLiveData: LiveData<Resource<List<Country>>>
        get() = countryResource

    val cityLiveData: LiveData<Resource<List<Government>>>
        get() = cityResource

    val storeDetail: LiveData<Resource<Store>>
        get() = storeDetailResource

    val detailLiveData: LiveData<Resource<StoreBundle>>
        get() = detailResource

    /**
     * Starts at -1, and selectedIndexValue also maps a null value to -1, so callers get -1 rather
     * than null before updateSelectedIndex sets an index.
     */
    private val selectedIndexData: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    val selectedIndexLiveData: MutableLiveData<Int>
        get() = selectedIndexData

    val selectedIndexValue: Int
        get() = if (selectedIndexData.value == null) -1 else selectedIndexData.value!!

    /**
     * A plain field, not observable and separate from selectedIndexData; reloadStores passes it as
     * the city index.
     */
    var selectedIndex = -1
    val countries: ArrayList<Country> = ArrayList()
    var cities: ArrayList<Government> = ArrayList()

    init {
        // Starts the country request as soon as the view model is created, so countryLiveData can
        // emit before any UI call.
        loadCountries()
    }

    private fun loadCountries() {
        countryResource.addSource(
            exploreRepository.getAllCountries()
        ) { result: Resource<List<Country>> ->
            countryResource.value =
                result
        }
    }

    fun setCities(government: List<Government>?) {
        cities.clear()
        // Replaces the contents but keeps the same list object; a null argument throws
        // NullPointerException after the list has already been cleared.
        cities.addAll(government!!)
    }

    fun selectCity(government: List<Government>?, city: Government) {
        cities!!.clear()
        cities!!.add(city)
        cities!!.addAll(government!!)
        // The result of sortCities replaces the cities reference, so code holding the old list
        // will not see the new order; the chosen city sits at index 0 only before sorting.
        cities = AppUtils.getInstance().sortCities(cities!!)!!
    }
    fun selectCountry(countries2: List<Country>?, country: Country) {
        countries.clear()
        // The chosen country goes to index 0, followed by countries2 in its own order; loadStores
        // later reads countries by position.
        countries.add(country)
        countries.addAll(countries2!!)
    }

    fun saveStore(context: Context, store: Store){
        followOnBoardRepository.saveStore(context, store)
    }

    fun loadFollowState(storeId: String,  state: Boolean, index : Int) {
        followResource.addSource(followOnBoardRepository.followStore(storeId,state)) { result ->
            try {
                when {
                    // postValue hands the value to the main thread, so emission is asynchronous
                    // and a value posted right after may replace it before observers run.
                    result.isLoading -> followResource.postValue(Resource.loading())
                    result.isSuccess -> {
                        // The success payload is rebuilt with the caller's index next to
                        // isFollowed and followersCount, so an observer can match the response to
                        // a list position.
                        val followStoreResponse = FollowStoreResponse(result.data.isFollowed, result.data.followersCount, index)
                        followResource.postValue(Resource.success(followStoreResponse))
                    }
                    result.isError -> followResource.postValue(Resource.error(result.error))
                }
            } catch (e: Exception) {
                // An exception raised while reading the result is printed and dropped, and
                // followResource keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    fun loadCities(isoCode: String?) {
        cityResource.addSource(
            exploreRepository!!.getCitiesForCountry(isoCode)
        ) { result: Resource<List<Government>> ->
            cityResource.value =
                result
        }
    }

    fun updateSelectedIndex(index: Int) {
        selectedIndexData.value = index
    }

    fun loadStores(countryIndex: Int, cityIndex: Int) {
        // A countryIndex outside 0 until countries.size makes the call do nothing. Example: with
        // three countries and four cities, loadStores(1, 2) queries countries[1].ISOCode with
        // cities[2].code, while loadStores(1, 0) or a cityIndex of 4 queries that country with a
        // null city code.
        if (countryIndex >= 0 && countryIndex < countries.size) {

            var cityCode : String? =null
            if(cityIndex > 0 && cityIndex <cities.size)
                cityCode = cities[cityIndex].code

            val countryCode = countries[countryIndex].ISOCode

            storeSource = storeResource.replaceSource(
                storeSource,
                exploreRepository.getStoresGeographically(
                    countryCode,
                    cityCode
                )
            ) { result: Resource<List<Store>> -> storeResource.value = result }
        }
    }

    fun reloadStores() {
        // Passes the observed selectedIndexValue as the country index and the plain selectedIndex
        // field as the city index.
        loadStores(selectedIndexValue, selectedIndex)
    }

    class Factory(private val exploreRepository: LocationRepository,
        private val followOnBoardRepository: StoreFollowRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not inspected. Every call builds a new CustomerExploreViewModel from the
         * two repositories, and an exception during construction is printed and rethrown as
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                CustomerExploreViewModel(exploreRepository, followOnBoardRepository) as T
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Wrong Params in CustomerExploreViewModel.Factory")
            }
        }
    }
}

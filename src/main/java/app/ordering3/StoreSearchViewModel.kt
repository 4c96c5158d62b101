/*
 * Holds the state of a store-search screen: the chosen delivery sub-district, the explore and
 * favorite store lists for a zone, and the LiveData resources that load them from the
 * repositories. refresh(zoneId) nulls both lists and empties the flat search list. It then points
 * the explore and favorite mediators at fresh repository calls, handing each the previous source
 * kept in a field; store tags are requested only while no tag value exists yet. setExploreStores
 * and setFavoriteStores append mapped entries to searchItems, which getSearchItems returns only
 * once both lists are non-null. uniqueStores merges the two selectable item lists, favorites
 * first, dropping repeated ids.
 */
package app.ordering3

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Analytics
import app.analytics2.AnalyticsParams
import app.config.FeatureFlags
import app.delivery2.DeliveryRepository
import app.util2.replaceSource
import data.resource.Resource
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreBranch
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.DeliveryStoreList
import tech.renlerex.shopx.network.retrieving_tasks.StoreRepository
import util.CollectionUtils

class StoreSearchViewModel : ErrorViewModel() {
    /**
     * Created by the first appendStores call and only cleared by refresh, never set back to null,
     * so it stays the same list instance once it exists.
     */
    private var searchItems: MutableList<StoreBranch>? = null
    private val selectedLocation = MutableLiveData<DeliverySubDistrict>()
    private val exploreStores = MutableLiveData<List<DeliveryLocation>>()
    private val favoriteStores = MutableLiveData<List<DeliveryLocation>>()
    private val exploreStoreItems = MutableLiveData<List<SelectableItem>>()
    private val favoriteStoreItems = MutableLiveData<List<SelectableItem>>()
    private val exploreLocationResource = MediatorLiveData<Resource<DeliveryStoreList>>()
    /**
     * Keeps the source last returned by replaceSource so the next loadExploreLocations call can
     * pass it back in; favoriteSource plays the same role for favorites.
     */
    private var exploreSource: LiveData<Resource<DeliveryStoreList>>? = null

    private val favoriteLocationResource = MediatorLiveData<Resource<DeliveryStoreList>>()
    private var favoriteSource: LiveData<Resource<DeliveryStoreList>>? = null
    private val nearbyLocationResource = MediatorLiveData<Resource<DeliverySubDistrict>>()

    private val deliveryLocationResource: MediatorLiveData<Resource<List<DeliverySubDistrict>>> =
        MediatorLiveData()

    private val storeTagsResource: MediatorLiveData<Resource<List<StoreTag>>> = MediatorLiveData()

    /**
     * Returns the same list that appendStores fills and refresh clears, or null until both the
     * explore and favorite lists of the zone are in.
     */
    fun getSearchItems() = searchItems.takeIf { exploreStores.value != null && favoriteStores.value != null }

    fun getStoreTagsResource(): MediatorLiveData<Resource<List<StoreTag>>> {
        return storeTagsResource
    }

    private fun observeStoreTags() {
        // Each value from the repository is copied unchanged into storeTagsResource.
        storeTagsResource.addSource(StoreRepository.getAllStoresTags()) {
            storeTagsResource.setValue(it)
        }
    }

    fun loadDeliveryLocationsResource() {
        // Every resource emitted for the full sub-district list is forwarded unchanged; each call
        // adds the repository's LiveData as a source.
        deliveryLocationResource.addSource(
            DeliveryRepository.getInstance().allSubDistricts
        ) { dataResource: Resource<List<DeliverySubDistrict>> ->
            deliveryLocationResource.setValue(
                dataResource
            )
        }
    }

    fun setFavoriteStoreItems(items: List<SelectableItem>?) {
        favoriteStoreItems.setValue(items)
    }

    fun setExploreStoreItems(items: List<SelectableItem>?) {
        exploreStoreItems.setValue(items)
    }

    private fun appendStores(favorites: List<DeliveryLocation>) {
        if (searchItems == null) searchItems = ArrayList()
        for (deliveryLocation in favorites) {
            // Entries are only ever appended. If explore is set with 3 stores and favorites with
            // 2, the list holds 5 entries in that call order, and a store in both lists appears
            // twice.
            searchItems!!.add(deliveryLocation.mapToStoreSearchItem())
        }
    }

    fun getSelectedLocationData(): MutableLiveData<DeliverySubDistrict> {
        return selectedLocation
    }

    fun getSelectedLocation(): DeliverySubDistrict? {
        return selectedLocation.value
    }

    private fun loadExploreLocations(zoneId: String?) {
        // Explore stores come from getDeliveryCharge, while favorites below come from
        // getDeliveryChargeByType; both take the same zone id.
        exploreSource = exploreLocationResource.replaceSource(
            exploreSource,
            DeliveryRepository.getInstance().getDeliveryCharge(zoneId)
        ) { exploreLocationDataResource: Resource<DeliveryStoreList> ->
            exploreLocationResource.setValue(
                exploreLocationDataResource
            )
        }
    }

    private fun loadFavoriteLocations(zoneId: String?) {
        favoriteSource = favoriteLocationResource.replaceSource(
            favoriteSource,
            DeliveryRepository.getInstance().getDeliveryChargeByType(zoneId)
        ) { favoriteLocationDataResource: Resource<DeliveryStoreList> ->
            favoriteLocationResource.setValue(favoriteLocationDataResource)
        }
    }

    fun getExploreLocationResource(): MediatorLiveData<Resource<DeliveryStoreList>> {
        return exploreLocationResource
    }

    fun getFavoriteLocationResource(): MediatorLiveData<Resource<DeliveryStoreList>> {
        return favoriteLocationResource
    }

    fun getNearbyLocationResource(): MediatorLiveData<Resource<DeliverySubDistrict>> {
        return nearbyLocationResource
    }

    fun getDeliveryLocationResource(): MediatorLiveData<Resource<List<DeliverySubDistrict>>> {
        return deliveryLocationResource
    }

    fun refresh(zoneId: String?) {
        // Nulling both lists first makes getSearchItems return null until both setters have run
        // again for the new zone.
        exploreStores.setValue(null)
        favoriteStores.setValue(null)

        // Cleared rather than nulled, so any caller already holding the list sees it empty, not
        // stale.
        searchItems?.clear()

        // Any existing tag value, whatever its state, makes later refreshes skip the tag request.
        if (storeTagsResource.value == null) observeStoreTags()
        loadExploreLocations(zoneId)
        loadFavoriteLocations(zoneId)
    }

    val isOrderingTabEnabled: Boolean
        get() {
            val carState: Boolean = FeatureFlags.isCarouselVisible()
            // Both must hold: the carousel must be visible and its location must equal
            // "OrderingTab".
            return carState && FeatureFlags.getCarouselLocation2() == "OrderingTab"
        }

    val isFeatureEnabled: Boolean
        get() = FeatureFlags.getUserMissionConfig().isEnabled

    fun setSelectedLocation(location: DeliverySubDistrict?) {
        selectedLocation.setValue(location)

        if (location != null) {
            // Analytics runs only for a non-null location; the area property is sent only when a
            // district is present.
            Analytics.getInstance().trackUserProperty(AnalyticsParams.currentZoneParam(location.enName))

            if (location.district != null) {
                Analytics.getInstance()
                    .trackUserProperty(AnalyticsParams.currentAreaParam(location.district!!.enName))
            }
        }
    }

    fun setFavoriteStores(mFavoriteStores: List<DeliveryLocation>?) {
        // A null list appends nothing but is still stored, which makes getSearchItems return null.
        if (mFavoriteStores != null) appendStores(mFavoriteStores)
        favoriteStores.setValue(mFavoriteStores)
    }

    fun getFavoriteStores() = favoriteStores.value

    fun getFavoriteStoresData(): MutableLiveData<List<DeliveryLocation>> {
        return favoriteStores
    }

    fun getExploreStores(): List<DeliveryLocation>? {
        return exploreStores.value
    }

    fun getExploreStoresData(): MutableLiveData<List<DeliveryLocation>> {
        return exploreStores
    }

    fun setExploreStores(exploreStores: List<DeliveryLocation>?) {
        if (exploreStores != null) appendStores(exploreStores)
        this.exploreStores.setValue(exploreStores)
    }

    val combinedStores: List<DeliveryLocation>
        get() = arrayListOf<DeliveryLocation>().apply {
            // Explore stores come before favorites, with no deduplication, so a store in both
            // lists appears twice.
            if (getExploreStores() != null) {
                addAll(getExploreStores()!!)
            }
            if (getFavoriteStores() != null) {
                addAll(getFavoriteStores()!!)
            }
        }

    // Favorite items come first; an item whose id was already added is skipped.
    val uniqueStores: List<SelectableItem>
        get() {
            val itemList = mutableListOf<SelectableItem>()
            // Ids already taken; a null id is never recorded, so it cannot cause a later item to
            // be skipped. Favorites [A, B] and explore [B, C] give [A, B, C].
            val storeIds = arrayListOf<String>()

            favoriteStoreItems.value?.forEach {
                if (!CollectionUtils.contains(storeIds, it.id)) {
                    itemList.add(it)
                    it.id?.let { it1 -> storeIds.add(it1) }
                }
            }
            exploreStoreItems.value?.forEach {

                if (!CollectionUtils.contains(storeIds, it.id)) {
                    itemList.add(it)
                    it.id?.let { it1 -> storeIds.add(it1) }
                }
            }
            return itemList
        }

    fun loadNearbyLocations(location: Location?) {
        // Location must not be null; the !! throws before any request is made.
        nearbyLocationResource.addSource(
            DeliveryRepository.getInstance().getNearestSubDistrict(location!!)
        ) { dataResource: Resource<DeliverySubDistrict> -> nearbyLocationResource.setValue(dataResource) }
    }

}

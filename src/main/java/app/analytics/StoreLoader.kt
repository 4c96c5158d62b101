/*
 * Produces one store as a MediatorLiveData of Resource. A locally stored store that was visited
 * before is used as is; otherwise the details are fetched from the server and then read back
 * through StoreRepository. Loading states are never forwarded, so observers see only success or
 * error. getStoreData starts the chain.
 */
package app.analytics

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import app.dto.StoreBundle
import app.loaders.StoreRepository
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Store

class StoreLoader(private val storeId: String, private val activity: Activity) {

    private val storeRepository= app.delivery2.StoreDetailsRepository()
    private val storeData = MediatorLiveData<Resource<Store>>()


    /**
     * Load the store from the db; if it was visited before, use the stored data
     * Otherwise, fetch the store details from the cloud
     */
    private fun loadStore() {
        storeData.addSource(storeRepository.fetchStore( activity, storeId)) {
            onStoreLoaded(it)
        }
    }

    private fun onStoreLoaded(storeDataResource: Resource<Store>) {
        if (storeDataResource.isLoading())
            return

        val store = storeDataResource.data
        // For example, visited 0 or missing data (a local error included) goes to the server,
        // while visited 1 is emitted directly.
        if (store != null && store.visited != 0)
            storeData.value = storeDataResource
        else
            fetchStoreDetails()
    }

    /**
     * fetch the updated store details from the cloud
     */
    private fun fetchStoreDetails() {
        storeData.addSource(storeRepository.fetchStoreFromServer(storeId)) {
            onStoreDetailsResponse(it)
        }
    }

    /**
     * Loading is ignored, and a success with null data starts nothing, so storeData gets no value
     * from it.
     */
    private fun onStoreDetailsResponse(certainStoreResponseDataResource: Resource<StoreBundle>) {
        if (certainStoreResponseDataResource.isSuccess())
            observeStoreData(certainStoreResponseDataResource.data)
        else if (certainStoreResponseDataResource.isError())
            storeData.value = Resource.error(certainStoreResponseDataResource.error)
    }

    private fun observeStoreData(response: StoreBundle?) {
        if (response != null) {
            val data = StoreRepository.fetchCertainStore(activity, response)
            // The read-back is observed with the activity's lifecycle rather than added as a
            // mediator source; the activity must be a LifecycleOwner or the cast throws.
            data.observe(activity as LifecycleOwner) { onStoreDataChanged(it) }
        }
    }

    private fun onStoreDataChanged(storeDataResource: Resource<Store?>) {
        if (storeDataResource.isLoading())
            return

        // Success and errors from the read-back are both forwarded to storeData.
        if (storeDataResource.isSuccess())
            storeData.value = Resource.success(storeDataResource.data)
        else if (storeDataResource.isError())
            storeData.value = Resource.error(storeDataResource.error)
    }

    /**
     * Each call starts a new load before returning the same mediator.
     */
    fun getStoreData(): MediatorLiveData<Resource<Store>> {
        loadStore()
        return storeData
    }


}

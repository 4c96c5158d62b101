/*
 * Persists a fetched StoreBundle across several tables on a background thread and reports progress
 * through LiveData. fetchCertainStore returns the LiveData already set to loading. The worker then
 * writes the store, its optional child arrays and the flattened tag links, and posts success with
 * the store.
 */
package app.loaders

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dto.StoreBundle as CertainStoreResponse
import app.util.flattenStoreTags
import data.resource.Resource
import java.util.concurrent.Executors
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store

object StoreRepository {

    /**
     * Runs on the executor thread, hence postValue rather than setValue for the result.
     */
    private fun saveCertainStore(
        context: Context?,
        certainStoreResponse: CertainStoreResponse,
        liveData: MutableLiveData<Resource<Store?>>
    ) {
        // Add the certainStoreResponse to db
        val db = AppDatabase.getInstance(context!!)
        certainStoreResponse.let {
            val store = db.getReviewDao()
            store.insert(it.store)
            store.upsertAll(it.store)

            // A null array is skipped, leaving that table untouched.
            it.branches?.let { branch ->
                db.getAlarmDao().upsertAll(
                    *branch
                )
            }
            it.categories?.let { category ->
                db.getBookmarkDao().upsertAll(
                    *category
                )
            }
            it.items?.let { item ->
                db.getCategoryDao().upsertAll(
                    *item
                )
            }
            it.loyaltyItems?.let { loyaltyItem ->
                db.getLoyaltyItemDao().upsertAll(
                    *loyaltyItem
                )
            }
            it.storeTags?.let { storeTag ->
                db.getStoreDao().upsertAll(
                    *storeTag
                )
            }

            // The !! throws on the worker thread when the bundle has no store, so success is not
            // posted and the LiveData stays at loading.
            flattenStoreTags(arrayOf(certainStoreResponse.store!!)).let { storeTag ->
                db.getUserDao().upsertAll(
                    *storeTag.toTypedArray()
                )
            }
        }

        liveData.postValue(Resource.success(certainStoreResponse.store))
    }

    fun fetchCertainStore(
        context: Context?,
        certainStoreResponse: CertainStoreResponse
    ): LiveData<Resource<Store?>> {
        val liveData = MutableLiveData<Resource<Store?>>()
        // setValue must run on the main thread, so callers need to call this method from there.
        liveData.setValue(Resource.loading())

        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            saveCertainStore(context, certainStoreResponse, liveData)
        }
        // shutdown lets the queued save run to completion and then frees the thread. It does not
        // block the caller.
        executor.shutdown()

        return liveData
    }
}

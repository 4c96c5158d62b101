/*
 * Loads a store's loyalty items off the main thread through a LoaderManager and hands them back as
 * LiveData. That LiveData starts at loading and becomes success when the loader finishes. The
 * loader is built first, returned from onCreateLoader and started with forceLoad.
 */
package app.delivery2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import app.dao.StoreDao
import data.resource.Resource
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.models.LoyaltyItem

object LoyaltyLoader {

    @JvmStatic
    fun loadLoyaltyItems(
            storeDao: StoreDao, storeId: String?, loaderManager: LoaderManager
    ): LiveData<Resource<List<LoyaltyItem>>> {
        val response = MutableLiveData<Resource<List<LoyaltyItem>>>()
        // setValue must run on the main thread, so this method must be called there.
        response.setValue(Resource.loading())
        val context = KoinzApplication.appContext

        val loader = object : AsyncTaskLoader<List<LoyaltyItem>>(context) {
            override fun loadInBackground(): List<LoyaltyItem> {
                return storeDao.getLoyaltyItems(storeId)
            }
        }

        // The id is fixed at 1, so each call replaces the previous loyalty loader in this manager.
        // The forceLoad chained on the result starts loadInBackground at once.
        loaderManager.restartLoader(
                1, null, object : LoaderManager.LoaderCallbacks<List<LoyaltyItem>> {

            override fun onCreateLoader(
                    id: Int,
                    args: Bundle?
            ): Loader<List<LoyaltyItem>> {
                return loader
            }

            override fun onLoadFinished(
                    loader: Loader<List<LoyaltyItem>>, data: List<LoyaltyItem>
            ) {
                // Delivered on the main thread, which makes setValue valid here.
                response.setValue(Resource.success(data))
            }

            override fun onLoaderReset(loader: Loader<List<LoyaltyItem>>) {
            }
        }).forceLoad()

        return response
    }

}

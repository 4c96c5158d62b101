package app.delivery2

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.dto.StoreBundle
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import java.util.concurrent.Executors

/**
 * One store's details: the copy kept in the local database, or the full bundle from the server.
 * Each call returns a new LiveData that holds Resource.loading() first.
 */
class StoreDetailsRepository {

    private val executor = Executors.newSingleThreadExecutor()

    /** The stored store, read off the main thread; success carries null when none is stored. */
    fun fetchStore(activity: Activity, storeId: String): LiveData<Resource<Store>> {
        val liveData = MutableLiveData<Resource<Store>>()
        liveData.value = Resource.loading()
        val context = activity.applicationContext
        executor.execute {
            liveData.postValue(Resource.success(AppDatabase.getInstance(context).getReviewDao().getById(storeId)))
        }
        return liveData
    }

    /** The store with its branches, menu, gifts and tags as the server has them now. */
    fun fetchStoreFromServer(storeId: String): LiveData<Resource<StoreBundle>> {
        val liveData = MutableLiveData<Resource<StoreBundle>>()
        liveData.value = Resource.loading()
        ApiBuilder("10.11.3", 239, getToken(com.blankj.utilcode.util.Utils.getApp()), LogBundleBuilder::logRequestDetailsAndHeaders)
            .createApi()
            .getStore(storeId)
            .enqueue(object : Callback<StoreBundle> {
                override fun onResponse(call: Call<StoreBundle>, response: Response<StoreBundle>) {
                    if (response.isSuccessful) {
                        liveData.postValue(Resource.success(response.body()))
                    } else {
                        liveData.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                    }
                }

                override fun onFailure(call: Call<StoreBundle>, t: Throwable) {
                    liveData.postValue(Resource.error(ThrowableResult(t)))
                }
            })
        return liveData
    }
}

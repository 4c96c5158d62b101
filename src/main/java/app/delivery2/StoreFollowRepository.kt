/*
 * Sends follow or unfollow requests for a store to the API and reads or writes Store rows in the
 * local database. followStore follows the same pattern as the other network calls: a fresh client,
 * a posted loading state, an enqueued call, and FollowCallback posting the outcome. Database
 * writes go through one single-thread executor, so saveStore and updateFollowState run in the
 * order they are submitted and off the caller's thread. getStore, by contrast, reads synchronously
 * on the caller's thread.
 */
package app.delivery2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.request.FollowStatusRequest
import app.result.ThrowableResult
import app.result.HttpErrorResult
import app.util2.getToken
import data.resource.Resource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse

class StoreFollowRepository {
    /**
     * One worker thread per repository instance, so writes from that instance never overlap and
     * keep their submission order.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun followStore(storeId: String, followState: Boolean): MutableLiveData<Resource<FollowStoreResponse>> {

        val storeFollowLiveData = MutableLiveData<Resource<FollowStoreResponse>>()

        // App version name and version code
        val call = ApiBuilder(
            "10.11.3", 239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        )
            .setBaseUrl("https://api-core.example/")
            .createApi()
            .updateFollowStatus(storeId, FollowStatusRequest(followState))

        storeFollowLiveData.postValue(Resource.loading())
        call.enqueue(FollowCallback(storeFollowLiveData))

        return storeFollowLiveData
    }

    class FollowCallback(private val liveData: MutableLiveData<Resource<FollowStoreResponse>>) : Callback<FollowStoreResponse> {
        override fun onFailure(call: Call<FollowStoreResponse>, t: Throwable) {
            liveData.postValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(call: Call<FollowStoreResponse>, response: Response<FollowStoreResponse>) {
            if (response.code() == 200) {
                // The body is passed as is; a 200 response with an empty body yields a success
                // holding null.
                liveData.postValue(Resource.success(response.body()))
            } else {
                liveData.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
            }
        }
    }

    fun getStore(context: Context, storeId: String): Store? {
        // Runs on the caller's thread and blocks until the DAO returns; the result is nullable.
        return AppDatabase.getInstance(context).getReviewDao().getById(storeId)
    }

    fun saveStore(context: Context, store: Store) {
        // Returns before the insert finishes, so a getStore right afterwards may not see the new
        // row yet.
        executor.execute { AppDatabase.getInstance(context).getReviewDao().insert(store) }
    }

    fun updateFollowState(context: Context, id: String, followState: Boolean) {
        // Queued on the same executor as saveStore, so a flag update submitted after a save runs
        // after that insert.
        executor.execute { AppDatabase.getInstance(context).getReviewDao().setStoreFlag(id, followState) }
    }
}

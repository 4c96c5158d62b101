/*
 * Asks the core API whether the user may record and returns the answer as a Resource<Boolean> in a
 * LiveData. Only a transport failure becomes an error, and every reply the server sends ends as a
 * success holding true or false.
 */
package app.delivery2

import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import data.resource.Resource
import app.result.ThrowableResult
import tech.renlerex.shopx.KoinzApplication
import app.util2.getToken
import com.google.gson.JsonObject

object RecordingPermissionRepository {

    @JvmStatic
    fun fetchCanRecord(): MutableLiveData<Resource<Boolean?>?> {
        // No loading value is set, so observers receive nothing until the reply arrives.
        val mutableLiveDataHandle = MutableLiveData<Resource<Boolean?>?>()
        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders).setBaseUrl("https://api-core.example/").createApi().getCanRecord()

        api2.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // This is the only path that produces an error. A 500 status, for example, ends in
                // the else branch below as success(false).
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only status 200 with a non-null body() is read. A can_record value of 1 gives true,
                // and any other number gives false.
                if (response.code() == 200 && response.body() != null) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()!!.get("can_record").asInt == 1))
                } else {
                    // Any other response counts as not allowed to record.
                    mutableLiveDataHandle.setValue(Resource.success(false))
                }
            }
        })
        return mutableLiveDataHandle
    }
}

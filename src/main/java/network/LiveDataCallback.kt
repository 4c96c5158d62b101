package network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.result.HttpErrorResult
import app.result.ThrowableResult
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that sets the outcome of one request on [liveData]: a successful reply as
 * success with its body (which may be null), an HTTP error as an [HttpErrorResult] with the code
 * and error body, and a failed exchange as a [ThrowableResult]. [className] and [methodName] name
 * the caller in the log line written for a failure.
 */
class LiveDataCallback<T>(
    private val liveData: MutableLiveData<Resource<T>>,
    private val className: String,
    private val methodName: String
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            liveData.setValue(Resource.success(response.body()))
        } else {
            liveData.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e(className, "$methodName failed", t)
        liveData.setValue(Resource.error(ThrowableResult(t)))
    }
}

/*
 * Loads a past order for reordering from the order API, with OrderPromotionDeserializer registered
 * on the builder. It sets a LiveData to loading, and then to success holding a non-null
 * ReorderOrder or to an error holding the Throwable or the HTTP code and error body.
 */
package app.delivery2

import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import deserializers.OrderPromotionDeserializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import data.resource.Resource
import app.result.HttpErrorResult
import app.result.ThrowableResult
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder
import app.util2.getToken

object ReorderRepository {

    @JvmStatic
    fun fetchReorderDetails(orderId: String?): MutableLiveData<Resource<ReorderOrder?>?>? {
        val mutableLiveDataHandle = MutableLiveData<Resource<ReorderOrder?>?>()
        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders)
                .setBaseUrl("https://api-order.example")
                .setCustomDeserializers(OrderPromotionDeserializer())
        val call = api2.createApi().getReorderDetails(orderId)

        // Loading is set before enqueue, so an observer that attaches straight away sees loading
        // before the result.
        mutableLiveDataHandle.setValue(Resource.loading())

        call.enqueue(object : Callback<ReorderOrder?> {
            override fun onFailure(call: Call<ReorderOrder?>, t: Throwable) {
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onResponse(call: Call<ReorderOrder?>, response: Response<ReorderOrder?>) {
                // Success never carries a null ReorderOrder, even though the type allows one. A
                // null body() goes to the error branch.
                if (response.isSuccessful && response.body() != null) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()))
                } else {
                    // This branch also handles a 2xx reply with an empty body, so the
                    // HttpErrorResult can hold a success code such as 200 and a null errorBody.
                    mutableLiveDataHandle.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })
        return mutableLiveDataHandle
    }
}

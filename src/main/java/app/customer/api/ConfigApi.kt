/*
 * Declares two customer settings endpoints: a suspending PUT that uploads a CustomerConfigRequest,
 * and a GET for the AppConfig that sends only once its Call is executed or enqueued.
 */
package app.customer.api

import app.request.CustomerConfigRequest
import tech.renlerex.shopx.data.models.AppConfig
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Body

interface ConfigApi {
    @PUT("/api/customer/config")
    suspend fun uploadConfig(@Body customerConfigRequest: CustomerConfigRequest): Response<Any>

    @GET("/api/customer/app-config")
    fun getAppConfig(): Call<AppConfig>
}

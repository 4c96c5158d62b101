/*
 * Declares the Retrofit endpoints of the Fort SDK backend. Logging, transaction processing and
 * validation post a string body and emit the raw string reply, while the response lookup posts a
 * token map and yields a Gson object.
 */
package fort.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response as ApiResponse
import com.google.gson.JsonObject as AnalyticsEventParams
import io.reactivex.Observable
import java.util.HashMap

interface FortApi {

    @POST("/FortAPI/sdk/logging")
    fun logRequest(@Body bodyMap: String) : Observable<String>

    @POST("/FortAPI/sdk/processSdkTnx")
    fun processTransaction(@Body bodyMap: String) : Observable<String>

    @POST("FortAPI/sdk/validate")
    fun validateRequest(@Body bodyMap: String): Observable<String>

    @POST("/FortAPI/sdk/response")
    fun fetchResponse(@Body hashMap: HashMap<String, String>) : Observable<AnalyticsEventParams>

    /**
     * Sends no body and keeps the full Retrofit response, so that the caller can read the
     * underlying HTTP handshake.
     */
    @POST("/FortAPI/sdk/validate")
    fun getValidationSession(): Observable<ApiResponse<String>>

}

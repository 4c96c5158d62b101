package fort.api

import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiResponse
import com.google.gson.JsonObject as AnalyticsEventParams
import map.geo.Observable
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

    @POST("/FortAPI/sdk/validate")
    fun getValidationSession(): Observable<ApiResponse<String>>

}

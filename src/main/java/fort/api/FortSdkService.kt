/*
 * Describes the Fort SDK operations. Logging, payment and validation map an SdkRequest to an
 * SdkResponse, card validation yields plain text, and a token pair fetches the stored response as
 * a Gson object.
 */
package fort.api

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.exceptions.FortException
import com.google.gson.JsonObject as AnalyticsEventParams
import io.reactivex.Observable

interface FortSdkService {

    @Throws(FortException::class)
    fun logData(body: SdkRequest) : Observable<SdkResponse>

    fun pay(body: SdkRequest) : Observable<SdkResponse>

    fun validate(request: SdkRequest): Observable<SdkResponse>

    fun validateCard(request: SdkRequest): Observable<String>

    fun getSdkResponseToken(sdkToken: String, responseToken: String) : Observable<AnalyticsEventParams>

}

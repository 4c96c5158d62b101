/*
 * Implements FortRepository by passing each request straight to FortSdkService. Only the 3-D
 * Secure completion reshapes the reply, turning the service's raw answer into an SdkResponse.
 */
package lannotix

import app.payment.ResponseMapper
import app.payment.ServiceFactory
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import fort.api.FortSdkService
import fort.repository.FortRepository
import io.reactivex.Observable

/**
 * FortRepository over the gateway service.
 */
class LannotixSdkRepository(private val service: FortSdkService) : FortRepository {

    override fun validateData(request: SdkRequest): Observable<SdkResponse> = service.validate(request)

    override fun processData(request: SdkRequest): Observable<SdkResponse> = service.pay(request)

    override fun validateCard(request: SdkRequest): Observable<String> = service.validateCard(request)

    /** The gateway's final answer after 3-D Secure, read with the two tokens. */
    override fun complete3ds(sdkToken: String, responseToken: String): Observable<SdkResponse> =
        service.getSdkResponseToken(sdkToken, responseToken).map {
            // Converts the raw reply to text and parses it with the shared serializer, passing a
            // map that holds the sdk_token the call was made with.
            ResponseMapper.parseResponse(ServiceFactory.serializer, it.toString(), mapOf("sdk_token" to sdkToken))
        }
}

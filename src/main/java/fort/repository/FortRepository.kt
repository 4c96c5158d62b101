/*
 * Declares the gateway's operations as Rx streams: each takes a request, or the two tokens for 3-D
 * Secure, and emits the gateway's reply.
 */
package fort.repository

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import io.reactivex.Observable

/**
 * The payment gateway's operations as the use cases see them.
 */
interface FortRepository {
    fun validateData(request: SdkRequest): Observable<SdkResponse>

    fun processData(request: SdkRequest): Observable<SdkResponse>

    /**
     * Card validation yields the reply as plain text, not a parsed SdkResponse.
     */
    fun validateCard(request: SdkRequest): Observable<String>

    fun complete3ds(sdkToken: String, responseToken: String): Observable<SdkResponse>
}

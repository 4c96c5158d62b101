/*
 * Sends SDK requests to the Fort endpoints in encrypted form and maps the replies to SdkResponse
 * objects. Each call makes a fresh AES key and serializes the request with Gson. RequestCrypto
 * then encrypts the request using that key and the server's RSA public key. The reply is decrypted
 * with the same key and mapped by ResponseMapper. The public key is cached in the companion object
 * and shared by every instance. It is read from the TLS peer certificates of a
 * getValidationSession call whenever it is null, and validate refreshes it every time.
 */
package fort.api

import app.payment.ResponseMapper
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.exceptions.FortException
import org.json.JSONObject as JsonObject
import com.google.gson.JsonObject as AnalyticsEventParams
import com.google.gson.Gson
import org.json.JSONException
import io.reactivex.Observable
import crypto.RequestCrypto
import cipher.AesCipher
import java.security.interfaces.RSAPublicKey
import javax.crypto.spec.SecretKeySpec

class FortSdkServiceImpl(fortEndpoint: FortApi) : FortSdkService {

    private val api = fortEndpoint

    companion object {
        private val cipher = AesCipher()
        private val gson = Gson()
        /**
         * Null until a session reply has been read. Once it is set, logData, pay and validateCard
         * skip the session request.
         */
        private var publicKey: RSAPublicKey? = null
    }

    /**
     * Encrypts the Gson JSON of the whole request. The AES key passed here must be the same key
     * later used to decrypt the reply.
     */
    private fun encryptRequest(publicKey: RSAPublicKey?, body: SdkRequest, secretKeySpec: SecretKeySpec): String {
        val requestStr = gson.toJson(body, SdkRequest::class.java)
        return RequestCrypto.encryptRequestData(requestStr, publicKey, secretKeySpec)
    }

    // A reply that parses as plain JSON was sent unencrypted; anything else is decrypted first
    private fun decryptResponse(it: String, request: SdkRequest, secretKeySpec: SecretKeySpec): SdkResponse {
        return try {
            // Used only as a test. If the text parses as JSON, the response is built from the
            // request map alone, with null as its first argument.
            JsonObject(it)
            ResponseMapper.buildResponse(null, request.requestMap)
        } catch (e: JSONException) {
           ResponseMapper.parseResponse(
               gson,
               cipher.decrypt(it, secretKeySpec),
               request.requestMap
           )
        }
    }




    @Throws(FortException::class)
    override fun logData(request: SdkRequest): Observable<SdkResponse> {
        // Holds a fresh key for each call. The lambdas below capture it, so the reply is decrypted
        // with the key that encrypted the request.
        val secretKeySpec = cipher.generateKey()
        return if (publicKey == null){
            // Inside flatMap, the log request waits until the handshake has supplied the public
            // key.
            api.getValidationSession()
                .flatMap {
                    // The server's public key is taken from the certificates of the TLS handshake
                    publicKey = RequestCrypto.extractPublicKey(it.raw().handshake?.peerCertificates)
                    api.logRequest(encryptRequest(publicKey, request, secretKeySpec))
                }
                .map {
                    // This branch always decrypts the reply, without the plain-JSON check that
                    // decryptResponse applies in the cached branch.
                    ResponseMapper.parseResponse(
                        gson,
                        cipher.decrypt(it, secretKeySpec),
                        request.requestMap
                    )
                }
        }else{
            api.logRequest(encryptRequest(publicKey, request, secretKeySpec))
                .map {
                    return@map decryptResponse(it, request, secretKeySpec)
                }
        }
    }

    override fun pay(request: SdkRequest) : Observable<SdkResponse> {
        val secretKeySpec = cipher.generateKey()
        // Follows the same two paths as logData, but both branches decrypt the reply directly.
        return if (publicKey == null){
            api.getValidationSession()
                .flatMap {
                    publicKey = RequestCrypto.extractPublicKey(it.raw().handshake?.peerCertificates)
                    api.processTransaction(encryptRequest(publicKey, request, secretKeySpec))
                }
                .map {
                    return@map ResponseMapper.parseResponse(
                        gson,
                        cipher.decrypt(it, secretKeySpec),
                        request.requestMap
                    )
                }
        }else{
            api.processTransaction(encryptRequest(publicKey, request, secretKeySpec))
                .map {
                    return@map ResponseMapper.parseResponse(
                        gson,
                        cipher.decrypt(it, secretKeySpec),
                        request.requestMap
                    )
                }
        }
    }

    override fun validate(request: SdkRequest) : Observable<SdkResponse> {
        val secretKeySpec = cipher.generateKey()
        // Ignores the cached key. It always runs a session request and overwrites publicKey with
        // the key from this handshake.
        return api.getValidationSession()
            .flatMap {
                publicKey = RequestCrypto.extractPublicKey(it.raw().handshake?.peerCertificates)
                api.validateRequest(encryptRequest(publicKey, request, secretKeySpec))
            }
            .map {
                return@map decryptResponse(it, request, secretKeySpec)
            }
    }

    override fun validateCard(request: SdkRequest): Observable<String> {
        val secretKeySpec = cipher.generateKey()
        return if (publicKey == null){
            api.getValidationSession()
                .flatMap {
                    publicKey = RequestCrypto.extractPublicKey(it.raw().handshake?.peerCertificates)
                    api.validateRequest(encryptRequest(publicKey, request, secretKeySpec))
                }
                .map {
                    // Returns the decrypted text without mapping it through ResponseMapper.
                    return@map cipher.decrypt(it, secretKeySpec)
                }
        }else{
            api.validateRequest(encryptRequest(publicKey, request, secretKeySpec))
                .map {
                    cipher.decrypt(it, secretKeySpec)
                }
        }
    }


    override fun getSdkResponseToken(sdkToken: String, responseToken: String) : Observable<AnalyticsEventParams>{
        // Both tokens go into an unencrypted map body, and the server's Gson object is passed on
        // unchanged.
        val params = HashMap<String, String>()
        params["sdk_token"] = sdkToken
        params["response_token"] = responseToken
        return api.fetchResponse(params)
    }

}

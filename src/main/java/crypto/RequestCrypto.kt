package crypto

import android.util.Base64
import cipher.AesCipher
import com.google.gson.JsonObject
import com.lannotix.fortpaymentsdk.exceptions.FortException
import java.security.cert.Certificate
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Seals request bodies for the payment gateway: the body is encrypted with a one-time AES key,
 * and that key with the gateway's RSA public key.
 */
object RequestCrypto {
    private val aes = AesCipher()

    /**
     * A JSON body {"key": RSA-sealed AES key, "data": AES-sealed request}, both Base64.
     * Without the gateway's public key nothing can be sent.
     */
    @Throws(FortException::class)
    fun encryptRequestData(request: String, publicKey: RSAPublicKey?, secretKeySpec: SecretKeySpec): String {
        if (publicKey == null) throw FortException(message = "The payment gateway's public key is unknown")
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, publicKey)
        val body = JsonObject()
        body.addProperty("key", Base64.encodeToString(rsa.doFinal(secretKeySpec.encoded), Base64.NO_WRAP))
        body.addProperty("data", aes.encrypt(request, secretKeySpec))
        return body.toString()
    }

    /** The RSA key of the server's own certificate (the first of the chain), or null. */
    fun extractPublicKey(certificates: List<Certificate>?): RSAPublicKey? =
        certificates?.firstOrNull()?.publicKey as? RSAPublicKey
}

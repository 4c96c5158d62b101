package app.tls

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import platform.Platform

/**
 * Each platform supplies its own subclass. The companion factory asks Platform.get() to build one
 * for the given trust manager.
 */
abstract class CertificateChainCleaner {

    companion object {
        /**
         * Lets the current platform build a cleaner for [trustManager].
         */
        fun getCertificateChainCleaner(trustManager: X509TrustManager) = Platform.get().buildCertificateChainCleaner(trustManager)
    }

    /**
     * Returns a cleaned chain for [chain].
     *
     * @throws SSLPeerUnverifiedException if the chain is known to be untrusted.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>
}

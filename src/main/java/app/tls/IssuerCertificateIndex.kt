/*
 * Indexes CA certificates by subject name, so a certificate's issuer is found by matching its
 * issuer name and then checking the signature. Certificates that share a subject are kept together
 * in one set. findIssuer returns a candidate whose public key verifies the certificate, or null
 * when none does.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class IssuerCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    private val issuerCertificates: Map<X500Principal, Set<X509Certificate>>

    init {
        val tempMap = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        caCerts.forEach {
            val subjectPrincipal = it.subjectX500Principal
            tempMap.getOrPut(subjectPrincipal) {
                mutableSetOf()
            }.add(it)
        }
        issuerCertificates = tempMap
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        return issuerCertificates[cert.issuerX500Principal]?.find {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?) = other === this ||
            (other is IssuerCertificateIndex &&
                    other.issuerCertificates == this.issuerCertificates)

    override fun hashCode() = issuerCertificates.hashCode()
}

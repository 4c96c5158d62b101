package fort.network

import fort.api.FortApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the gateway API for an environment (the gateway's base URL).
 * String bodies go as plain text; other bodies and replies are JSON. Calls run when the returned
 * Observable is subscribed to.
 */
object ApiProvider {

    /**
     * A gateway of one's own in place of every environment (like the app's base URL setting,
     * ApiBuilder.baseUrlOverride), with the certificate it is trusted by; null: the environment's,
     * trusted as the system trusts it.
     */
    @JvmStatic
    var gatewayOverride: String? = null

    @JvmStatic
    var gatewayCertificate: X509Certificate? = null

    fun create(environment: String): FortApi {
        val url = gatewayOverride ?: environment
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        gatewayCertificate?.let { certificate ->
            val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("gateway", certificate) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
            client.sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory, trust)
        }
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FortApi::class.java)
    }
}

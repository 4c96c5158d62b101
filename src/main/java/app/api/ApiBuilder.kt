/*
 * Builds a Retrofit CustomerApi over OkHttp from settings chained onto this builder. The setters
 * only store values, so they must be called before createApi, which reads them once when it runs.
 * createApi adds two interceptors in order: Chucker, then NetworkCacheInterceptor, which gets a
 * key-value store exposing only userToken and a logger that sends each request to
 * logRequestCallback. Responses are parsed by Gson with any custom deserializers registered, and
 * the base URL is the companion's baseUrlOverride when non-null, else this builder's own.
 */
package app.api

import android.location.Location
import app.customer.api.CustomerApi
import app.network.cache.NetworkCacheInterceptor
import app.network.cache.NetworkLogger
import app.prefs.UserKeyValueStore
import app.util2.LocationChecker
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.blankj.utilcode.util.Utils
import deserializers.ModelDeserializer
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import tech.renlerex.shopx.data.database.models.Customer

class ApiBuilder(
    private val versionName: String,
    private val versionCode: Int,
    private val userToken: String?,
    private val logRequestCallback: (Request, String) -> Unit
) : KoinComponent {
    /**
     * Used only when baseUrlOverride is null at createApi time.
     */
    private var baseUrl: String = DEFAULT_BASE_URL
    /**
     * Null until setCustomDeserializers is called, and then Gson gets no extra adapters.
     */
    private var customDeserializers: Array<out ModelDeserializer>? = null
    /**
     * Seconds, applied to both the read and the connect timeout.
     */
    private var timeoutSeconds = 30L
    val sessionId = UUID.randomUUID().toString()

    /**
     * Each setter returns this builder through apply, so calls chain before createApi.
     */
    fun setBaseUrl(baseUrl: String) = apply {
        this.baseUrl = baseUrl
    }

    /**
     * Copies the varargs into a new array; each call replaces the earlier list instead of adding
     * to it.
     */
    fun setCustomDeserializers(vararg customDeserializersList: ModelDeserializer) = apply {
        this.customDeserializers = arrayOf(*customDeserializersList)
    }

    fun setTimeoutSeconds(timeoutSeconds: Int) = apply {
        this.timeoutSeconds = timeoutSeconds.toLong()
    }

    /**
     * Opt-in is needed because the Koin scope registry is reached directly below.
     */
    @OptIn(KoinInternalApi::class)
    fun createApi(): CustomerApi {

        // For example, setTimeoutSeconds(10) gives a 10-second read timeout and a 10-second
        // connect timeout.
        val clientBuilder = OkHttpClient.Builder()
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)

        // Added first, so OkHttp runs it before the cache interceptor; it uses the application
        // context from Utils.getApp().
        clientBuilder.addInterceptor(
            ChuckerInterceptor.Builder(Utils.getApp()).build()
        )
        // Only the token is real: location reads return null, saved locations are dropped and no
        // customer is returned.
        val prefsHelper = object : UserKeyValueStore {
            override fun getToken(): String? = userToken

            override suspend fun getLastLocation(): Location? {
                return null
            }

            override suspend fun saveLastLocation(location: Location) {}

            override fun getCustomer(): Customer? {
                return null
            }
        }

        // Resolved through Koin: the component's own scope if it has one, else the root scope
        val networkConnectivityHelper: LocationChecker =
            (if ((this as Any) is KoinScopeComponent) (this as KoinScopeComponent).scope else getKoin().scopeRegistry.rootScope)
                .get(LocationChecker::class, null, null)
        // The version name and code are passed through unchanged from the constructor.
        clientBuilder.addInterceptor(
            NetworkCacheInterceptor(
                versionName = versionName,
                versionCode = versionCode,
                userKeyValueStore = prefsHelper,
                networkConnectivityHelper = networkConnectivityHelper,
                networkLogger = object : NetworkLogger {
                    // Each outgoing request reaches the caller's callback with its request id.
                    override fun onRequest(request: Request, requestId: String) {
                        logRequestCallback.invoke(request, requestId)
                    }
                    // Responses and errors are not passed on to any callback.
                    override fun onResponse(response: Response, requestId: String) {}
                    override fun onError(throwable: Throwable, request: Request, requestId: String) {}
                }
            )
        )

        // Gson with the custom deserializers registered
        val json = GsonBuilder().apply {

            // Each deserializer is registered for the class its getModelClass returns.
            customDeserializers?.forEach {
                registerTypeAdapter(it.getModelClass(), it)
            }

        }.create()
        // The override is read each time createApi runs, so setting it later only affects APIs
        // built afterwards; Retrofit rejects a base URL that does not end in a slash.
        val factory = Retrofit.Builder()
            .baseUrl(baseUrlOverride ?: baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    json
                )
            )
            .client(clientBuilder.build())
            .build()

        return factory.create(CustomerApi::class.java)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api-core.backend.example/"

        /**
         * When set, every api built from here on talks to this address instead of the one its
         * builder was given (tests and local runs point it at a stand-in server). Read first from
         * the system property shopx.api.baseUrl.
         */
        @JvmStatic
        @Volatile
        var baseUrlOverride: String? = System.getProperty("shopx.api.baseUrl")
    }
}

package app.api

import android.location.Location
import app.customer.api.CustomerApi
import app.network.cache.NetworkCacheInterceptor
import app.network.cache.NetworkLogger
import app.prefs.UserKeyValueStore
import app.util2.LocationChecker
import c5.b_2
import com.blankj.utilcode.util.Utils
import deserializers.ModelDeserializer
import eo.w_2
import java.util.UUID
import java.util.concurrent.TimeUnit
import tech.renlerex.shopx.data.database.models.Customer
import zl.b0_2
import zl.d0_2
import zl.z_2

/**
 * Setters return this for chaining; createApi reads the fields when it is called, so call the
 * setters first.
 */
class ApiBuilder(
    private val versionName: String,
    private val versionCode: Int,
    private val userToken: String?,
    private val logRequestCallback: (b0_2, String) -> Unit
) : on.a_2 {
    private var baseUrl: String = "https://api-core.backend.example/"
    private var customDeserializers: Array<out ModelDeserializer<*>>? = null
    private var timeoutSeconds = 30L
    /**
     * One id per builder instance, fixed once the builder is created.
     */
    val sessionId = UUID.randomUUID().toString()

    fun setBaseUrl(baseUrl: String) = apply {
        this.baseUrl = baseUrl
    }

    fun setCustomDeserializers(vararg customDeserializersList: ModelDeserializer<*>) = apply {
        // The spread copies the vararg into a new array, so later changes to the caller's array
        // are not seen here.
        this.customDeserializers = arrayOf(*customDeserializersList)
    }

    fun setTimeoutSeconds(timeoutSeconds: Int) = apply {
        // The Int is widened to Long; both timeout calls in createApi use this value.
        this.timeoutSeconds = timeoutSeconds.toLong()
    }

    fun createApi(): CustomerApi {

        val clientBuilder = z_2.a_2()
            .K(timeoutSeconds, TimeUnit.SECONDS)
            .d(timeoutSeconds, TimeUnit.SECONDS)

        clientBuilder.a(
            b_2.a_2(Utils.getApp()).a()
        )
        // Supplies only the token; location reads return null, saves are dropped, and there is no
        // customer.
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
            (if ((this as Any) is on.b_2) (this as on.b_2).c() else getKoin().f().d())
                .g(LocationChecker::class, null, null)
        // The logger forwards only requests to logRequestCallback; responses and errors are
        // ignored.
        clientBuilder.a(
            NetworkCacheInterceptor(
                versionName = versionName,
                versionCode = versionCode,
                prefsHelper = prefsHelper,
                networkConnectivityHelper = networkConnectivityHelper,
                logger = object : NetworkLogger {
                    override fun onRequest(request: b0_2, requestId: String) {
                        logRequestCallback.invoke(request, requestId)
                    }
                    override fun onResponse(response: d0_2, requestId: String) {}
                    override fun onError(t: Throwable, request: b0_2, requestId: String) {}
                }
            )
        )

        // Gson with the custom deserializers registered
        val json = wd.f_2().apply {

            // Stays null unless setCustomDeserializers was called, and then nothing is registered.
            customDeserializers?.forEach {
                c(it.getModelClass(), it)
            }

        }.b()
        val factory = w_2.b_2()
            .c(baseUrl)
            .b(
                go.a_2.g(
                    json
                )
            )
            .f(clientBuilder.b())
            .e()

        // Uses the baseUrl set at the time of this call; later builder changes do not affect the
        // returned api.
        return factory.b(CustomerApi::class.java)
    }
}

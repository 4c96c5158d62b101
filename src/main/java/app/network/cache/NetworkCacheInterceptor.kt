/*
 * An OkHttp interceptor that adds app, device, language and optional auth headers to each outgoing
 * request. It then reports the request, response or error to an optional NetworkLogger. For GET
 * calls it replaces the server's caching headers on the response so the HTTP cache keeps data
 * briefly while online and allows stale data while offline.
 */
package app.network.cache

import app.config.FeatureFlags
import app.prefs.UserKeyValueStore
import app.util.getAdvertisingIdOrEmpty
import app.util2.CommonUtils
import app.util2.LocationChecker
import app.util2.getAdvertisingId
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class NetworkCacheInterceptor(
    private val versionName: String,
    private val versionCode: Int,
    private val userKeyValueStore: UserKeyValueStore,
    private val networkConnectivityHelper: LocationChecker,
    private val networkLogger: NetworkLogger?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // A fresh id for each call, so the logger can match onRequest with the onResponse or
        // onError that follows.
        val requestId = UUID.randomUUID().toString()
        val advertisingId = getAdvertisingId(Utils.getApp())

        val builder: Request.Builder = chain.request().newBuilder()
        builder.header("version-name", versionName)
        builder.header("version-code", versionCode.toString())
        // A null advertising id is sent as an empty header value rather than skipped.
        builder.header("installation-id", advertisingId.orEmpty())
        builder.header("ad-id", getAdvertisingIdOrEmpty())
        builder.header("device-type", "android")
        builder.header("app-lang", CommonUtils.getCurrentLanguage())
        builder.header(
            "follower-type",
            FeatureFlags.SessionManagerCompanion.getInstance().getFollowerType()
        )

        val token = userKeyValueStore.getToken()
        // A null or blank token leaves the header off entirely.
        if (!token.isNullOrBlank()) {
            builder.header("token", token)
        }

        val request = builder.build()
        networkLogger?.onRequest(request, requestId)

        // Only proceed and the response rewrite are inside the try; header building above is not
        // covered by the logger.
        try {
            val isGetRequest = request.method == "GET"
            // 28 days is 28 × 86,400 = 2,419,200 seconds.
            val maxStale = TimeUnit.DAYS.toSeconds(28)

            val response = chain.proceed(request).newBuilder()

            if (isGetRequest) {
                // Removing the server's values first means only the header set below stays.
                response.removeHeader("Cache-Control")
                response.removeHeader("Pragma")

                // Online: cache briefly; offline: serve cached data up to maxStale
                response.header(
                    "Cache-Control",
                    if (NetworkUtils.isConnected()) {
                        "public, max-age=${30}"
                    } else {
                        "public, only-if-cached, max-stale=$maxStale"
                    }
                )
            }

            val built = response.build()
            networkLogger?.onResponse(built, requestId)
            return built
        } catch (e: Exception) {
            networkLogger?.onError(e, request, requestId)
            // The exception is rethrown after logging, so callers still see the failure.
            throw e
        }
    }
}

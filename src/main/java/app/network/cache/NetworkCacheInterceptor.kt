package app.network.cache

import app.config.FeatureFlags
import app.prefs.UserKeyValueStore
import app.util.getAdvertisingIdOrEmpty
import app.util2.CommonUtils
import app.util2.LocationChecker
import app.util2.getAdvertisingId
import com.blankj.utilcode.util.f_2
import java.util.UUID
import java.util.concurrent.TimeUnit
import zl.b0_2
import zl.d0_2
import zl.w_2

/**
 * Adds app, device and token headers to every request, and rewrites caching headers on GET
 * responses.
 */
class NetworkCacheInterceptor(
    private val versionName: String,
    private val versionCode: Int,
    private val userKeyValueStore: UserKeyValueStore,
    private val networkConnectivityHelper: LocationChecker,
    private val networkLogger: NetworkLogger?
) : w_2 {

    override fun intercept(chain: w_2.a_2): d0_2 {

        // A fresh id for each call lets the logger pair the request with its response or error.
        val requestId = UUID.randomUUID().toString()
        val advertisingId = getAdvertisingId(f_2.a())

        val builder: b0_2.a_2 = chain.m().i()
        builder.f("version-name", versionName)
        builder.f("version-code", versionCode.toString())
        // A missing id is sent as an empty header value, not left out.
        builder.f("installation-id", advertisingId.orEmpty())
        builder.f("ad-id", getAdvertisingIdOrEmpty())
        builder.f("device-type", "android")
        builder.f("app-lang", CommonUtils.getCurrentLanguage())
        builder.f(
            "follower-type",
            FeatureFlags.SessionManagerCompanion.getInstance().getFollowerType()
        )

        val token = userKeyValueStore.getToken()
        // A null or blank token leaves the header out entirely rather than sending it empty.
        if (!token.isNullOrBlank()) {
            builder.f("token", token)
        }

        val request = builder.b()
        networkLogger?.onRequest(request, requestId)

        try {
            val isGetRequest = request.h() == "GET"
            // 28 days = 2,419,200 seconds.
            val maxStale = TimeUnit.DAYS.toSeconds(28)

            val response = chain.b(request).I0()

            if (isGetRequest) {
                // The server's own cache headers are removed so only the header set below applies.
                response.s("Cache-Control")
                response.s("Pragma")

                // Online: cache briefly; offline: serve cached data up to maxStale
                response.k(
                    "Cache-Control",
                    if (networkConnectivityHelper.isLocationEnabled()) {
                        "public, max-age=${30}"
                    } else {
                        "public, only-if-cached, max-stale=$maxStale"
                    }
                )
            }

            val built = response.c()
            networkLogger?.onResponse(built, requestId)
            return built
        } catch (e: Exception) {
            networkLogger?.onError(e, request, requestId)
            throw e
        }
    }
}

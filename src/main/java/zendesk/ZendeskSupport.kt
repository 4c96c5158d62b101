/*
 * Wraps the Zendesk messaging SDK. initialize must run first, since showMessaging, logoutUser and
 * the login callback all go through Zendesk.instance. loginWithJwt fetches a JWT from the app
 * backend through an asynchronous Retrofit call, and ZendeskLoginCallback passes any usable token
 * on to the Zendesk login. Initialization failures are logged and recorded in Crashlytics, while
 * login, logout and network failures end in empty handlers.
 */
package zendesk

import android.content.Context
import android.util.Log
import app.api.ApiBuilder
import app.util2.getToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import analytics.LogBundleBuilder as RequestLogger
import tech.renlerex.shopx.KoinzApplication
import com.google.gson.JsonObject
import zendesk.android.Zendesk
import zendesk.android.ZendeskUser
import zendesk.logger.Logger
import zendesk.messaging.android.DefaultMessagingFactory

/**
 * Singleton for managing Zendesk Messaging initialization, JWT auth, and logout.
 */
object ZendeskSupport {
    private val TAG = ZendeskSupport::class.simpleName

    fun initialize(context: Context) {
        Zendesk.initialize(
            context,
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2tvaW56aGVscC56ZW5kZXNrLmNvbS9tb2JpbGVfc2RrX2FwaS9zZXR0aW5ncy8wMUdQTjJZSjRLQlFQVFhYRjJGME5ZNDBZSi5qc29uIn0=",
            ::onInitSuccess,
            ::onInitFailure,
            DefaultMessagingFactory(),
        )
        // Turns off the SDK's own logging right after initialization has been started.
        Logger.setLoggable(false)
    }

    /**
     * Returns null instead of throwing when the body is null, has no jwt member, or jwt cannot be
     * read as a string.
     */
    private fun fetchJwt(response: JsonObject?): String? = runCatching { response!!.get("jwt").asString }.getOrNull()

    fun showMessaging(context: Context) {
        Zendesk.instance.messaging.showMessaging(context)
    }

    @JvmStatic
    fun logoutUser() {
        Zendesk.instance.logoutUser(::onLogoutSuccess, ::onLogoutFailure)
    }

    fun loginWithJwt() {
        val call = createApiClient()
        call.enqueue(ZendeskLoginCallback())
    }

    /**
     * Builds a new API client on every call, authenticated with the token stored for the
     * application context; the returned Call has not been executed yet.
     */
    private fun createApiClient(): Call<JsonObject> {
        val context = KoinzApplication.appContext
        val builder =
            ApiBuilder(
                "10.11.3",
                239,
                getToken(context),
                RequestLogger::logRequestDetailsAndHeaders,
            )
        builder.setBaseUrl("https://backend.example/")
        val api = builder.createApi()
        return api.getZendeskJwt()
    }

    private fun onInitSuccess(zendesk: Zendesk) {
        Log.i(TAG, "Initialization successful")
    }

    private fun onInitFailure(e: Throwable) {
        Log.e(TAG, "Initialization failed", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun onLogoutSuccess(result: Unit) {}

    private fun onLogoutFailure(e: Throwable) {}

    private class ZendeskLoginCallback : Callback<JsonObject> {
        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>,
        ) {
            // Any response that is not successful ends the login attempt with no retry and no log.
            if (!response.isSuccessful) return
            val jwt = fetchJwt(response.body())
            // Login is attempted only with a non-null JWT that is not blank.
            if (jwt == null || jwt.isBlank()) return
            Zendesk.instance.loginUser(jwt, ::onLoginSuccess, ::onLoginFailure)
        }

        /**
         * A failed request also ends the login attempt with nothing logged or reported.
         */
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable,
        ) {}

        private fun onLoginSuccess(user: ZendeskUser) {}

        private fun onLoginFailure(e: Throwable) {}
    }
}

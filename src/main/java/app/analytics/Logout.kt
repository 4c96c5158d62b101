/*
 * Signs the user out. logout2 first calls the server logout endpoint; its callback runs the local
 * cleanup in init on success or a 401, and other failures only show a toast. init clears the
 * support-chat user, the session, popups, the app database and shared preferences (restoring a few
 * keys), signs out of Google, resets sync state and restarts at the splash screen in a fresh task.
 * logout runs the local cleanup alone, without the server call.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.AnalyticsParams
import app.api.ApiBuilder
import app.config.FeatureFlags
import app.popup.PopupQueue
import app.session.UserSession
import app.tracking.PaymentMappings
import app.util2.ContextInitializer
import app.util2.getBoolean2
import app.util2.getString2
import app.util2.getToken
import app.util2.putBoolean
import app.util2.putString2
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sync.SyncManager
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.ui.activities.SplashActivity
import zendesk.ZendeskSupport
import analytics.LogBundleBuilder

object Logout: ContextInitializer {

    override fun init(context: Context) {


        // Called with the splash activity itself, init does nothing, so neither cleanup nor
        // restart happens.
        if (context is SplashActivity)
            return


        // Any provider value other than Zendesk resets the Freshchat user instead.
        if (FeatureFlags.currentProvider() == "Zendesk") {
            ZendeskSupport.logoutUser()
        }
        else{
            Freshchat.resetUser(context)
        }


        UserSession.reset()
        UserSession.clear()

        //analytics
        Analytics.getInstance().trackUserProperty(AnalyticsParams.userLogoutParam())

        //Pop up queue for showing the pop ups
        PopupQueue.getInstance().clear()

        clearAppData(context)
        clearRecentSearch()
        signOutGoogle(context, null)
        SyncManager.resetInProgress()
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
        // existing back stack, so Back cannot return to the signed-out user's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun logout(context: Context) = init(context)

    fun logout2(context: Context){

        logoutRemote(context)
    }

    /**
     * The user id, the flag stored under that id and the Old value are read before the preferences
     * file is wiped and written back after, so they survive logout; first open is then forced to
     * false. The cached database instance is cleared before the database file is deleted.
     */
    private fun clearAppData(context: Context) {

        AppDatabase.clearInstance()
        context.applicationContext.deleteDatabase("shopx")
        val userId = getString2(context, "shared", "userid", "").orEmpty()
        val firstLaunch = getBoolean2(context, "shared", userId, false)

        val loginBy = getString2(context,"shared","Old","Old")

        // clear User data
        context.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().clear().apply()

        // set first launch
        putBoolean(context,"shared",userId,firstLaunch)
        putString2(context,"shared","Old",loginBy)
        putBoolean(context,"shared","first open",false)



    }

    class LogoutCallback(private val context: Context):Callback<ResponseBody>{
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            LoadingDialog.dismissLoading()
            Toast.makeText(context,R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
        }

        /**
         * A 401 is handled like success, so the local sign-out still runs when the server rejects
         * the token. Every branch dismisses the loading dialog.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

            if (response.isSuccessful){

                LoadingDialog.dismissLoading()
                // trackLoginSource must run before Logout.init, because init wipes the shared
                // preferences that hold loginFrom.
                trackLoginSource(context)
                Logout.init(context)

            }

            else if (response.code() == 401) {

                LoadingDialog.dismissLoading()
                trackLoginSource(context)
                Logout.init(context)

            }

            else {
                LoadingDialog.dismissLoading()
                Toast.makeText(context,R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * The request is enqueued, not run inline, so the loading dialog stays up until LogoutCallback
     * fires later.
     */
    private fun logoutRemote(context: Context){



        LoadingDialog.showLoading(context)

        ApiBuilder("10.11.3",239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders

        ).createApi().logout().enqueue(LogoutCallback(context))


    }

    private fun trackLoginSource(context: Context){

        // A value absent from channelMap yields null, which is passed to logoutEvent as is.
        val loginBy = getString2(context, "shared", "loginFrom", "")
        val loginByMap = PaymentMappings.channelMap[loginBy]
        val logoutEvent = AnalyticsEvents.logoutEvent(loginByMap)
        Analytics.getInstance().trackEvent(logoutEvent)

    }

    /**
     * With no client given, one is built from the default sign-in options plus the profile scope;
     * the result of the sign-out task is not observed.
     */
    fun signOutGoogle(context: Context, gso: GoogleSignInClient?) {

        // Build a GoogleSignInClient requesting the profile scope when none is given
        var mgSignInClient = gso
        if (mgSignInClient == null) {
            val gso2: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("profile"))
                .build()
            mgSignInClient = GoogleSignIn.getClient(context, gso2)
        }

        mgSignInClient.signOut()


    }


    private fun clearRecentSearch() {

        GlobalScope.launch {
        }

    }


}

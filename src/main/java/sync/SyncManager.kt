/*
 * Sends a customer sync request and hands a successful response to DatabaseSyncer. obtain returns
 * a single shared instance, and the companion's inProgress flag lets only one request run at a
 * time. The flag is set when a call is enqueued. It is cleared on an unsuccessful response, on a
 * network failure, or by DatabaseSyncer through resetInProgress after saving.
 */
package sync

import android.content.Context
import app.analytics.Logout
import app.api.ApiBuilder
import app.push.StatusEvent
import app.sync.SyncPayload
import app.util2.SessionUtils
import deserializers.StoreDeserializer
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject as AnalyticsEventParams
import analytics.LogBundleBuilder
import retrofit2.Response as ApiResponse
import retrofit2.Call
import retrofit2.Callback
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.general.AppDatabase

class SyncManager private constructor() {

    /**
     * Uses the saved token and last_updated_time, falling back to 1 when no sync time has been
     * stored yet.
     */
    fun startSyncFromPrefs(context: Context) {
        val prefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        startSync(
            context,
            prefs.getString("token", null),
            prefs.getLong("last_updated_time", 1))
    }

    fun startSync(context: Context, sessionToken: String?, lastUpdatedTime: Long) {
        requestSync(context, sessionToken, lastUpdatedTime)
    }

    /**
     * While a sync runs, new requests are dropped rather than queued; a null token is sent as an
     * empty string.
     */
    private fun requestSync(context: Context, sessionToken: String?, lastUpdatedTime: Long) {
        if (inProgress) {
            return
        }

        val params = AnalyticsEventParams()
        params.addProperty("last_updated_time", lastUpdatedTime)

        val call = ApiBuilder("10.11.3", 239, SessionUtils.getSessionId(KoinzApplication.appContext),
                LogBundleBuilder::logRequestDetailsAndHeaders)
            .setCustomDeserializers(StoreDeserializer())
            .createApi()
            .syncCustomer(sessionToken.orEmpty(), "10.11.3", true, params)

        enqueueCall(context, call)
    }

    private fun enqueueCall(context: Context, call: Call<SyncPayload>) {
        inProgress = true

        call.enqueue(object : Callback<SyncPayload> {
            override fun onResponse(call: Call<SyncPayload>, response: ApiResponse<SyncPayload>) {
                if (response.isSuccessful) {
                    // inProgress stays true here; DatabaseSyncer clears it once the save is done.
                    val payload = response.body()!!
                    DatabaseSyncer(database!!, payload).sync(context)
                    return
                }

                // A 401 logs the user out before the failure status is posted.
                if (response.code() == 401)
                    Logout.logout(context)

                inProgress = false
                EventBus.getDefault().post(StatusEvent(0))
            }

            override fun onFailure(call: Call<SyncPayload>, t: Throwable) {
                inProgress = false
                EventBus.getDefault().post(StatusEvent(0))
            }
        })
    }

    companion object {
        private var instance: SyncManager? = null
        private var database: AppDatabase? = null
        private var inProgress = false

        /**
         * database is replaced on every call, even when the instance already exists.
         */
        fun obtain(context: Context): SyncManager {
            database = AppDatabase.getInstance(context)
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SyncManager()
                    }
                }
            }
            return instance!!
        }

        fun resetInProgress() {
            inProgress = false
        }
    }
}

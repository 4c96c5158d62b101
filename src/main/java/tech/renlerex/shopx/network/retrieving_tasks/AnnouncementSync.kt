/*
 * Fetches announcements from the server at most once at a time, using three values from the
 * "shared" preferences to skip requests that come too early. A shared taskInProgress flag is set
 * before the request and cleared on failure or an unsuccessful response. On success the flag stays
 * set and the body goes to the caller's listener with a next refresh time. The caller must then
 * call taskInProgressDone, or every later call returns early.
 */
package tech.renlerex.shopx.network.retrieving_tasks

import android.util.Log
import app.api.ApiBuilder
import app.dto.AnnouncementsResponse
import app.util2.CommonUtils
import app.util2.getLong2
import app.util2.getToken
import deserializers.AnnouncementDeserializer
import analytics.LogBundleBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication

object AnnouncementSync {

    /**
     * A shared guard across all callers. It is public, so it can also be reset from outside.
     */
    var taskInProgress = false

    private val TAG = AnnouncementSync::class.simpleName

    fun retrieveAnnouncementsFromServer(successListener: (AnnouncementResult) -> Unit) {
        if (taskInProgress) return

        val refreshRate =
            getLong2(CommonUtils.getAppContext(), "shared", "announcement_refresh_rate", 0)
        val refreshAt =
            getLong2(CommonUtils.getAppContext(), "shared", "announcement_refresh_at", 0)
        val currentTime = System.currentTimeMillis()

        // Skips only when refreshAt is in the future but no more than 2×refreshRate away. With
        // rate 60000 and refreshAt = now+30000 it skips. With refreshAt = now+200000 it fetches
        // anyway. With both stored values at their default 0 it always fetches.
        if (currentTime < refreshAt && (currentTime + (2 * refreshRate)) >= refreshAt) {
            return
        }

        taskInProgress = true
        // This value is sent to getAnnouncements, with 1 used when nothing is stored.
        val syncedAt =
            getLong2(CommonUtils.getAppContext(), "shared", "announcement_synced_at", 1)
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setCustomDeserializers(AnnouncementDeserializer())
            .createApi()
            .getAnnouncements(syncedAt, 2)
            .enqueue(object : Callback<AnnouncementsResponse> {

                override fun onFailure(call: Call<AnnouncementsResponse>, t: Throwable) {
                    //restting taskInProgress to false
                    taskInProgress = false
                }

                override fun onResponse(
                    call: Call<AnnouncementsResponse>,
                    response: Response<AnnouncementsResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        Log.d(TAG, "response success :: " + response.code() + " ::  " + response.body().toString())
                        // Based on the refreshRate read before the request. This object does not
                        // write it back; persisting it is left to the listener.
                        val calculatedRefreshAt = System.currentTimeMillis() + refreshRate
                        successListener.invoke(
                            AnnouncementResult(
                                response.body()!!,
                                calculatedRefreshAt
                            )
                        )
                    } else {
                        //restting taskInProgress to false
                        taskInProgress = false
                    }
                }
            })

    }

    /**
     * Must follow each successful result, because the success path leaves taskInProgress set.
     */
    fun taskInProgressDone() {
        taskInProgress = false
    }

    /**
     * Pairs the response body with the refresh timestamp computed when the response arrived.
     */
    class AnnouncementResult(
        val announcementResponse: AnnouncementsResponse,
        val calculatedRefreshAt: Long
    )

}

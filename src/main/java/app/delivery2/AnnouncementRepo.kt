/*
 * Saves a synced batch of announcements to the database on an IO coroutine and records its refresh
 * timings in the "shared" preferences. It then reports the sync task as done. Reads return the
 * stored announcements as LiveData. The DAO is injected lazily through Koin and resolved at first
 * use. syncAnnouncements returns at once, because its work runs in a fresh, fire-and-forget scope.
 */
package app.delivery2

import android.util.Log
import androidx.lifecycle.LiveData
import app.dao.AnnouncementDao
import app.util2.putLong
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.models.Announcement
import tech.renlerex.shopx.network.retrieving_tasks.AnnouncementSync

class AnnouncementRepo : KoinComponent {

    /**
     * This is resolved on the first access of dao, so Koin must have AnnouncementDao registered
     * before any method here runs.
     */
    private val daoLazy = inject<AnnouncementDao>()
    private val dao get() = daoLazy.value

    internal fun syncAnnouncements(result: AnnouncementSync.AnnouncementResult?) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                if (result != null) {
                    try {
                        val context = KoinzApplication.appContext
                        // A null response or a null announcement list throws here. The catch below
                        // logs it, so none of the three timing keys are written.
                        dao.insertIfAbsent(
                            result.announcementResponse?.announcements!!
                        )

                        putLong(
                            context,
                            "shared",
                            "announcement_refresh_rate",
                            result.announcementResponse.refreshAfter
                        )

                        putLong(
                            context,
                            "shared",
                            "announcement_synced_at",
                            result.announcementResponse.syncedAt
                        )

                        // calculatedRefreshAt comes from the result rather than from the response,
                        // unlike the two values above.
                        putLong(
                            context,
                            "shared",
                            "announcement_refresh_at",
                            result.calculatedRefreshAt
                        )
                    } catch (e: Exception) {
                        Log.d(TAG, e.message.orEmpty())
                    }
                }
                // This runs after a null result or a caught failure as well as after success, so
                // the sync task is marked finished in each of those cases.
                AnnouncementSync.taskInProgressDone()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
    }

    fun getAnnouncements(): LiveData<List<Announcement>> {
        return dao.getAllLive()
    }

    companion object {
        private val TAG = AnnouncementRepo::class.simpleName

    }
}

/*
 * Removes single sync timestamp keys from the "shared" preferences file, the same file name that
 * RecentSearchesStoreImpl uses. Each method opens the file again and deletes one key inside the
 * KTX edit block, which applies asynchronously by default. Removing an absent key changes nothing.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps only the application context, so an activity passed in is not retained.
 */
class SyncTimestampStoreImpl(context: Context) : SyncTimestampStore {

    private val appContext = context.applicationContext

    override fun clearAnnouncementSyncedAt() {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { remove(ANNOUNCEMENT_SYNCED_AT_KEY) }
    }

    override fun clearLastUpdatedTime() {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { remove(LAST_UPDATED_TIME_KEY) }
    }

    override fun clearAnnouncementRefreshAt() {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit { remove(ANNOUNCEMENT_REFRESH_AT_KEY) }
    }

    companion object {
        private const val ANNOUNCEMENT_SYNCED_AT_KEY = "announcement_synced_at"
        private const val ANNOUNCEMENT_REFRESH_AT_KEY = "announcement_refresh_at"
        private const val LAST_UPDATED_TIME_KEY = "last_updated_time"
        private const val PREFS_NAME = "shared"
    }
}

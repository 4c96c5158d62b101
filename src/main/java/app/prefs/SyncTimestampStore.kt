/*
 * Declares clearing of two announcement timestamps and the last-updated time.
 */
package app.prefs

interface SyncTimestampStore {
    fun clearAnnouncementSyncedAt()
    fun clearLastUpdatedTime()
    fun clearAnnouncementRefreshAt()
}

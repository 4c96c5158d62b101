/*
 * Suspending contract for saving and loading locally stored announcements as whole lists.
 */
package app.announcements

import tech.renlerex.shopx.data.database.models.Announcement

interface AnnouncementLocalDataSource {
    suspend fun saveAnnouncements(announcements: List<Announcement>)
    suspend fun getAnnouncements(): List<Announcement>
}

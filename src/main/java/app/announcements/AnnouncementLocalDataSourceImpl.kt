/*
 * Delegates saving and loading of announcements to AnnouncementDao.
 */
package app.announcements

import app.dao.AnnouncementDao
import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementLocalDataSourceImpl(private val announcementsDao: AnnouncementDao) :
    AnnouncementLocalDataSource {
    override suspend fun saveAnnouncements(announcements: List<Announcement>) {
        // Passes the full list in one DAO call with no filtering here, so the DAO decides what
        // happens to existing rows.
        announcementsDao.insertIfAbsent(announcements)
    }

    override suspend fun getAnnouncements(): List<Announcement> {
        return announcementsDao.getAllList()
    }
}

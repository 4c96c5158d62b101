/*
 * Exposes announcements as a Flow of Resource-wrapped lists for callers to collect.
 */
package app.announcements

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Announcement

interface AnnouncementRepository {

    fun observeAnnouncements(): Flow<Resource<List<Announcement>>>

}

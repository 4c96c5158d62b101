/*
 * Suspending contract for fetching the announcements response from the server.
 */
package app.announcements

import app.dto.AnnouncementsResponse

interface AnnouncementRemoteDataSource {
    suspend fun getAnnouncements(): AnnouncementsResponse
}

/*
 * Combines the remote and local announcement sources through BaseRepository.fetchAndCache. It
 * hands that method three blocks: one fetching from the server, one reading the local store and
 * one saving a list locally. fetchAndCache decides the order of these blocks and which Resource
 * states are emitted.
 */
package app.announcements

import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import app.data.BaseRepository
import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.Announcement
import app.util2.EventFlow
import app.util2.LocationChecker

class AnnouncementRepositoryImpl(
    announcementRemoteDataSource: AnnouncementRemoteDataSource,
    announcementLocalDataSource: AnnouncementLocalDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: IoDispatcher
) : BaseRepository(
    networkConnectivityHelper,
    appGeneralEventsBus,
    ioDispatcher
), AnnouncementRepository {
    /**
     * The constructor parameters are kept under shorter names for use inside the blocks below.
     */
    private val remoteDataSource = announcementRemoteDataSource
    private val localDataSource = announcementLocalDataSource

    override fun observeAnnouncements(): Flow<Resource<List<Announcement>>> {
        return fetchAndCache(
            remoteFetchBlock = suspend {
                // Only the announcements list of the response is passed on; the rest of
                // AnnouncementsResponse is dropped.
                remoteDataSource.getAnnouncements().announcements
            },
            localFetchBlock = suspend {
                localDataSource.getAnnouncements()
            },
            localSaveBlock = { list: List<Announcement> ->
                localDataSource.saveAnnouncements(list)
            },
        )
    }
}

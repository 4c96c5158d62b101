/*
 * Handles store follows by running each remote call inside BaseRepository's safeFlow. followStore
 * hands the resulting Resource flow to the caller to collect. disableAutoFollow starts its own
 * flow on ioDispatcher and returns at once. The local data source is stored, but neither method
 * reads it.
 */
package follow

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker as NetworkConnectivityHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.FollowStoreResponse

class FollowRepoImpl(
    followRemoteDataSource: FollowRemoteDataSource,
    followLocalDataSource: FollowLocalDataSource,
    networkConnectivityHelper: NetworkConnectivityHelper,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),
    FollowRepository {

    private val remoteDataSource: FollowRemoteDataSource = followRemoteDataSource
    private val localDataSource: FollowLocalDataSource = followLocalDataSource

    override fun followStore(
        storeId: String,
        followStatus: Boolean
    ): Flow<Resource<FollowStoreResponse>> {
        // The store id and status go straight to the remote source, with nothing cached or changed
        // on the way.
        return safeFlow {
            return@safeFlow remoteDataSource.followStore(
                storeId, followStatus
            )
        }
    }

    /**
     * The Job from launchIn is thrown away, so the caller can neither wait for this request nor
     * cancel it.
     */
    override fun disableAutoFollow(enable: Boolean) {
        // Nothing is returned to the caller, and setAutoFollow yields only Unit.
        // Nobody collects the result, so the call is started here; an error ends up in the flow.
        safeFlow {
            // A new CoroutineScope is built on each call, so the job is not tied to any caller's
            // lifecycle.
            return@safeFlow remoteDataSource.setAutoFollow(enable)
        }.launchIn(CoroutineScope(ioDispatcher))
    }
}

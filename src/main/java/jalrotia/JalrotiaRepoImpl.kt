/*
 * Implements JalrotiaRepository by wrapping each JalrotiaRemoteDataSource call in resourceFlow
 * from BaseRepository, so every operation comes back as a Flow of Resource. The connectivity
 * checker, event bus and dispatcher are passed straight to the BaseRepository constructor.
 */
package jalrotia

import app.data.BaseRepository
import app.data.Resource
import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaSendPointsToUserResponse
import app.util2.ContextHolder
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class JalrotiaRepoImpl(
    private val jalrotiaRemoteDataSource: JalrotiaRemoteDataSource,
    private val jsonUtils: ContextHolder,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher,
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), JalrotiaRepository {

    /**
     * Follows the same pattern as getFriendToBeRemindedList, written as an expression body: the
     * block given to resourceFlow makes a single data-source call.
     */
    override fun sendJalrotiaPointsToFriends(
        storeId: String,
        pointsOperationId: String,
        friendsPhoneNumbers: ArrayList<String>,
        message: String?
    ): Flow<Resource<JalrotiaSendPointsToUserResponse>> = resourceFlow {
        // The arguments are forwarded unchanged and in the order the data source declares them.
        jalrotiaRemoteDataSource.sendJalrotiaPointsToFriends(storeId,pointsOperationId,friendsPhoneNumbers,message)
    }

    override fun getFriendToBeRemindedList(): Flow<Resource<List<JalrotiaReminderFriendsResponse>>> {
        return resourceFlow {
            jalrotiaRemoteDataSource.getFriendToBeRemindedList()
        }
    }
}

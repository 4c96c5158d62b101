/*
 * Declares both jalrotia operations as functions that return a Flow of Resource, so callers
 * collect the send result and the reminder list as streams instead of suspending.
 */
package jalrotia

import app.data.Resource
import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaSendPointsToUserResponse
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

interface JalrotiaRepository {
    fun sendJalrotiaPointsToFriends(
        storeId: String,
        pointsOperationId: String,
        friendsPhoneNumbers: ArrayList<String>,
        message: String?
    ): Flow<Resource<JalrotiaSendPointsToUserResponse>>
    fun getFriendToBeRemindedList(): Flow<Resource<List<JalrotiaReminderFriendsResponse>>>
}

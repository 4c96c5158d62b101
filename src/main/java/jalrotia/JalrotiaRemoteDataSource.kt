package jalrotia

import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaSendPointsToUserResponse
import java.util.ArrayList

/**
 * Remote calls for jalrotia points; each suspends and returns the response object directly.
 */
interface JalrotiaRemoteDataSource {
    suspend fun getFriendToBeRemindedList(): List<JalrotiaReminderFriendsResponse>
    /**
     * The message is optional, so null is passed through as-is.
     */
    suspend fun sendJalrotiaPointsToFriends(
        storeId: String,
        pointsOperationId: String,
        friendsPhoneNumbers: ArrayList<String>,
        message: String?
    ): JalrotiaSendPointsToUserResponse
}

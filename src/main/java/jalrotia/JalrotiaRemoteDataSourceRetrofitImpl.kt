/*
 * Implements JalrotiaRemoteDataSource on top of CustomerApi. Each method runs exactly one API call
 * inside safeApiResult, which it inherits from BaseRemoteDataSource, and returns that result as
 * its own value.
 */
package jalrotia

import app.customer.api.CustomerApi
import app.data.BaseRemoteDataSource
import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaSendPointsToUserResponse
import app.request.SendJalrotiaPointsToFriendsRequest
import java.util.ArrayList

class JalrotiaRemoteDataSourceRetrofitImpl(
    private val api: CustomerApi
) : JalrotiaRemoteDataSource, BaseRemoteDataSource() {

    override suspend fun getFriendToBeRemindedList(): List<JalrotiaReminderFriendsResponse> {
        return safeApiResult {
            // The reminder list comes from the past jalrotia operations call.
            api.getPastJalrotiaOperations()
        }
    }

    override suspend fun sendJalrotiaPointsToFriends(
        storeId: String,
        pointsOperationId: String,
        friendsPhoneNumbers: ArrayList<String>,
        message: String?
    ): JalrotiaSendPointsToUserResponse {
        return safeApiResult {
            // The four arguments are passed by name into one SendJalrotiaPointsToFriendsRequest
            // body. Message stays nullable and goes through as given, and the phone list is handed
            // over as the same ArrayList.
            api.sendJalrotiaPointsToFriends(
                SendJalrotiaPointsToFriendsRequest(
                    storeId = storeId,
                    pointsOperationId = pointsOperationId,
                    friendsPhoneNumbers = friendsPhoneNumbers,
                    message = message
                )
            )
        }
    }
}

/*
 * Sends store points to a list of friends' phone numbers. All arguments go unchanged to the
 * repository, message may be null, and the repository's Flow of Resource is returned as is.
 */
package app.usecase

import app.data.Resource
import app.dto.JalrotiaSendPointsToUserResponse
import kotlinx.coroutines.flow.Flow
import jalrotia.JalrotiaRepository

class StorePointsShareUseCase(private val jalrotiaRepo: JalrotiaRepository) {
    fun shareStorePoints(
        storeId: String,
        pointsOperationId: String,
        friendsPhoneNumbers: ArrayList<String>,
        message: String?
    ): Flow<Resource<JalrotiaSendPointsToUserResponse>> {
        return jalrotiaRepo.sendJalrotiaPointsToFriends(
            storeId,
            pointsOperationId,
            friendsPhoneNumbers,
            message
        )
    }
}

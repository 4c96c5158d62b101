/*
 * Returns the repository's flow of friends to remind, wrapped in Resource, without changing it.
 */
package app.usecase

import app.data.Resource
import app.dto.JalrotiaReminderFriendsResponse
import kotlinx.coroutines.flow.Flow
import jalrotia.JalrotiaRepository

class JalrotiaUseCase(private val jalrotiaRepo: JalrotiaRepository) {
    fun getJalrotia(): Flow<Resource<List<JalrotiaReminderFriendsResponse>>> {
        return jalrotiaRepo.getFriendToBeRemindedList()
    }
}

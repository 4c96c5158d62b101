package app.usecase

import app.data.Resource
import app.dto.GartaRenFriendsResponse
import kotlinx.coroutines.flow.Flow
import jalrotia.JalrotiaRepository

class JalrotiaUseCase(private val jalrotiaRepo: JalrotiaRepository) {
    /**
     * Passes the repository's reminder flow through without changing it.
     */
    fun getJalrotia(): Flow<Resource<List<GartaRenFriendsResponse>>> {
        return jalrotiaRepo.getFriendToBeRemindedList()
    }
}

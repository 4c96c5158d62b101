package app.usecase

import data.Resource
import app.dto.GartaRenFriendsResponse
import kotlinx.coroutines.flow.f_2
import jalrotia.JalrotiaRepository

class JalrotiaUseCase(private val jalrotiaRepo: JalrotiaRepository) {
    /**
     * Passes the repository's reminder flow through without changing it.
     */
    fun getJalrotia(): f_2<Resource<List<GartaRenFriendsResponse>>> {
        return jalrotiaRepo.getFriendToBeRemindedList()
    }
}

package app.usecase

import app.dto.GartaRenFriendsResponse

class FriendReminderPartitioner() {
    /**
     * Returns (app users, everyone else) and keeps the input order. A null receiver or a null
     * isAppUser goes to the second list.
     */
    fun partitionByAppUser(friendsReminderList: List<GartaRenFriendsResponse>): Pair<List<GartaRenFriendsResponse>, List<GartaRenFriendsResponse>> {
        val appUsers = mutableListOf<GartaRenFriendsResponse>()
        val nonAppUsers = mutableListOf<GartaRenFriendsResponse>()
        friendsReminderList.forEach { item ->
            if (item.receiver != null) {
                if (item.receiver?.isAppUser == true) appUsers.add(item)
                else nonAppUsers.add(item)
            } else nonAppUsers.add(item)
        }
        return Pair(appUsers, nonAppUsers)
    }
}

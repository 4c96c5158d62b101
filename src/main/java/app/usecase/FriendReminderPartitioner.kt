/*
 * Splits friend reminders into two lists, keeping the input order. The first holds entries whose
 * receiver is an app user; the second holds everything else, including a null receiver or a null
 * isAppUser.
 */
package app.usecase

import app.dto.JalrotiaReminderFriendsResponse

class FriendReminderPartitioner() {
    fun partitionByAppUser(friendsReminderList: List<JalrotiaReminderFriendsResponse>): Pair<List<JalrotiaReminderFriendsResponse>, List<JalrotiaReminderFriendsResponse>> {
        val appUsers = mutableListOf<JalrotiaReminderFriendsResponse>()
        val nonAppUsers = mutableListOf<JalrotiaReminderFriendsResponse>()
        // For example, [A app user, B null receiver, C isAppUser false] gives ([A], [B, C]).
        friendsReminderList.forEach { item ->
            if (item.receiver != null) {
                if (item.receiver?.isAppUser == true) appUsers.add(item)
                else nonAppUsers.add(item)
            } else nonAppUsers.add(item)
        }
        return Pair(appUsers, nonAppUsers)
    }
}

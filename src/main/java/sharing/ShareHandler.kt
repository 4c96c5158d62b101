/*
 * Receives the text to share and an optional friend, which defaults to null.
 */
package sharing

import app.uimodel.JalrotiaReminderFriendUiModel

interface ShareHandler {

    fun onShare(shareText: String, toFriend: JalrotiaReminderFriendUiModel? = null)
}

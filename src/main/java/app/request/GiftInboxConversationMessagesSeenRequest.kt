/*
 * Gson body whose list of IDs becomes one JSON array under the key message_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class GiftInboxConversationMessagesSeenRequest(
    @SerializedName("message_id")
    val messagesIds: List<String>
) {
    override fun toString(): String {
        return "GiftInboxConversationMessagesSeenRequest(messagesIds=$messagesIds)"
    }
}

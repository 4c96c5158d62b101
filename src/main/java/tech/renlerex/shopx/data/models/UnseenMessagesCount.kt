package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

/**
 * A no-arg class, so the initial 0 remains when the key is missing.
 */
class UnseenMessagesCount {
    @SerializedName("unread_messages_count")
    var numberOfUnseenMessages: Int = 0
}

/*
 * Gson-mapped summary of a store's chat: how many messages are unseen and the latest message.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Store

class ChatSummary(
  var store: Store,
  @SerializedName(value = "number_of_unseen")
  var numberOfUnseenMessages: Int,
  @SerializedName(value = "last_message")
  var lastMessage: ThreadMessage
)

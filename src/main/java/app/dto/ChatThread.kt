/*
 * Holder grouping a list of blocked messages with a customer and a type string, plus a status
 * constant with value 1.
 */
package app.dto

import app.data.BlockedMessage
import tech.renlerex.shopx.data.database.models.Customer

class ChatThread {

    var messages: List<BlockedMessage>? = null
    var customer: Customer? = null
    var type: String? = null

    companion object {

        const val USER_BLOCKED_STATUS = 1
    }
}

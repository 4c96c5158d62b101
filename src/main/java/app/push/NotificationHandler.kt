/*
 * Base for push handlers. It stores an optional JSON payload in data, and handle(context) carries
 * out the action.
 */
package app.push

import android.content.Context
import org.json.JSONObject as JsonObject

abstract class NotificationHandler {

    protected var data: JsonObject? = null

    /**
     * This constructor leaves data null, so subclasses that use it must allow for a null payload.
     */
    constructor()

    constructor(data: JsonObject?) {
        this.data = data
    }

    abstract fun handle(context: Context?)
}

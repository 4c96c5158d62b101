/*
 * Abstract base for handlers built from a JSON payload, which is passed on to
 * NotificationHandler's data field.
 */
package app.push

import org.json.JSONObject as JsonObject

abstract class DataNotificationHandler(data: JsonObject?) : NotificationHandler(data)

package app.push

import app.json.JsonObject

/**
 * Base for handlers built with a payload; it only passes data on to NotificationHandler.
 */
abstract class DataNotificationHandler(data: JsonObject?) : NotificationHandler(data)

/*
 * Serializable callback for a failure message with a resource id, or a status resource.
 */
package app.callbacks

import java.io.Serializable

interface ErrorCallback : Serializable {
    fun onFailure(error: String, errorResource: Int)
    fun onStatus(statusResource: Int)
}

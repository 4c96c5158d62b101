/*
 * Gson request body with one boolean, written to JSON under the key enable_auto_follow.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class DisableAutoFollowRequest(
        @SerializedName("enable_auto_follow")
        val enableAutoFollow: Boolean
) {
    override fun toString(): String {
        return "DisableAutoFollow(enableAutoFollow=$enableAutoFollow)"
    }
}

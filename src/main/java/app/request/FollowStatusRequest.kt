/*
 * Gson body with one boolean, written under the JSON key is_followed.
 */
package app.request

import com.google.gson.annotations.SerializedName

class FollowStatusRequest(
        @SerializedName("is_followed")
        val is_followed: Boolean
)

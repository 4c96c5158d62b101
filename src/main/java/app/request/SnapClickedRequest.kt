/*
 * Gson body carrying a single snap ID under the JSON key snap_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SnapClickedRequest(
    @SerializedName("snap_id")
    val snapId: String
) {
    override fun toString(): String {
        return "SnapClickedRequest(snapId=$snapId)"
    }
}

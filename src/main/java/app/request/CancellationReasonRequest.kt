/*
 * Gson request body that sends a single integer reason id as the JSON field reason_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CancellationReasonRequest (

    @SerializedName("reason_id")
    val reasonsId: Int
)

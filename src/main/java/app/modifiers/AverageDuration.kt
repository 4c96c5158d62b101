/*
 * Holds one store's distance and duration, read from JSON under the Gson field names.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class AverageDuration(
    @SerializedName("store_id")
    val storeId: String,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("duration")
    val duration: Int,
)

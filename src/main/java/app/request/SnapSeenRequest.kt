/*
 * Request body marking a snap as seen; Gson sends its coordinates, city and address under
 * snake_case keys, and each may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SnapSeenRequest (
    @SerializedName("snap_id") val snapId: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("city") val cityName: String?,
    @SerializedName("detailed_address") val detailed: String?,
)

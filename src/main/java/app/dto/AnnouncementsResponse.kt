/*
 * Gson-mapped announcement reply holding the item list plus two long values, refresh_after and
 * synced_at, each zero when absent from the JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementsResponse {

    @SerializedName("items")
    var announcements: List<Announcement>? = null

    @SerializedName("refresh_after")
    var refreshAfter: Long = 0

    @SerializedName("synced_at")
    var syncedAt: Long = 0
}

/*
 * Describes one media item with its timestamps, media and thumbnail URLs, seen state and screen
 * time limit, all mapped from JSON by Gson.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor. Gson can then keep seen as
 * false when the JSON leaves it out.
 */
data class SnapDto (
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("created_at")
        var createdAt: Long? = null,

        @SerializedName("updated_at")
        var updatedAt: Long? = null,

        @SerializedName("media_type")
        var mediaType: String? = null,

        @SerializedName("media_url")
        var mediaUrl: String? = null,

        @SerializedName("media_thumbnail_url")
        var mediaThumbnail: String? = null,

        @SerializedName("seen")
        var seen: Boolean = false,

        @SerializedName("screen_time_limit")
        var screenTimeLimit: Int? = null,
)

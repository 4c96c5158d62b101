package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A data object representing a store item as story.
 */
data class StoreAsStory(
        @SerializedName(value = "store_id")
        var storeId: String,
        @SerializedName(value = "en_name")
        var enName: String? = null,
        @SerializedName(value = "ar_name")
        var arName: String? = null,
        @SerializedName(value = "image")
        var image: String? = null,
        @SerializedName(value = "seen")
        var seen: Boolean? = null,
        @SerializedName(value = "snaps")
        var snaps: List<SnapDto> = emptyList(),
        @SerializedName(value = "is_followed")
        var isFollowed: Boolean,
        @SerializedName(value = "available_actions")
        var availableActions: List<String>? = emptyList(),
        var isFirstItem: Boolean = false
)

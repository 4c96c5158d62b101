/*
 * Describes one section of a dynamically configured entry screen, read from JSON by Gson. Each
 * section has a required key, optional display flags and text, a data URL, optional subsections,
 * and a type and style. The type and style come from two nested enums whose constants are matched
 * by their SerializedName wire strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only key has no default and is non-nullable; every other field defaults to null, so callers must
 * treat an absent flag, list or enum as unset.
 */
data class EntryPointSectionItemDto(
    @SerializedName("key")
    var key: String,
    @SerializedName("has_see_all")
    val hasSeeAll: Boolean? = null,
    @SerializedName("is_paginated")
    val isPaginated: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("data_url")
    val dataUrl: String? = null,

    @SerializedName("icon")
    val iconUrl: String? = null,

    @SerializedName("auto_refresh")
    val autoRefresh: Boolean? = null,
    @SerializedName("additional_subsections")
    val subsections: List<AdditionalSubSectionItemDto>? = null,
    @SerializedName("type")
    val type: SectionType? = null,
    @SerializedName("style")
    var style: SectionStyle? = null

) {
    enum class SectionType {
        @SerializedName("promotional_banner")
        PROMOTIONAL_BANNER,

        @SerializedName("stores_scroll_list")
        SCROLL_LIST,

        @SerializedName("tiles")
        TILES,

        @SerializedName("map_view")
        MAP,

        @SerializedName("divider")
        DIVIDER,

        @SerializedName("filters_with_pagination")
        FILTERS_WITH_PAGINATION,

        @SerializedName("stories_scroll_list")
        STORIES_SCROLL_LIST,

        @SerializedName("refer_and_earn")
        REFER_AND_EARN
    }

    /**
     * Wire strings name width percentages, for example "40_perc_width" maps to
     * PERCENTAGE_WIDTH_40.
     */
    enum class SectionStyle {
        @SerializedName("64_perc_width")
        PERCENTAGE_WIDTH_64,

        @SerializedName("40_perc_width")
        PERCENTAGE_WIDTH_40,

        @SerializedName("32_perc_width")
        PERCENTAGE_WIDTH_32,

        @SerializedName("full_width")
        FULL_WIDTH
    }
}

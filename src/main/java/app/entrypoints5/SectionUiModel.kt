/*
 * Defines a closed set of section UI models, one subclass per section kind, so code that receives
 * a SectionUiModel can branch exhaustively over it with when. Every subclass passes its key and an
 * auto-refresh flag to the base class; the image and divider sections always pass false. The base
 * viewModelKey starts equal to the key passed in but is a var, so callers can reassign it.
 * DividerSectionUiModel.isVisible is also mutable, unlike the other fields.
 */
package app.entrypoints5

import app.dto.EntryPointSectionItemDto

/**
 * UI models for each section type.
 */
sealed class SectionUiModel(
    open val key: String,
    private val hasAutoRefresh: Boolean,
    var viewModelKey: String = key
) {
    /**
     * Tile group section
     */
    data class TilesSectionUiModel(
        override val key: String,
        val tiles: List<TileItemUiModel>,
        val hasAutoRefresh: Boolean
    ) : SectionUiModel(key, hasAutoRefresh)

    /**
     * Scroll list section
     */
    data class ScrollListSectionUiModel(
        override val key: String,
        val header: SectionHeaderUiModel,
        val style: EntryPointSectionItemDto.SectionStyle,
        val dataUrl: String,
        val hasAutoRefresh: Boolean
    ) : SectionUiModel(key, hasAutoRefresh) {
        /**
         * Declares no members itself, but gives the type a Companion to which extension functions
         * can be attached as static-style calls such as ScrollListSectionUiModel.someFactory().
         */
        companion object
    }

    /**
     * Image section
     */
    class ImageSectionUiModel(
        override val key: String,
        val image: String
    ) : SectionUiModel(key, false)

    /**
     * Promotional widget section
     */
    data class PromotionalSectionUiModel(
        override val key: String,
        val hasAutoRefresh: Boolean
    ) : SectionUiModel(key, hasAutoRefresh)

    /**
     * Divider section
     */
    data class DividerSectionUiModel(
        override val key: String,
        var isVisible: Boolean = true
    ) : SectionUiModel(key, false)

    /**
     * Filters with pagination section
     */
    data class FiltersWithPaginationSectionUiModel(
        override val key: String,
        val header: SectionHeaderUiModel,
        val hasAutoRefresh: Boolean
    ) : SectionUiModel(key, hasAutoRefresh)

    /**
     * Stories section
     */
    data class StoriesSectionUiModel(
        override val key: String,
        val title: String,
        val dataUrl: String,
        val hasAutoRefresh: Boolean
    ) : SectionUiModel(key, hasAutoRefresh)

    /**
     * Refer & earn section
     */
    data class ReferAndEarnSectionUiModel(
        override val key: String,
        val title: String,
        val hasAutoRefresh: Boolean,
        val iconUrl: String?
    ) : SectionUiModel(key, hasAutoRefresh)
}

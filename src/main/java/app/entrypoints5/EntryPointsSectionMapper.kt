/*
 * Turns the section items received for one order type into the section UI models the screen shows.
 * mapSections drops a leading divider, filters out sections with a null type and scroll lists that
 * lack a style or dataUrl, and hands each remaining item to the converter for its type. It then
 * stamps each model's viewModelKey with the order type label and the section key. Scroll list and
 * filters-with-pagination sections both build their header through toSectionHeader, and every
 * converter turns a missing autoRefresh into false.
 */
package app.entrypoints5

import app.analytics.UiText
import app.dto.EntryPointSectionItemDto
import order.FulfillmentType

class EntryPointsSectionMapper {

    /**
     * Each subsection becomes one tile, with an empty image when none is sent, a weight of 0f when
     * widthWeight is missing, and a title only when text is present; null subsections give an
     * empty tile list.
     */
    private fun toTiles(item: EntryPointSectionItemDto): SectionUiModel.TilesSectionUiModel {
        val subsections = item.subsections?.map {
            TileItemUiModel(
                it.key,
                image = it.image.orEmpty(),
                title = it.title?.let { text -> UiText.DynamicText(text) },
                weight = it.widthWeight ?: 0f,
                dataUrl = it.dataUrl
            )
        } ?: emptyList()
        return SectionUiModel.TilesSectionUiModel(
            item.key,
            subsections,
            hasAutoRefresh = item.autoRefresh ?: false
        )
    }

    /**
     * Only the first subsection's image is used, and it is an empty string when there are no
     * subsections.
     */
    private fun toMap(item: EntryPointSectionItemDto): SectionUiModel.ImageSectionUiModel {
        return SectionUiModel.ImageSectionUiModel(item.key, image = item.subsections?.firstOrNull()?.image.orEmpty())
    }

    private fun toDivider(item: EntryPointSectionItemDto): SectionUiModel.DividerSectionUiModel {
        return SectionUiModel.DividerSectionUiModel(item.key)
    }

    fun toPromotionalBanner(dto: EntryPointSectionItemDto): SectionUiModel.PromotionalSectionUiModel {
        return SectionUiModel.PromotionalSectionUiModel(dto.key, hasAutoRefresh = dto.autoRefresh ?: false)
    }

    fun toSectionHeader(dto: EntryPointSectionItemDto): SectionHeaderUiModel {
        return SectionHeaderUiModel(
            dto.hasSeeAll ?: false,
            dto.title?.let { UiText.DynamicText(it) },
            dto.description?.let { UiText.DynamicText(it) },
            dto.iconUrl
        )
    }

    /**
     * The method is public, so a caller outside mapSections must make sure style and dataUrl are
     * non-null before calling it.
     */
    fun toScrollList(dto: EntryPointSectionItemDto): SectionUiModel.ScrollListSectionUiModel {
        return SectionUiModel.ScrollListSectionUiModel(
            dto.key,
            toSectionHeader(dto),
            dto.style!!,
            dto.dataUrl!!,
            hasAutoRefresh = dto.autoRefresh ?: false
        )
    }

    private fun toFiltersWithPagination(item: EntryPointSectionItemDto): SectionUiModel.FiltersWithPaginationSectionUiModel {
        return SectionUiModel.FiltersWithPaginationSectionUiModel(
            item.key,
            toSectionHeader(item),
            hasAutoRefresh = item.autoRefresh ?: false
        )
    }

    /**
     * A default title and an empty dataUrl stand in for missing values.
     */
    private fun toStoriesScrollList(item: EntryPointSectionItemDto): SectionUiModel.StoriesSectionUiModel {
        return SectionUiModel.StoriesSectionUiModel(
            item.key,
            item.title ?: "Stories from Restaurants",
            item.dataUrl ?: "",
            item.autoRefresh ?: false
        )
    }

    /**
     * A default title is used when none is sent, and iconUrl passes through even when null.
     */
    private fun toReferAndEarn(item: EntryPointSectionItemDto): SectionUiModel.ReferAndEarnSectionUiModel {
        return SectionUiModel.ReferAndEarnSectionUiModel(
            item.key,
            item.title ?: "Stories from Restaurants",
            item.autoRefresh ?: false,
            item.iconUrl
        )
    }

    /**
     * A label "delivery" with key "banner1" gives "delivery_banner1", so the same section key
     * stays distinct across order types.
     */
    private fun toSectionKey(selectedOrderType: FulfillmentType,key: String) = "${selectedOrderType.label}_$key"

    fun mapSections(
        orderType: FulfillmentType,
        list: MutableList<EntryPointSectionItemDto>
    ): List<SectionUiModel> {
        // The list must hold at least one item, since list[0] is read before any check. Only one
        // leading divider is removed, and the removal changes the caller's list.
        if(list[0].type == EntryPointSectionItemDto.SectionType.DIVIDER){
            list.removeAt(0)
        }
        // Sections with a null type are dropped, and so are scroll lists without a style or dataUrl,
        // which is what toScrollList's style!! and dataUrl!! rely on.
        return list
            .filter { it.type != null && (it.type!=EntryPointSectionItemDto.SectionType.SCROLL_LIST || (it.style!=null && it.dataUrl!=null)) }
            .map {
                // The non-null assertion relies on the filter above having dropped null types.
                // Because the when covers each SectionType, a new section type needs its own
                // branch here.
                val model = when (it.type!!) {
                    EntryPointSectionItemDto.SectionType.PROMOTIONAL_BANNER -> toPromotionalBanner(it)
                    EntryPointSectionItemDto.SectionType.DIVIDER -> toDivider(it)
                    EntryPointSectionItemDto.SectionType.MAP -> toMap(it)
                    EntryPointSectionItemDto.SectionType.TILES -> toTiles(it)
                    EntryPointSectionItemDto.SectionType.SCROLL_LIST -> toScrollList(it)
                    EntryPointSectionItemDto.SectionType.FILTERS_WITH_PAGINATION -> toFiltersWithPagination(it)
                    EntryPointSectionItemDto.SectionType.STORIES_SCROLL_LIST -> toStoriesScrollList(it)
                    EntryPointSectionItemDto.SectionType.REFER_AND_EARN -> toReferAndEarn(it)
                }
                // viewModelKey is assigned after construction, so each converter leaves it unset.
                model.viewModelKey = toSectionKey(orderType,model.key)
                model
            }
    }

    companion object{

    }
}

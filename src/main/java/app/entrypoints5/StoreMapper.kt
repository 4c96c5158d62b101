/*
 * Converts store, promotion, filter and story DTOs from the entry-points and eligible-stores
 * responses into UI models, wrapping display strings in UiText so resources and plurals resolve
 * later. The public map functions call the private helpers for distance, prep time, tags,
 * promotions, branches and snaps. Nullable DTO fields are replaced with empty strings, zero, false
 * or an empty list, so the UI models receive non-null values wherever a default is given. The
 * class keeps no state, so one instance can be reused for every call.
 */
package app.entrypoints5

import app.analytics.UiText.DynamicText
import app.analytics.UiText.QuantityText
import app.analytics.UiText.ResourceText
import app.analytics.UiText
import app.dto.EntryPointsFiltersDataResponse
import app.dto.SnapDto
import app.dto.StoreAsStory
import app.dto.StoreSearchDto
import app.entrypoints.FilterItemUiModel
import app.model.FollowStatus
import app.model.PromoUiModel
import app.model.StoreBranchUiModel
import app.model.StoreUiModel
import app.promotion.EntryPointsStoreDto
import app.promotion.Promotion
import app.promotion.StoreBranch
import app.stories.model.SnapUiModel
import app.stories.model.StoreUiModel as StoreHeaderUiModel
import app.stories.model.StoryUiModel
import app.util2.selectLocalizedText
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.EligibleStoresResponse
import java.math.RoundingMode

class StoreMapper {
    /**
     * Distances of 1000 or more are shown in km, rounded up to one decimal: 1234 becomes 1.234,
     * then 1.3, shown as "1.3". Smaller values are truncated to whole metres: 999.9 becomes "999".
     * A null distance gives empty text.
     */
    private fun formatDistance(distance: Double?): UiText {
        return if (distance == null) {
            DynamicText("")
        } else if (distance >= 1000) {
            val distanceInKm = (distance / 1000).toBigDecimal().setScale(1, RoundingMode.UP)
            ResourceText(R.string.distance_store_km, listOf(distanceInKm.toDouble().toString()))
        } else {
            ResourceText(R.string.distance_store_meters, listOf(distance?.toInt().toString()))
        }
    }

    /**
     * Chooses the prep-time text by which bounds are present. With both bounds, the range plural
     * is used with max as the quantity, so min=10 and max=20 gives args [10, 20] at quantity 20.
     * With neither, time is used alone. With one bound, that value fills both args: max=20 and
     * min=null gives quantity 20 and args [20, 20].
     */
    private fun pickupPrepText(time: Int, pickupPrepMax: Int?, pickupPrepMin: Int?): UiText {
        return if(pickupPrepMax != null && pickupPrepMin != null)
            QuantityText(
                R.plurals.ready_in_placeholders,
                pickupPrepMax,
                listOf(pickupPrepMin, pickupPrepMax)
            )
        else if(pickupPrepMax == null && pickupPrepMin == null){
            QuantityText(
                R.plurals.ready_in_single_placeholder,
                time,
                listOf(time)
            )
        }else{
            QuantityText(
                R.plurals.ready_in_single_placeholder,
                pickupPrepMax ?: pickupPrepMin ?: 0,
                listOf(
                    pickupPrepMin ?: pickupPrepMax ?: 0,
                    pickupPrepMax ?: pickupPrepMin ?: 0
                )
            )
        }
    }

    /**
     * A null tag list maps to an empty list, not null.
     */
    private fun mapTags(tags: List<String>?): List<UiText> = tags?.map { DynamicText(it) } ?: listOf()

    /**
     * Returns null when there is no promotion. Only type gets a fallback here; title and promoCode
     * are passed through as they are.
     */
    private fun mapPromotion(promotion: Promotion?): PromoUiModel? {
        return promotion?.let {
            PromoUiModel(
                id = it.id,
                title = DynamicText(it.title),
                type = it.type ?: "",
                promoCode = DynamicText(it.promoCode)
            )
        }
    }

    /**
     * The eligible-stores promotion has more nullable fields, so title, type and promoCode all
     * fall back to an empty string.
     */
    private fun mapStorePromotion(promotion: EligibleStoresResponse.Store.Promotion?): PromoUiModel? {
        return promotion?.let {
            PromoUiModel(
                id = it.id,
                title = DynamicText(it.title ?: ""),
                type = it.type ?: "",
                promoCode = DynamicText(it.promoCode ?: "")
            )
        }
    }

    private fun mapSnap(
        dto: SnapDto,
        storeId: String,
        storeEnName: String,
        storeArName: String,
        storeLogo: String,
        isFollowed: Boolean,
        isFollowable: Boolean,
        isOrderAvailable: Boolean
    ): SnapUiModel {
        // Store-level values are passed in by the caller, so each snap repeats its store's name,
        // logo and action flags. A snap is a video only when mediaType is exactly "video".
        return SnapUiModel(
            id = dto.id ?: "",
            storeId = storeId,
            storeLogo = storeLogo,
            storeEnName = storeEnName,
            storeArName = storeArName,
            isVideo = dto.mediaType == "video",
            mediaUrl = dto.mediaUrl ?: "",
            seen = dto.seen,
            screenTimeLimit = dto.screenTimeLimit?.let { it.toInt() * 1000L } ?: 0L,
            isFollowed = isFollowed,
            isFollowable = isFollowable,
            isOrderAvailable = isOrderAvailable,
            updatedAt = formatTimeAgo(dto.updatedAt)
        )
    }

    private fun mapBranch(branch: StoreBranch): StoreBranchUiModel {
        return StoreBranchUiModel(
            id = branch.id,
            workingStatus = branch.workingStatus
        )
    }

    /**
     * Both timestamps are divided by 1000, so updatedAt must use the same unit as
     * currentTimeMillis. Under one hour the result is whole minutes: 0.5h gives "30m". Over 24
     * hours it is whole days: 50h gives "2d". Otherwise it is whole hours, so 1.5h gives "1h" and
     * exactly 24h gives "24h". A future timestamp gives a negative difference, which lands in the
     * minutes branch. Null gives "0m".
     */
    private fun formatTimeAgo(updatedAt: Long?): String {
        return updatedAt?.let {
            val hoursDiff = (System.currentTimeMillis().toDouble() / 1000 - (it.toDouble() / 1000)) / 3600
            when {
                hoursDiff < 1 -> "${(hoursDiff * 60).toInt()}m"
                hoursDiff > 24 -> "${(hoursDiff / 24).toInt()}d"
                else -> "${hoursDiff.toInt()}h"
            }
        } ?: "0m"
    }

    /**
     * Copies each filter one to one, wrapping only the title in UiText.
     */
    fun mapFilters(filtersDto: EntryPointsFiltersDataResponse): List<FilterItemUiModel> {
        return filtersDto.filters.map {
            FilterItemUiModel(
                title = DynamicText(it.title),
                image = it.image,
                dataUrl = it.dataUrl,
                isSelected = it.isSelected,
                key = it.key
            )
        }
    }

    /**
     * If selectLocalizedText returns null, the store name becomes an empty string.
     */
    fun mapStoreHeader(dto: StoreSearchDto): StoreHeaderUiModel =
        StoreHeaderUiModel(
            storeId = dto.id,
            storeName = selectLocalizedText(dto.enName, dto.arName) ?: "",
            storeLogo = dto.storeImage ?: ""
        )

    /**
     * Uses only the single time value for the ready-in text and ignores minTime and maxTime.
     * mapEntryPointWithTime is the variant that uses them.
     */
    fun mapEntryPoint(entryPointsStoreDto: EntryPointsStoreDto) : StoreUiModel {
        return StoreUiModel(
        id = entryPointsStoreDto.id,
        name = DynamicText(entryPointsStoreDto.name),
        imageUrl = entryPointsStoreDto.image,
        logoUrl = entryPointsStoreDto.logo,
        imageBackgroundColor = entryPointsStoreDto.imageBackgroundColor,
        promo = mapPromotion(entryPointsStoreDto.promotion),
        time = QuantityText(
        R.plurals.ready_in_single_placeholder,
        entryPointsStoreDto.time,
        listOf(entryPointsStoreDto.time)
    ),
        followersCount = entryPointsStoreDto.followersCount,
        nearestBranch = mapBranch(entryPointsStoreDto.nearestBranch),
        tags = mapTags(entryPointsStoreDto.tags),
        followStatus = if (entryPointsStoreDto.isFollowed) FollowStatus.FOLLOWING else FollowStatus.NOT_FOLLOWING,
        deliveryFees = entryPointsStoreDto.deliveryFees?.let { DynamicText(it) },
        distanse = formatDistance(entryPointsStoreDto.distance?.toDouble())
        )
    }

    /**
     * Eligible-stores entries have no branch, follow state, fees or distance. The model gets a
     * null branch, NOT_FOLLOWING and null fees, and no distance is passed. A missing time becomes
     * 0 in the within-minutes plural.
     */
    fun mapStoreSummary(dto: EligibleStoresResponse.Store): StoreUiModel =
        StoreUiModel(
            id = dto.id ?: "",
            name = DynamicText(dto.name.orEmpty()),
            imageUrl = dto.image ?: "",
            logoUrl = dto.logo ?: "",
            imageBackgroundColor = dto.backgroundColor?: "",
            promo = mapStorePromotion(dto.promotion),
            time = QuantityText(
                R.plurals.within_s_min,
                dto.time ?: 0,
                listOf(dto.time ?: 0)
            ),
            followersCount = dto.followersCount ?: 0,
            nearestBranch = null,
            tags = mapTags(dto.tags),
            followStatus = FollowStatus.NOT_FOLLOWING,
            deliveryFees = null
        )

    /**
     * Same as mapEntryPoint, except the time text comes from pickupPrepText, so the min/max range
     * is shown when the DTO has one.
     */
    fun mapEntryPointWithTime(entryPointsStoreDto: EntryPointsStoreDto) : StoreUiModel {
        return StoreUiModel(
            id = entryPointsStoreDto.id,
            name = DynamicText(entryPointsStoreDto.name),
            imageUrl = entryPointsStoreDto.image,
            logoUrl = entryPointsStoreDto.logo,
            imageBackgroundColor = entryPointsStoreDto.imageBackgroundColor,
            promo = mapPromotion(entryPointsStoreDto.promotion),
            time = pickupPrepText(
                entryPointsStoreDto.time,
                entryPointsStoreDto.maxTime,
                entryPointsStoreDto.minTime
            ),
            followersCount = entryPointsStoreDto.followersCount,
            nearestBranch = mapBranch(entryPointsStoreDto.nearestBranch),
            tags = mapTags(entryPointsStoreDto.tags),
            followStatus = if (entryPointsStoreDto.isFollowed) FollowStatus.FOLLOWING else FollowStatus.NOT_FOLLOWING,
            deliveryFees = entryPointsStoreDto.deliveryFees?.let { DynamicText(it) },
            distanse = formatDistance(entryPointsStoreDto.distance?.toDouble())
        )
    }

    /**
     * A null list maps to an empty list. Each item goes through mapEntryPoint, so the min/max prep
     * range is not used here.
     */
    fun mapEntryPoints(entryPointsStoreDtoList: List<EntryPointsStoreDto>?): List<StoreUiModel> {
        return entryPointsStoreDtoList.orEmpty().map(::mapEntryPoint)
    }

    /**
     * The cover thumbnail is taken from the first unseen snap. If there is no unseen snap, or its
     * thumbnail is null, the first snap's thumbnail is used. This requires snaps to be non-empty,
     * since snaps[0] throws on an empty list.
     */
    fun mapStoreStories(dto: StoreAsStory): StoryUiModel {
        val mediaThumbnail = dto.snaps.firstOrNull { !it.seen }?.mediaThumbnail
            ?: dto.snaps[0].mediaThumbnail

        return StoryUiModel(
            storeId = dto.storeId,
            storeName = selectLocalizedText(dto.enName, dto.arName) ?: "",
            storeEnName = dto.enName ?: "",
            storeArName = dto.arName ?: "",
            storeImage = dto.image ?: "",
            seen = dto.seen ?: false,
            lastStoryPointIndex = 0,
            snaps = dto.snaps.map { dtoSnap ->
                mapSnap(
                    dto = dtoSnap,
                    dto.storeId,
                    dto.enName.orEmpty(),
                    dto.arName.orEmpty(),
                    dto.image.orEmpty(),
                    dto.isFollowed,
                    isFollowable = dto.availableActions?.contains("follow_action") ?: false,
                    isOrderAvailable = dto.availableActions?.contains("order_action") ?: false
                )
            },
            isFirstItem = dto.isFirstItem,
            storeThumbnail = mediaThumbnail ?: "",
            isOrderAvailable = dto.availableActions?.contains("order_action") ?: false
        )
    }

    companion object
}

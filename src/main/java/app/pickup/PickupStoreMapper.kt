/*
 * Turns one pickup store record into a list-item UI model. mapStore reads the nearest branch for
 * open status, prep time and position. It hands labels, coordinates and marker bitmaps to the
 * injected MarkerFactory, and uses the helpers below for the section, points badge, background
 * colour and cover saturation. mapStoreWithoutAddress follows the same path with no address and no
 * marker.
 */
package app.pickup

import android.util.DisplayMetrics
import app.analytics.ColorSpec
import app.analytics.MarkerFactory
import app.analytics.StoreMapHelper
import app.analytics.UiText
import app.modifiers.PickUpStoreItem

class PickupStoreMapper(
    private val pickUpStoreMapperUtils: MarkerFactory
) {
    fun mapStore(dto: PickUpStoreItem, address: String?, displayMetrics: DisplayMetrics?): HomeListUiModel.ItemUiModel {
        val name = UiText.LocalizedText(dto.enName.orEmpty(), dto.arName.orEmpty())
        val tags = pickUpStoreMapperUtils.buildTagsLabel(dto.storeTags)

        val branch = dto.nearestBranch
        // A store with no nearest branch is treated as open, so it gets full cover saturation and
        // the open marker style.
        val isOpened = branch?.workingStatus ?: PickUpStoreItem.StoreStatus.OPENED

        val branchTxt =
            pickUpStoreMapperUtils.buildBranchLabel(
                isOpened == PickUpStoreItem.StoreStatus.OPENED,
                dto.promotion
            )

        // Open gives 1 and closed gives 0; the value is passed on as coverFilterColorSaturation,
        // not used as a marker alpha.
        val markerAlpha = markerAlpha(isOpened == PickUpStoreItem.StoreStatus.OPENED)


        val prepTxt = pickUpStoreMapperUtils.buildPickupPrepLabel(branch?.pickupPrepMax, branch?.pickupPrepMin)


        // listingType must be non-null: this !! and the two below throw NullPointerException for a
        // record without one.
        val rightText = createPointsBadge(dto.listingType!!, dto.points)

        val backgroundColor = toBackground(dto.backgroundColor)
       val latLng = pickUpStoreMapperUtils.toLatLng(branch?.lat, branch?.lng)
       val listingSpec = createListing(dto.listingType!!, address)
        val isCoffeeStore = dto.isCoffee ?: false
        // The marker shows its promo state exactly when a branch label was produced; with no
        // displayMetrics the icon is null.
        val bitmap =createMarkerIcon(displayMetrics, pickUpStoreMapperUtils.createMarkerOptions(
            name = null,
            isCoffee = isCoffeeStore,
            hasGift = false,
            isBranchOpened = isOpened == PickUpStoreItem.StoreStatus.OPENED,
            hasPromo = branchTxt != null,
            isClicked = false,
        ))
        // A missing opening time becomes "00:00", a missing follower count becomes -1 and a
        // missing follow flag becomes false.
        return HomeListUiModel.ItemUiModel(
            id = dto.id,
            name = name,
            tags = tags,
            pointsText = rightText,
            additionalInfoText = prepTxt,
            promotionText = branchTxt,
            coverImage = dto.coverImage ?: "",
            backgroundColorPlaceholder = backgroundColor,
            coverFilterColorSaturation = markerAlpha,
            listingType = dto.listingType!!,
            latLng = latLng,
            isCoffeeStore = isCoffeeStore,
            workStatus = isOpened,
            section = listingSpec,
            markerIcon = bitmap,
            openingTime = branch?.openingTime ?: "00:00",
            followersCount = dto.followersCount ?: -1,
            isFollowed = dto.isFollowed ?: false
        )
    }

    /**
     * Yields an empty nearby address name and a null marker icon.
     */
    fun mapStoreWithoutAddress(dto: PickUpStoreItem): HomeListUiModel.ItemUiModel {
        return mapStore(dto, null, null)
    }

    fun createListing( listingType: PickUpStoreItem.ListingType, nearByAddress:String?): HomeListUiModel {
        return when (listingType) {
            PickUpStoreItem.ListingType.FAVOURITE-> HomeListUiModel.FavSectionUiModel()
            PickUpStoreItem.ListingType.FOLLOWED-> HomeListUiModel.FollowedSectionUiModel()
            // A null address becomes an empty name.
            PickUpStoreItem.ListingType.NEARBY -> HomeListUiModel.NearbySectionUiModel(addressName = nearByAddress.orEmpty())
            PickUpStoreItem.ListingType.FARAWAY-> HomeListUiModel.FarawaySectionUiModel()
        }

    }

    /**
     * Returns null when displayMetrics is null, so no bitmap is created.
     */
    fun createMarkerIcon(displayMetrics: DisplayMetrics?, markerOptions: StoreMapHelper.StoreMarkerOptions) =
        displayMetrics?.let { displayMetrics ->
                pickUpStoreMapperUtils.getMarkerBitmap(
                    markerOptions,
                    displayMetrics
                )

        }


    /**
     * Only favourite listings get a badge; e.g. FAVOURITE with null points shows 0, while NEARBY
     * with 50 points shows nothing.
     */
    fun createPointsBadge(listingType: PickUpStoreItem.ListingType, points: Int?): UiText? {
        return if (listingType == PickUpStoreItem.ListingType.FAVOURITE)
            UiText.PointsAcronymText(points ?: 0)
           else null
    }

    /**
     * A null or empty colour string falls back to opaque black (0xFF000000); any other string is
     * passed through as hex without checking.
     */
    fun toBackground(backgroundColor: String?): ColorSpec =
        if (backgroundColor.isNullOrEmpty()) ColorSpec.IntColor(0xFF000000.toInt()) else ColorSpec.HexColor(backgroundColor)

    fun markerAlpha(isBranchOpened: Boolean): Float =
        if (isBranchOpened) 1f else 0f
}

/*
 * Turns store, branch and category data into map-ready UI models. createBranchItem is the main
 * path: it derives the gift, opening-time, promotion and name texts, and treats a missing working
 * status as opened. It then builds marker options from those results and renders a normal and a
 * clicked bitmap through the MarkerFactory. The other public helpers each compute one piece and
 * can also be called on their own. createFilterItem and createAllFilter produce the filter chips,
 * and createFilterItem joins a fixed base address with each image path.
 */
package pickupmap.presentation

import android.app.Application
import android.graphics.Bitmap
import android.util.DisplayMetrics
import app.analytics.AppUtils
import app.analytics.MarkerFactory
import app.analytics.StoreMapHelper
import app.analytics.UiText
import app.analytics.ColorSpec
import app.analytics.DrawableSource
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupStoreBranch
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.StoreCategory

class PickupMapMapper(private val context: Application, private val pickUpStoreMapperUtils: MarkerFactory) {

    fun createPointsText(isBranchOpened: Boolean, points: Int?): UiText? {
        // Shows points only for an open branch with a positive balance. For example, an open
        // branch with 0 points and a closed branch with 120 points both give null.
        return if (isBranchOpened && points != null && points > 0) UiText.PointsAcronymText( points) else null
    }

    fun createGiftModel(hasGift: Boolean, pointsToUnlock: Int?): PickupMapBranchItemUiModel.GiftModel? {

        // hasGift wins over pointsToUnlock, so with hasGift true the unlock text is chosen even
        // when points remain. With hasGift false and pointsToUnlock 50, the text gets 50 plus its
        // acronym word; otherwise all three values are null.
        val (giftText, giftTextColor, bgDrawable) = when {
            hasGift -> Triple(
                UiText.ResourceText( R.string.unlock_gift),
                ColorSpec.ResourceColor(R.color.success_a),
                DrawableSource.ResourceDrawable(R.drawable.ic_gift_green)
            )
            (pointsToUnlock != null && pointsToUnlock > 0) -> Triple(
                UiText.ResourceText( R.string.next_gift_after, listOf(pointsToUnlock, getPointsToUnlockText(pointsToUnlock))),
                ColorSpec.ResourceColor(R.color.secondary_a),
                DrawableSource.ResourceDrawable(R.drawable.ic_gift_purple)
            )
            else -> Triple(null, null, null)
        }

        // Each branch of the when sets all three values together, so color and drawable are
        // non-null whenever giftText is.
        return if (giftText != null) {
            PickupMapBranchItemUiModel.GiftModel(
                giftText = giftText,
                giftTextColor = giftTextColor!!,
                giftImageRes = bgDrawable!!
            )
        } else {
            null
        }
    }

    fun createClickedMarkerBitmap(markerOptions: StoreMapHelper.StoreMarkerOptions, displayMetrics: DisplayMetrics): Bitmap {
        // Uses the same options with isMarkerClicked forced to true, so the two bitmaps differ
        // only in that flag.
        return pickUpStoreMapperUtils.getMarkerBitmap(markerOptions.copy(isMarkerClicked = true), displayMetrics)
    }

    fun createNormalMarkerBitmap(markerOptions: StoreMapHelper.StoreMarkerOptions, displayMetrics: DisplayMetrics): Bitmap {
        return pickUpStoreMapperUtils.getMarkerBitmap(markerOptions, displayMetrics)
    }

    fun getPointsToUnlockText(pointsToUnlock: Int): String {
        return AppUtils.pointsAcronymWord(context, pointsToUnlock)
    }
    fun createBranchItem(store: PickUpStoreItem, branch: PickupStoreBranch, displayMetrics: DisplayMetrics): PickupMapBranchItemUiModel {

        val gift = createGiftModel(store.hasGift ?: false, store.pointsToUnlock)
        val openingTime = createOpeningTimeText(branch.openingTime)
        val storeImageUrl = pickUpStoreMapperUtils.buildStoreImageUrl(store)
        // Elvis binds tighter than ==, so this reads as (workingStatus ?: OPENED) == OPENED. A
        // null status counts as opened, and any status other than OPENED counts as closed.
        val isBranchOpened = branch.workingStatus ?: PickUpStoreItem.StoreStatus.OPENED == PickUpStoreItem.StoreStatus.OPENED
        val promotionText = pickUpStoreMapperUtils.buildBranchLabel(isBranchOpened, store.promotion)
        val storeName = UiText.LocalizedText( store.enName ?: "", store.arName ?: "")
        val markerOptions = pickUpStoreMapperUtils.createMarkerOptions(       storeName,
            store.isCoffee, gift != null, isBranchOpened, promotionText != null, false)

        // Both bitmaps are rendered here, once each per branch, and stored on the item.
        val normalMarkerBitmap = createNormalMarkerBitmap(markerOptions, displayMetrics)
        val clickedMarkerBitmap = createClickedMarkerBitmap(markerOptions, displayMetrics)

        return PickupMapBranchItemUiModel(
            id = branch.id,
            storeId = store.id,
            storeName = storeName,
            tags = pickUpStoreMapperUtils.buildTagsLabel(store.storeTags),
            pointsText = createPointsText(isBranchOpened, store.points),
            branchName = UiText.LocalizedText(branch.enName ?: "", branch.arName ?: ""),
            readyTime =  pickUpStoreMapperUtils.buildPickupPrepLabel(branch.pickupPrepMax, branch.pickupPrepMin),
            openingTime = openingTime,
            storeImageUrl = storeImageUrl,
            workState = branch.workingStatus ?: PickUpStoreItem.StoreStatus.OPENED,
            latLng = pickUpStoreMapperUtils.toLatLng(branch.lat, branch.lng),
            isCoffeeStore = store.isCoffee ?: false,
            gift = gift,
            clickedMarkerBitmap = clickedMarkerBitmap,
            normalMarkerBitmap = normalMarkerBitmap,
            promotionText = promotionText
        )
    }

    fun createOpeningTimeText(openingTime: String?): UiText{
        // Always yields a text, even for a null time; how a null time is formatted is left to
        // AppUtils.formatOpeningTime.
        return UiText.ResourceText(
            R.string.opens_at,
            listOf(formatOpeningTime(openingTime))
        )
    }


    fun formatOpeningTime(time: String?): String {
        return AppUtils.formatOpeningTime(context, time)
    }

    fun createFilterItem(dto: StoreCategory): PickUpFilterUiModel {
        val baseUrl = "https://api-core.example//"
        val activeImgUrl = baseUrl + dto.activeImage
        val inactiveImgUrl = baseUrl + dto.inactiveImage

        return PickUpFilterUiModel.ItemFilterItemUiModel(
            type = dto.type,
            title =  UiText.LocalizedText(dto.enName ?: "",dto.arName ?: ""),
            activeImgUrl = activeImgUrl,
            inactiveImgUrl = inactiveImgUrl
        )
    }


    fun createAllFilter() = PickUpFilterUiModel.AllFilterUiModel(UiText.ResourceText( R.string.all_text))

}

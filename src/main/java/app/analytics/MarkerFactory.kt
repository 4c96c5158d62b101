/*
 * Prepares the pieces of a store map marker: it draws marker bitmaps through StoreMapHelper and
 * caches them per StoreMarkerOptions, builds promotion, tag and pickup-time labels as UiText, and
 * turns nullable store fields into defaults.
 */
package app.analytics

import android.app.Application
import android.graphics.Bitmap
import android.util.DisplayMetrics
import app.analytics.StoreMapHelper.StoreMarkerOptions
import app.analytics.UiText.LocalizedText
import app.analytics.UiText.QuantityText
import app.modifiers.PickUpStoreItem
import app.modifiers.PickUpStoreTagsItem
import app.modifiers.StorePromotion
import com.google.android.gms.maps.model.LatLng
import tech.renlerex.shopx.R

class MarkerFactory(private val application: Application) {

    /**
     * Keyed by StoreMarkerOptions equals/hashCode, so equal options reuse one bitmap.
     */
    private val bitmapCache = HashMap<StoreMarkerOptions, Bitmap>()

    private class NameEnComparator : Comparator<PickUpStoreTagsItem> {
        override fun compare(a: PickUpStoreTagsItem, b: PickUpStoreTagsItem): Int =
            compareValues(a.nameEn, b.nameEn)
    }

    private class NameArComparator : Comparator<PickUpStoreTagsItem> {
        override fun compare(a: PickUpStoreTagsItem, b: PickUpStoreTagsItem): Int =
            compareValues(a.nameAr, b.nameAr)
    }

    /**
     * displayMetrics is read only on a cache miss; later calls with the same options return the
     * first bitmap drawn.
     */
    fun getMarkerBitmap(markerOptions: StoreMarkerOptions, displayMetrics: DisplayMetrics): Bitmap =
        bitmapCache.getOrPut(markerOptions) {
            StoreMapHelper.createMarkerBitmap(application, displayMetrics, markerOptions)
        }

    fun buildStoreImageUrl(store: PickUpStoreItem): String =
        "https://api.shop.example/" + store.storeImage

    /**
     * Returns a label only for an open branch that has a promotion; a null title or arTitle
     * becomes an empty string.
     */
    fun buildBranchLabel(isBranchOpened: Boolean, promotion: StorePromotion?): UiText? =
        if (isBranchOpened && promotion != null)
            LocalizedText(promotion.title.orEmpty(), promotion.arTitle.orEmpty())
        else null

    /**
     * Each language is sorted by its own name, so the two orders can differ; for example, English
     * names "b" and "a" give "a, b". Null tags give two empty strings.
     */
    fun buildTagsLabel(tags: List<PickUpStoreTagsItem>?): UiText {
        val nameEn = tags?.sortedWith(NameEnComparator())
            ?.map { it.nameEn }?.joinToString() ?: ""
        val nameAr = tags?.sortedWith(NameArComparator())
            ?.map { it.nameAr }?.joinToString() ?: ""
        return LocalizedText(nameEn, nameAr)
    }

    /**
     * The max value picks the plural form, and min then max fill the placeholders; for example,
     * min 5 and max 10 give quantity 10 and args [5, 10]. A null value becomes 0.
     */
    fun buildPickupPrepLabel(
        pickupPrepMax: Int?,
        pickupPrepMin: Int?,
    ): UiText =
        QuantityText(
            resId = R.plurals.ready_in_placeholders,
            quantity = pickupPrepMax ?: 0,
            args = listOf(pickupPrepMin ?: 0, pickupPrepMax ?: 0)
        )

    fun createMarkerOptions(
        name: UiText?,
        isCoffee: Boolean?,
        hasGift: Boolean,
        isBranchOpened: Boolean,
        hasPromo: Boolean,
        isClicked: Boolean,
    ): StoreMarkerOptions =
        StoreMarkerOptions(
            name,
            isCoffee ?: false,
            isBranchOpened,
            hasPromo,
            hasGift,
            isClicked
        )

    /**
     * A missing coordinate becomes 0.0.
     */
    fun toLatLng(lat: Double?, lng: Double?): LatLng =
        LatLng(lat ?: 0.0, lng ?: 0.0)
}

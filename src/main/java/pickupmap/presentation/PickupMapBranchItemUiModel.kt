/*
 * Holds everything the map needs to draw and describe one store branch as a clustered marker. Both
 * marker bitmaps are built ahead of time, and the item's identity depends on the branch id alone.
 */
package pickupmap.presentation

import android.app.Application
import android.graphics.Bitmap
import app.analytics.ColorSpec
import app.analytics.DrawableSource
import app.analytics.UiText
import app.modifiers.PickUpStoreItem
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class PickupMapBranchItemUiModel(
    val id: String,
    val storeId: String,
    val storeName: UiText,
    val tags: UiText,
    val pointsText: UiText? = null,
    val branchName: UiText,
    val promotionText: UiText? = null,
    val readyTime: UiText,
    val openingTime: UiText?,
    val storeImageUrl: String,
    val workState: PickUpStoreItem.StoreStatus,
    val latLng: LatLng,
    val isCoffeeStore: Boolean,
    val gift: GiftModel?,
    val clickedMarkerBitmap: Bitmap,
    val normalMarkerBitmap: Bitmap,
    var isSelectedOnMap: Boolean = false,
) : ClusterItem, KoinComponent {

    override fun getTitle(): String {
        // Resolves the localized name through the Application fetched from Koin, and falls back to
        // an empty string when resolve yields null.
        return storeName.resolve(context = get<Application>()) ?: ""
    }

    override fun getPosition(): LatLng = latLng

    override fun getSnippet(): String? = null

    /**
     * Equality and hash use only id, so the mutable isSelectedOnMap, the bitmaps and every other
     * field never affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PickupMapBranchItemUiModel) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    data class GiftModel(
        val giftText: UiText,
        val giftTextColor: ColorSpec,
        val giftImageRes: DrawableSource
    )
}

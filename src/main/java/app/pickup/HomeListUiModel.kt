/*
 * Models each row of the home list as one sealed hierarchy: item rows carry all the display data
 * for a store, and the section subclasses are header markers that default to fixed ids. Every
 * subclass overrides id and passes it to the base constructor, which entityId reports.
 */
package app.pickup

import android.graphics.Bitmap
import app.analytics.ColorSpec
import app.analytics.UiText
import app.modifiers.PickUpStoreItem.ListingType
import app.modifiers.PickUpStoreItem.StoreStatus
import com.google.android.gms.maps.model.LatLng
import tech.renlerex.shopx.base.view.Entity

/**
 * Defines the data model of the home list items/cards/rows/sections.
 */
sealed class HomeListUiModel(open val id: String) : Entity {


    /**
     * Returns the id passed to the base constructor, so two models with equal ids report the same
     * entity id even when their other fields differ.
     */
    override fun entityId(): String? {
        return id
    }

    /**
     * As a data class, equality compares every field, including the section model the item belongs
     * to and the nullable marker bitmap.
     */
    data class ItemUiModel(
        override val id: String,
        val name: UiText,
        val tags: UiText,
        val pointsText: UiText?,
        val additionalInfoText: UiText,
        val promotionText: UiText?,
        val coverImage: String,
        val backgroundColorPlaceholder: ColorSpec,
        val coverFilterColorSaturation: Float,
        val listingType: ListingType,
        val latLng: LatLng,
        val isCoffeeStore: Boolean,
        val workStatus: StoreStatus,
        val section: HomeListUiModel,
        val markerIcon: Bitmap?,
        val openingTime: String,
        val followersCount: Int,
        val isFollowed: Boolean,
    ) : HomeListUiModel(id)

    data class MapSectionUiModel(override val id: String = SECTION_ID_MAP) : HomeListUiModel(id)

    data class FollowedSectionUiModel(override val id: String = SECTION_ID_FOLLOWED) : HomeListUiModel(id)

    data class FavSectionUiModel(override val id: String = SECTION_ID_FAVORITES) : HomeListUiModel(id)

    data class FarawaySectionUiModel(override val id: String = SECTION_ID_FARAWAY) : HomeListUiModel(id)

    /**
     * Only this section has no default for every field, because addressName is required; two
     * nearby sections with different addresses are unequal but share the default id.
     */
    data class NearbySectionUiModel(override val id: String = SECTION_ID_NEARBY, val addressName: String) :
        HomeListUiModel(id)

    data class SuggestionsUiModel(override val id: String = SECTION_ID_SUGGESTIONS) : HomeListUiModel(id)

    companion object {
        /**
         * The six section ids are distinct from each other, so no two section headers using their
         * defaults report the same id.
         */
        private const val SECTION_ID_MAP = "-1000"
        private const val SECTION_ID_FOLLOWED = "-2000"
        private const val SECTION_ID_FAVORITES = "-3000"
        private const val SECTION_ID_FARAWAY = "-4000"
        private const val SECTION_ID_NEARBY = "-5000"
        private const val SECTION_ID_SUGGESTIONS = "-6000"
    }
}

package app.modifiers

import tech.renlerex.shopx.base.view.Entity
import xd.c_2

/**
 * id, categoryId and listingType have no defaults and must always be passed. points and
 * pointsToUnlock carry no c_2 key name and stay mutable.
 */
data class PickUpStoreItem(
    @c_2("pickup_cover_image") val coverImage: String? = null,
    @c_2("store_image") val storeImage: String? = null,
    @c_2("is_coffee") val isCoffee: Boolean? = null,
    @c_2("has_gift") val hasGift: Boolean? = null,
    @c_2("background_color") val backgroundColor: String? = null,
    @c_2("distance") val distance: Double? = null,
    @c_2("store_tags") val storeTags: List<PickupStoreTagsItem>? = null,
    @c_2("nearest_branch") val nearestBranch: PickupStoreBranch? = null,
    @c_2("branches") var branches: List<PickupStoreBranch>? = null,
    @c_2("vat") val vat: Double? = null,
    @c_2("ar_name") val arName: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("en_name") val enName: String? = null,
    @c_2("id") val id: String,
    @c_2("store_category_id") val categoryId: String?,
    @c_2("promotion") val promotion: StorePromotion? = null,
    @c_2("type") val listingType: ListingType?,

    var points: Int? = null,
    var pointsToUnlock: Int? = null,
    @c_2("followers_count") val followersCount: Int? = null,
    @c_2("is_followed") val isFollowed: Boolean? = null
) : Entity {
    /**
     * Written by hand, so a new field must be added here too.
     */
    override fun toString(): String {
        return "PickUpStoreItem(coverImage=$coverImage, storeImage=$storeImage, isCoffee=$isCoffee, hasGift=$hasGift, backgroundColor=$backgroundColor, distance=$distance, storeTags=$storeTags, nearestBranch=$nearestBranch, branches=$branches, vat=$vat, arName=$arName, name=$name, enName=$enName, id=$id, categoryId=$categoryId, promotion=$promotion, listingType=$listingType, points=$points, pointsToUnlock=$pointsToUnlock, followersCount=$followersCount, isFollowed=$isFollowed)"
    }

    enum class ListingType {
        @c_2("followed")
        FOLLOWED,
        @c_2("favorite")
        FAVOURITE,
        @c_2("nearby")
        NEARBY,
        @c_2("faraway")
        FARAWAY,
    }

    /**
     * The wire name "closed" maps to BUSY, while "closed_by_working_hours" maps to CLOSED.
     */
    enum class StoreStatus {
        @c_2("opened")
        OPENED,
        @c_2("closed")
        BUSY,
        @c_2("closed_by_working_hours")
        CLOSED
    }

    /**
     * Never returns null here, because id is non-nullable.
     */
    override fun entityId(): String? {
        return id
    }
}

/*
 * Describes one pickup store as Gson reads it, with images, distance, tags, branches, promotion,
 * listing type and follow data, and exposes its id as the Entity identifier. Almost every field is
 * nullable, so a missing JSON key leaves that field null.
 */
package app.modifiers

import tech.renlerex.shopx.base.view.Entity
import com.google.gson.annotations.SerializedName

/**
 * id, categoryId and listingType have no defaults and must always be passed. points and
 * pointsToUnlock carry no SerializedName key name and stay mutable.
 */
data class PickUpStoreItem(
    @SerializedName("pickup_cover_image") val coverImage: String? = null,
    @SerializedName("store_image") val storeImage: String? = null,
    @SerializedName("is_coffee") val isCoffee: Boolean? = null,
    @SerializedName("has_gift") val hasGift: Boolean? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("store_tags") val storeTags: List<PickUpStoreTagsItem>? = null,
    @SerializedName("nearest_branch") val nearestBranch: PickupStoreBranch? = null,
    @SerializedName("branches") var branches: List<PickupStoreBranch>? = null,
    @SerializedName("vat") val vat: Double? = null,
    @SerializedName("ar_name") val arName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("en_name") val enName: String? = null,
    @SerializedName("id") val id: String,
    @SerializedName("store_category_id") val categoryId: String?,
    @SerializedName("promotion") val promotion: StorePromotion? = null,
    @SerializedName("type") val listingType: ListingType?,

    var points: Int? = null,
    var pointsToUnlock: Int? = null,
    @SerializedName("followers_count") val followersCount: Int? = null,
    @SerializedName("is_followed") val isFollowed: Boolean? = null
) : Entity {
    /**
     * Lists every constructor property by hand, so a property added to the constructor shows up
     * here only if it is also added to this string.
     */
    override fun toString(): String {
        return "PickUpStoreItem(coverImage=$coverImage, storeImage=$storeImage, isCoffee=$isCoffee, hasGift=$hasGift, backgroundColor=$backgroundColor, distance=$distance, storeTags=$storeTags, nearestBranch=$nearestBranch, branches=$branches, vat=$vat, arName=$arName, name=$name, enName=$enName, id=$id, categoryId=$categoryId, promotion=$promotion, listingType=$listingType, points=$points, pointsToUnlock=$pointsToUnlock, followersCount=$followersCount, isFollowed=$isFollowed)"
    }

    /**
     * Maps the JSON "type" string onto a constant; Gson yields null for a string that matches none
     * of these names.
     */
    enum class ListingType {
        @SerializedName("followed")
        FOLLOWED,
        @SerializedName("favorite")
        FAVOURITE,
        @SerializedName("nearby")
        NEARBY,
        @SerializedName("faraway")
        FARAWAY,
    }

    enum class StoreStatus {
        @SerializedName("opened")
        OPENED,
        /**
         * The wire value "closed" maps to BUSY, while "closed_by_working_hours" maps to CLOSED, so
         * constant names and JSON strings do not line up one to one.
         */
        @SerializedName("closed")
        BUSY,
        @SerializedName("closed_by_working_hours")
        CLOSED
    }

    /**
     * Always returns the non-null id, even though the Entity signature allows null.
     */
    override fun entityId(): String? {
        return id
    }
}

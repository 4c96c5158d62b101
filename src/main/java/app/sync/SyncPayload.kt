/*
 * Holds one sync response in a shape Gson can fill: arrays of records per entity kind, matching
 * lists of deleted entries, and the customer, statistics, unread gift count and last-updated time.
 * Every field is nullable and starts as null, so a key missing from the JSON leaves its field null
 * rather than an empty array. @JvmField exposes each one as a plain public field. SerializedName
 * maps the snake_case JSON keys; under Gson's default naming, fields without it match their own
 * Kotlin name.
 */
package app.sync

import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Item
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.RedeemRewardOperation
import tech.renlerex.shopx.data.database.models.ReviewCategory
import tech.renlerex.shopx.data.database.models.ReviewTag
import tech.renlerex.shopx.data.database.models.Statistics
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.UnseenMessagesCount

import com.google.gson.annotations.SerializedName

class SyncPayload {
    @JvmField
    @SerializedName("redeem_operations")
    var redeemRewardOperation: Array<RedeemRewardOperation>? = null

    @JvmField
    @SerializedName("add_points_operations")
    var addPointsOperations: Array<AddPointsOperation>? = null
    /**
     * No SerializedName here, so this reads the "branches" key directly.
     */
    @JvmField
    var branches: Array<Branch>? = null
    @JvmField
    var stores: Array<Store>? = null
    @JvmField
    var customer: Customer? = null
    @JvmField
    var items: Array<Item>? = null

    /**
     * Boxed so a missing timestamp stays null instead of becoming 0.
     */
    @JvmField
    @SerializedName("last_updated_time")
    var lastUpdatedTime: Long? = null
    @JvmField
    var statistics: Statistics? = null
    @JvmField
    var categories: Array<Category>? = null

    @JvmField
    @SerializedName("loyalty_items")
    var loyaltyItems: Array<LoyaltyItem>? = null

    @JvmField
    @SerializedName("store_tags")
    var storeTags: Array<StoreTag>? = null

    @JvmField
    @SerializedName("review_tags")
    var reviewTags: Array<ReviewTag>? = null

    @JvmField
    @SerializedName("review_tags_categories")
    var reviewCategories: Array<ReviewCategory>? = null

    @JvmField
    @SerializedName("gift_inbox")
    var giftInbox: UnseenMessagesCount? = null

    /**
     * Unlike the other deletion lists, which hold only string entries, this one carries full
     * LoyaltyItem objects.
     */
    @JvmField
    @SerializedName("deleted_loyalty_items")
    var deletedLoyaltyItems: Array<LoyaltyItem>? = null

    @JvmField
    @SerializedName("deleted_categories")
    var deletedCategories: Array<String>? = null

    @JvmField
    @SerializedName("deleted_review_tags_categories")
    var deletedReviewCategories: Array<String>? = null

    @JvmField
    @SerializedName("deleted_review_tags")
    var deletedReviewTags: Array<String>? = null

    /**
     * The field name is singular, but it reads the "deleted_items" key.
     */
    @JvmField
    @SerializedName("deleted_items")
    var deletedItem: Array<String>? = null

    @JvmField
    @SerializedName("deleted_branches")
    var deletedBranches: Array<String>? = null
    @JvmField
    @SerializedName("deleted_points_operations")
    var deletedPointsOperations: Array<String>? = null
    @JvmField
    @SerializedName("deleted_store_tags")
    var deletedStoreTags: Array<String>? = null
}

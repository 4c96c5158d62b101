/*
 * Gson model bundling a store with its branches, categories, items and loyalty items.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

/**
 * Every parameter defaults to null, which gives a no-argument constructor, so a key absent from
 * the JSON stays null.
 */
data class GetStoreResponse (
    @SerializedName("store")
    var store: Store? = null,

    @SerializedName("branches")
    var branches: ArrayList<Branch>? = null,

    @SerializedName("categories")
    var categories: ArrayList<Category>? = null,

    @SerializedName("items")
    var items: ArrayList<Item>? = null,

    @SerializedName("loyalty_items")
    var loyaltyItems: ArrayList<LoyaltyItem>? = null,

    )

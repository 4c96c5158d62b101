/*
 * Gson-mapped store snapshot that groups the store with its categories, items, branches, loyalty
 * items and tags, each held as a nullable array.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreTag

class StoreBundle {

    /**
     * JvmField exposes each property as a plain public field with no getter or setter, so Java
     * code reads and writes it directly.
     */
    @JvmField
    var store: Store? = null

    @JvmField
    var categories: Array<Category>? = null

    @JvmField
    var items: Array<Item>? = null

    @JvmField
    var branches: Array<Branch>? = null

    @JvmField
    @SerializedName("loyalty_items")
    var loyaltyItems: Array<LoyaltyItem>? = null

    @JvmField
    @SerializedName("store_tags")
    var storeTags: Array<StoreTag>? = null
}

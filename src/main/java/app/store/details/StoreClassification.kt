/*
 * Holds a store's category and tag list, read by Gson from store_category and store_tags; both
 * default to null.
 */
package app.store.details

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreTag

class StoreClassification {
    @SerializedName("store_category")
    var storeCategory: SelectableItem? = null
    @SerializedName("store_tags")
    var storeTags: List<StoreTag>? = null
}

/*
 * Holds a product category with an id, plus an optional name, image and store id. Gson fills
 * storeId from the JSON key "store", and TABLE_NAME names its table.
 */
package tech.renlerex.shopx.data.database.models

import com.google.gson.annotations.SerializedName

data class Category(
        var id: String,
        var name: String? = null,
        var image: String? = null,
        @SerializedName("store") var storeId: String? = null) {

    override fun toString(): String {
        return "Category{id='$id', name='$name', image='$image', storeId='$storeId'}"
    }

    companion object {
        private const val TAG = "Category"
        const val TABLE_NAME = "category"
    }
}

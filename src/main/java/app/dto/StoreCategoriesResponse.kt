/*
 * Wraps the selectable store categories that Gson reads from the "storeCategory" key.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.SelectableItem

class StoreCategoriesResponse(@SerializedName("storeCategory") var storeCategories: ArrayList<SelectableItem>?)

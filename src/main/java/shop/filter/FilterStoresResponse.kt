/*
 * Holds a parsed store-filter result, made of the stores, a list of string lists under branches,
 * and a list of visit counts.
 */
package shop.filter

import tech.renlerex.shopx.data.database.models.Store
import com.google.gson.annotations.SerializedName

data class FilterStoresResponse(
    @SerializedName("store")
    var stores: ArrayList<Store> = arrayListOf(),

    @SerializedName("branches")
    var branches: ArrayList<ArrayList<String>> = arrayListOf(),

    @SerializedName("totalVisits")
    var totalVisits: ArrayList<Int> = arrayListOf()
)

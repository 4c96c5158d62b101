package shop.filter

import tech.renlerex.shopx.data.database.models.Store
import xd.c_2

/**
 * All three lists start empty, and nothing here keeps their lengths in step.
 */
data class FilterStoresResponse(
    @c_2("store")
    var stores: ArrayList<Store> = arrayListOf(),

    @c_2("branches")
    var branches: ArrayList<ArrayList<String>> = arrayListOf(),

    @c_2("totalVisits")
    var totalVisits: ArrayList<Int> = arrayListOf()
)

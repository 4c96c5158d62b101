/*
 * Gson-mapped wrapper whose stores list is read from the JSON key named store.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Store

class StoreListResponse {

    @SerializedName("store")
    var stores: ArrayList<Store>? = null
}

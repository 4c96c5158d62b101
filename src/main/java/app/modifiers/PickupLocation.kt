/*
 * Pairs a store with one of its branches as a pickup choice, tagged with a type string.
 */
package app.modifiers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store

@Parcelize
data class PickupLocation(
    @SerializedName("store_attributes") var store: Store?,
    @SerializedName("branch_attributes")
    var branch: Branch?,
    var type: String? = TYPE_NEARBY
) : Parcelable {
    /**
     * type defaults to TYPE_NEARBY; these three constants are the values named here.
     */
    companion object {
        const val TYPE_NEARBY = "nearby"
        const val TYPE_FAVOURITE = "favourite"
        const val TYPE_FARAWAY = "faraway"
    }
}

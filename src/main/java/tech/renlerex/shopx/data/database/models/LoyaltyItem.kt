/*
 * Holds one loyalty item as a Parcelable data class that can be passed between Android components;
 * Gson reads the JSON keys follower_visibility and store into followerVisibility and storeId.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyItem(
    var id: String = "",
    var name: String? = null,
    var price: Float = 0f,
    var image: String? = null,
    var points: Int = 0,
    var locked: Int = 0,
    var deleted: Int = 0,
    @SerializedName("follower_visibility")
    var followerVisibility: String? = "",
    @SerializedName("store")
    var storeId: String? = null,
) : Parcelable {

    /**
     * Builds an item from id, name, points, visibility and store alone, setting price to 0f, image
     * to null, and locked and deleted to 0.
     */
    constructor(id: String, name: String?, points: Int, followerVisibility: String, storeId: String?) : this(
        id,  name, 0f, null, points, 0, 0, followerVisibility, storeId
    )

    /**
     * Puts single quotes around id and followerVisibility and leaves the other fields bare.
     */
    override fun toString(): String {
        return "LoyaltyItem(id='$id', name=$name, price=$price, image=$image, points=$points, locked=$locked, " +
            "deleted=$deleted, followerVisibility='$followerVisibility', storeId=$storeId)"
    }

    companion object {

        private const val TAG = "LoyaltyItem"

        const val TABLE_NAME = "loyaltyItem"
    }
}

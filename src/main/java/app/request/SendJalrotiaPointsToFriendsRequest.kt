/*
 * Gson body that sends points to friends. It carries the store, the points operation ID, the
 * recipient phone numbers as a JSON array, and an optional message.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * message defaults to null, so callers may leave it out of the constructor call.
 */
data class SendJalrotiaPointsToFriendsRequest (
    @SerializedName("store_id")
    var storeId: String,

    @SerializedName("points_operation_id")
    var pointsOperationId: String,

    @SerializedName("friends_phone_numbers")
    var friendsPhoneNumbers: ArrayList<String>,

    @SerializedName("message")
    var message: String? = null
) {
    override fun toString(): String {
        return "SendJalrotiaPointsToFriendsRequest(storeId=$storeId, pointsOperationId=$pointsOperationId, friendsPhoneNumbers=$friendsPhoneNumbers, message=$message)"
    }
}

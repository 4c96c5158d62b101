/*
 * Holds one store's average rating and review count, either of which may be null.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class AverageRating(
    @SerializedName("average_rating")
    val averageRating: Double? = null,
    @SerializedName("number_of_reviews")
    val numberOfReviews: Int? = null,
    @SerializedName("store_id")
    val storeId: String,
)

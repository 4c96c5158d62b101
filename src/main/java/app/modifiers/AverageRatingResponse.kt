/*
 * Wraps the per-store ratings list found under the JSON key average_rating.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class AverageRatingResponse(
    @SerializedName("average_rating")
    val averageRating: List<AverageRating> = emptyList()
)

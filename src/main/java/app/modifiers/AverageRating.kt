package app.modifiers

/**
 * Only storeId is required; the rating and review count default to null.
 */
data class AverageRating(
    @xd.c_2("average_rating")
    val averageRating: Double? = null,
    @xd.c_2("number_of_reviews")
    val numberOfReviews: Int? = null,
    @xd.c_2("store_id")
    val storeId: String,
)

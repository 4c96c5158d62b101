package app.modifiers

/**
 * When built with no arguments, the list is empty rather than null.
 */
data class AverageRatingResponse(
    @xd.c_2("average_rating")
    val averageRating: List<AverageRating> = emptyList()
)

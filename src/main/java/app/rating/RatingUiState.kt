package app.rating

import app.modifiers.AverageRating

/**
 * The rating shown for a store: not asked yet, being fetched, fetched (with the rating, or null
 * when the store has none), or failed with a message.
 */
sealed class RatingUiState {
    object Idle : RatingUiState()

    object Submitting : RatingUiState()

    data class Rated(val rating: AverageRating?) : RatingUiState()

    data class Failed(val message: String?) : RatingUiState()
}

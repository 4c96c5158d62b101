package app.foryou

import androidx.annotation.StringRes

/**
 * The store shown on a loyalty card: its name, description, cover photo and colour, and whether it
 * runs a promotion, with the label text resource of that promotion.
 */
data class StoreModel(
    val displayName: String? = null,
    val description: String? = null,
    val coverPhotoUrl: String? = null,
    val backgroundColor: String? = null,
    val activePromotion: Boolean = false,
    @StringRes val promotionLabel: Int = 0,
)

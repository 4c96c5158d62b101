/*
 * Callback for a selected review category and its position.
 */
package app.callbacks

import tech.renlerex.shopx.data.database.models.ReviewCategory

interface ReviewCategoryListener {

    fun onCategorySelected(reviewCategory: ReviewCategory, position: Int)
}

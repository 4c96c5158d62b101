/*
 * Review tag storage: all tags, or those matching a category ID and rate.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.ReviewTag

abstract class ReviewTagDao : BaseDao<ReviewTag>() {
    abstract fun getByCategoryAndRate(categoryId: String?, rate: Int): List<ReviewTag>

    abstract fun getAllTags(): List<ReviewTag>
}

/*
 * Review category storage filtered by a nullable type string, atop BaseDao writes.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.ReviewCategory

abstract class ReviewCategoryDao : BaseDao<ReviewCategory>() {
    abstract fun getByType(category: String?): List<ReviewCategory>
}

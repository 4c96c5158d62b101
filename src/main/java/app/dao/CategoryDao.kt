/*
 * Category storage over BaseDao, plus a lookup of a category's Items by nullable ID.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item

abstract class CategoryDao : BaseDao<Category>() {
    abstract fun getItems(categoryId: String?): List<Item>
}

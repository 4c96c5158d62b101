/*
 * Store-tag link storage: writes go through BaseDao, reads return store-with-tags pairs or one
 * store's tag IDs.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.StoreTagsPair
import tech.renlerex.shopx.data.database.models.StoreWithTags

abstract class StoreWithTagsDao : BaseDao<StoreWithTags>() {
    abstract fun getPairById(id: String): StoreTagsPair

    abstract fun getAllWithTags(): List<StoreTagsPair>

    abstract fun getTagIds(storeId: String): Array<String>
}

/*
 * Recent location storage with a place insert returning a row ID, a full read and a wipe.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.RecentLocationPlace

abstract class RecentLocationDao: BaseDao<RecentLocationPlace>() {
    abstract fun getAll(): List<RecentLocationPlace>

    abstract fun insertPlace(locationPlace: RecentLocationPlace): Long

    abstract fun deleteAll()
}

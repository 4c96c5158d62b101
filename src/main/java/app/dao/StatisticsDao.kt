/*
 * Statistics storage whose saveAll calls prepareSave before upserting, so that step precedes every
 * write.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.Statistics

abstract class StatisticsDao : BaseDao<Statistics>() {
    open fun saveAll(vararg models: Statistics) {
        prepareSave()
        upsertAll(*models)
    }

    abstract fun prepareSave()
}

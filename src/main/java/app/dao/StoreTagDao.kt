/*
 * StoreTag storage with no members beyond BaseDao's insert, update and upsert.
 */
package app.dao

import tech.renlerex.shopx.data.models.StoreTag

abstract class StoreTagDao : BaseDao<StoreTag>()

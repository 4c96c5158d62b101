/*
 * Item storage with only BaseDao's inherited insert, update and upsert operations.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.Item

abstract class ItemDao : BaseDao<Item>()

/*
 * Adds no members; Branch rows use BaseDao's insert, update and upsert.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.Branch

abstract class BranchDao : BaseDao<Branch>()

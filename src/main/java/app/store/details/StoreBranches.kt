/*
 * Pairs a store with its list of branches; both start null.
 */
package app.store.details

import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store

class StoreBranches{
    var store :Store? = null
    var branches : List<Branch>? = null
}

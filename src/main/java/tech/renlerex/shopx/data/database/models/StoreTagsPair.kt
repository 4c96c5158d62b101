/*
 * Pairs an optional Store with an optional list of StoreTag entries; both start null.
 */
package tech.renlerex.shopx.data.database.models

import tech.renlerex.shopx.data.models.StoreTag

class StoreTagsPair {
    var store: Store? = null
    var storeTags: List<StoreTag>? = null
}

/*
 * Holds a store's id, name and logo, with the store id as its entity identity.
 */
package app.stories.model

import tech.renlerex.shopx.base.view.Entity

data class StoreUiModel(val storeId:String,val storeName:String,val storeLogo:String): Entity{
    override fun entityId() = storeId
}

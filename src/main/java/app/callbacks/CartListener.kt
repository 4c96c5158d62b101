/*
 * Cart callbacks reporting a store follow response and a new quantity.
 */
package app.callbacks

import tech.renlerex.shopx.data.models.FollowStoreResponse

interface CartListener {
    fun onStoreFollowChanged(model: FollowStoreResponse)
    fun onQuantityChanged(quantity: Int)
}

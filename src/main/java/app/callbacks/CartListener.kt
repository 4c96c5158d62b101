package app.callbacks

import tech.renlerex.shopx.data.models.BravoBexResponse

/**
 * Reports store follow results and changes in cart quantity.
 */
interface CartListener {
    fun onStoreFollowChanged(model: BravoBexResponse)
    fun onQuantityChanged(quantity: Int)
}

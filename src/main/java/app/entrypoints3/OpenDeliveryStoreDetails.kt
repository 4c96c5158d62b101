package app.entrypoints3

import tech.renlerex.shopx.base.view.UiEvent

/**
 * Opens the store screen of a delivery store; only its id is needed.
 */
data class OpenDeliveryStoreDetails(
    val storeId: String
) : UiEvent

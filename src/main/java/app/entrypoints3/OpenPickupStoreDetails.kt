/*
 * Event carrying the store id and display name for pickup details.
 */
package app.entrypoints3

import app.analytics.UiText
import tech.renlerex.shopx.base.view.UiEvent

data class OpenPickupStoreDetails(
    val storeId: String,
    val storeName: UiText
) : UiEvent

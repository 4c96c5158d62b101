/*
 * Holds one store row's display values, keeping text as unresolved UiText, and reports its id as
 * its Entity identity, which can be empty.
 */
package store

import app.analytics.UiText
import tech.renlerex.shopx.base.view.Entity

data class StoreUiModel(
    val id: String,
    val name: String,
    val logo: String,
    val prepTime: UiText,
    val nearestBranchId: String,
    val nearestBranchWorkingStatus: String,
    val currentStoreLogo: String,
    val nearestBranchDestinationInMinutes: UiText
) : Entity {

    override fun entityId(): String = id
}

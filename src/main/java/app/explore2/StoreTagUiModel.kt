/*
 * A store tag's id and two names; entityId returns the id.
 */
package app.explore2

import tech.renlerex.shopx.base.view.Entity

data class StoreTagUiModel(
    val id: String,
    val englishName: String,
    val arabicName: String
) : Entity {
    override fun entityId(): String {
        return id
    }
}

/*
 * Holds one government for display and selection; entityId returns its id, which defaults to
 * blank.
 */
package app.explore2

import tech.renlerex.shopx.base.view.Entity

data class GovernmentItemUiModel(
    val id: String = "",
    val code: String? = null,
    val englishName: String,
    val arabicName: String,
    var isSelected: Boolean = false
) : Entity {
    override fun entityId(): String {
        return id
    }
}

/*
 * A category's two names; entityId uses the English name, so categories with equal names share an
 * identity.
 */
package app.explore2

import tech.renlerex.shopx.base.view.Entity

data class StoreCategoryUiModel(
    val englishName: String,
    val arabicName: String
) : Entity {
    override fun entityId(): String {
        return englishName
    }
}

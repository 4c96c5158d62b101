/*
 * Models pickup map filter chips as a closed set: one kind per store category type and one
 * catch-all, each with an id from entityId.
 */
package pickupmap.presentation

import app.analytics.UiText
import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.models.StoreCategory

sealed class PickUpFilterUiModel(open val title: UiText) : Entity {

    /** Returns an unchanged copy of this filter model. */
    abstract fun copyFilter(): PickUpFilterUiModel

    data class ItemFilterItemUiModel(
        val type: StoreCategory.StoreCategoryType,
        override val title: UiText,
        val activeImgUrl: String,
        val inactiveImgUrl: String
    ) : PickUpFilterUiModel(title){
        override fun copyFilter(): PickUpFilterUiModel = copy()

        override fun entityId(): String {
           // Uses the enum constant name, so items that share a type share an id.
           return type.name
        }
    }

    data class AllFilterUiModel(override val title: UiText) : PickUpFilterUiModel(title){
        override fun copyFilter(): PickUpFilterUiModel = copy()

        override fun entityId(): String {
            // This is a fixed id, and no enum constant name can begin with a minus sign.
            return "-1000"
        }
    }
}

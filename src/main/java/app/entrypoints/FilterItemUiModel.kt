/*
 * One selectable filter entry; its entity identity is dataUrl, so two filters with the same URL
 * count as one.
 */
package app.entrypoints

import app.analytics.UiText
import tech.renlerex.shopx.base.view.Entity

data class FilterItemUiModel(
    val title:  UiText,
    val image: String,
    val dataUrl: String,
    val isSelected: Boolean,
    val key: String
) : Entity {
    override fun entityId(): String {
        return dataUrl
    }

    companion object
}

/*
 * Holds one country for display and selection; its list identity is the country code, which
 * defaults to blank.
 */
package app.explore2

import tech.renlerex.shopx.base.view.Entity

data class CountryItemUiModel(
    val countryCode: String = "",
    val ISOCode: String? = null,
    val arabicName: String,
    val englishName: String,
    var isSelected: Boolean = false
) : Entity {
    override fun entityId(): String {
        return countryCode
    }
}

/*
 * Callback the country filter adapter uses to report clicks.
 */
package app.explore4

import app.explore2.CountryItemUiModel

interface CountryHandler {
    fun onCountrySelected(item: CountryItemUiModel)
}

/*
 * Callback through which CityFilterAdapter reports a tapped city row.
 */
package app.explore4

import app.explore2.GovernmentItemUiModel

interface CityFilterListener{
    fun onCitySelected(item: GovernmentItemUiModel)
}

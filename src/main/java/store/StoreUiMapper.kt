/*
 * Turns network store records into display models. toUiModel copies ids and names, with nulls
 * turned into empty strings, and calls the two helpers, which wrap distance and preparation time
 * as resource-backed text resolved later.
 */
package store

import app.analytics.UiText
import app.dto.NearStores
import tech.renlerex.shopx.R
import java.math.BigDecimal
import java.math.RoundingMode

class StoreUiMapper {

    /**
     * Values of 1000 or more become kilometres rounded up to one decimal, e.g. 1234.0 gives "1.3"
     * and 2000.0 gives "2.0"; smaller values, and null read as 0, are cut to whole metres, e.g.
     * 999.9 gives "999".
     */
    private fun formatDistance(distance: Double?): UiText {
        return if ((distance ?: 0.0) >= 1_000) {
            // Building from the string form keeps the printed digits, and RoundingMode.UP raises
            // any remainder, so 1000.01 gives 1.1.
            val kms = BigDecimal((distance?.div(1_000)).toString())
                .setScale(1, RoundingMode.UP)
            UiText.ResourceText(
                resId = R.string.distance_from_store_km,
                listOf(kms.toDouble().toString())
            )
        } else {
            UiText.ResourceText(
                resId = R.string.distance_from_store_meters,
                listOf((distance?.toInt() ?: 0).toString())
            )
        }
    }

    /**
     * The maximum picks the plural form and both bounds fill the placeholders, e.g. min 10 and max
     * 20 give quantity 20 with args 10 and 20; a missing bound becomes 0.
     */
    private fun prepTimeText(
        maxPrepTimeInMinute: Int?,
        minPrepTimeInMinute: Int?
    ): UiText {
        return UiText.QuantityText(
            resId = R.plurals.ready_in_placeholders,
            quantity = maxPrepTimeInMinute ?: 0,
            args = listOf(
                minPrepTimeInMinute ?: 0,
                maxPrepTimeInMinute ?: 0
            )
        )
    }

    fun toUiModel(
        currentStoreLogo: String,
        store: NearStores.StoreItem
    ): StoreUiModel {
        return StoreUiModel(
            nearestBranchDestinationInMinutes = formatDistance(distance = store.distance),
            id = store.id.orEmpty(),
            name = store.name.orEmpty(),
            logo = store.logo.orEmpty(),
            prepTime = prepTimeText(
                maxPrepTimeInMinute = store.maxPrepTime,
                minPrepTimeInMinute = store.minPrepTime
            ),
            nearestBranchId = store.nearestBranch?.id.orEmpty(),
            nearestBranchWorkingStatus = store.nearestBranch?.workingStatus.orEmpty(),
            currentStoreLogo = currentStoreLogo
        )
    }
}

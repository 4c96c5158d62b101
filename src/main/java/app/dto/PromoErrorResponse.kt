/*
 * Holds a promo error: an error code, two messages and the rejected selections, each of which may
 * be null.
 */
package app.dto

import tech.renlerex.shopx.data.models.ModifierSelection

data class PromoErrorResponse(
        val error_code: String?,
        val localized_message: String?,
        val en_message : String?,
        val rejected_items: List<ModifierSelection>?
)

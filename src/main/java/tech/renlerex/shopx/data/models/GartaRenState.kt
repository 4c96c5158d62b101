package tech.renlerex.shopx.data.models

import app.dto.GartaRenResponse

/**
 * Sealed, so a when over the two states is exhaustive without an else branch.
 */
sealed class GartaRenState {
    data class HasJalrotiaFriendReminder(val gartaRenResponse : GartaRenResponse) : GartaRenState()
    object GartaRenNone: GartaRenState()
}

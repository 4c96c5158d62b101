/*
 * Holds the referral screen state: loading and success flags, an optional error, and the routing
 * data to show. loadingState gives the starting value, with only loading set.
 */
package referral2

import app.routing2.ReferralRoutingData
import tech.renlerex.shopx.base.view.UiState

data class ReferralUiState(
    val loading: Boolean = false,
    val error: ReferralError? = null,
    val success: Boolean = false,
    val uiModel: ReferralRoutingData? = null,
) : UiState {
    companion object {
        fun loadingState() = ReferralUiState(loading = true)
    }

    override fun toString(): String {
        return "UsePromoCodeUIState(loading=$loading, error=$error, success=$success, uiModel=$uiModel)"
    }

    /**
     * Default is the only error case, and it is used when routing data is missing.
     */
    sealed class ReferralError {
        object Default : ReferralError()
    }
}

/*
 * Holds the referral screen state, which starts as loading; the only error variant wraps the
 * thrown exception.
 */
package app.referral

import tech.renlerex.shopx.base.view.UiState

data class ReferralPageUiState(
    val loading: Boolean = false,
    val error: ErrorState? = null,
    val success: Boolean = false,
    val uiModel: UiModel? = null
) : UiState {
    companion object {
        fun initial() = ReferralPageUiState(
            loading = true,
        )
    }

    sealed class ErrorState {
        class ErrorException(val exception: Throwable) : ErrorState()
    }
}

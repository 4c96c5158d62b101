/*
 * UI states for banner loading: idle, in progress, and success carrying a list that may be null.
 */
package app.entrypoints.promo

import tech.renlerex.shopx.base.view.UiState

sealed class BannersState : UiState {
    object Idle : BannersState()
    object Loading : BannersState()
    data class Success(val announcements: List<PromotionalBannerUiModel>?) : BannersState()
}

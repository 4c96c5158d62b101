/*
 * Sealed UI state: Success holds an optional gift model; Loading and Idle are singletons.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

sealed class BaseBottomSheetFragment : UiState {
    data class Success(val giftUiModel: WhatsNextGiftUiModel? = null) : BaseBottomSheetFragment()
    object Loading : BaseBottomSheetFragment()
    object Idle : BaseBottomSheetFragment()
}

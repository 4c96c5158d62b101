package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

sealed class BaseBottomSheetFragment : UiState {
    /**
     * A UiState, not a fragment. Success may carry a null gift.
     */
    data class Success(val giftUiModel: TalroLixGiftUiModel? = null) : BaseBottomSheetFragment()
    object Loading : BaseBottomSheetFragment()
    object Idle : BaseBottomSheetFragment()
}

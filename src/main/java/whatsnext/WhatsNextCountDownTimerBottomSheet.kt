/*
 * Shows a promo title and a countdown in a frameless bottom sheet, which closes when the countdown
 * ends or when a GotItEvent arrives. newInstance puts the durations and title into the arguments.
 * onSetupObservers wires the button and passes those arguments to the view model through
 * updateTimer. The title and timer are drawn only from the UI state that renderState receives.
 */
package whatsnext

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.TimerCardBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import whatsnext.presentation.WhatsNextCountDownTimerViewModel
import whatsnext.presentation.WhatsNextCountDownTimerViewModel.WhatsNextCountDownTimerUiState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBottomSheetFragment

class WhatsNextCountDownTimerBottomSheet :
    BaseBottomSheetFragment<TimerCardBinding, WhatsNextCountDownTimerUiState, WhatsNextCountDownTimerViewModel>() {

    override fun onContentReady() {
        super.onContentReady()
        // The flow is collected in the view lifecycle's scope and only while the view is at least
        // STARTED, so an event is not handled while the sheet is stopped or after its view is
        // gone.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when (it) {
                    is WhatsNextCountDownTimerViewModel.WhatsNextCountDownTimerEvent.GotItEvent -> dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onSetupObservers() {
        super.onSetupObservers()
        setupClickListeners()
        readArguments()
    }

    override fun createViewModel(): WhatsNextCountDownTimerViewModel {
        return getViewModel<WhatsNextCountDownTimerViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless transparent style is in place before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun renderState(uiState: WhatsNextCountDownTimerUiState) {
        uiState.promoTitle?.let {
            setPromoTitle(it)
        }

        // The timer starts only when the state holds both durations; a state with only a title
        // leaves the timer untouched.
        if (uiState.timerDurationInMillis != null && uiState.timerTotalDurationInMillis != null) {
            showTimer(uiState.timerDurationInMillis, uiState.timerTotalDurationInMillis)
        }
    }

    private fun setPromoTitle(promoTitle: String) {
        binding.secondaryText.text = promoTitle
    }

    private fun showTimer(durationInMillis: Long, totalDurationInMillis: Long) {
        binding.progressTimer.setTimerInMillis(totalDurationInMillis, durationInMillis)
        binding.progressTimer.start()
        binding.progressTimer.onFinishCallback = {
            dismiss()
        }
    }

    private fun readArguments() {
        arguments?.apply {
            val promoTitle = getString(ARG_PROMO_TITLE)!!
            // A long argument that is missing from the bundle reads as 0.
            val timerDurationInMillis = getLong(ARG_TIMER_DURATION_IN_MILLIS)
            val timerTotalDurationInMillis = getLong(ARG_TIMER_TOTAL_DURATION_IN_MILLIS)
            // The values go to the view model rather than straight to the views.
            viewModel.updateTimer(promoTitle, timerDurationInMillis, timerTotalDurationInMillis)
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        // The sheet is not dismissed here; it closes only when a GotItEvent reaches the collection
        // in onContentReady.
        viewModel.onGotItClicked()
    }

    companion object {
        private val TAG = WhatsNextCountDownTimerBottomSheet::class.simpleName
        private const val ARG_TIMER_DURATION_IN_MILLIS = "ARG_TIMER_DURATION_IN_MILLIS"
        private const val ARG_TIMER_TOTAL_DURATION_IN_MILLIS =
            "ARG_TIMER_TOTAL_DURATION_IN_MILLIS"
        private const val ARG_PROMO_TITLE = "ARG_PROMO_TITLE"

        fun newInstance(
            timerDurationInMillis: Long,
            timerTotalDurationInMillis: Long,
            promoTitle: String
        ): WhatsNextCountDownTimerBottomSheet {
            return WhatsNextCountDownTimerBottomSheet().apply {
                // Keeping the values in the arguments bundle lets them survive the fragment being
                // recreated.
                arguments = Bundle().apply {
                    putLong(ARG_TIMER_DURATION_IN_MILLIS, timerDurationInMillis)
                    putLong(ARG_TIMER_TOTAL_DURATION_IN_MILLIS, timerTotalDurationInMillis)
                    putString(ARG_PROMO_TITLE, promoTitle)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_bottom_sheet_whats_next_count_down_timer
}

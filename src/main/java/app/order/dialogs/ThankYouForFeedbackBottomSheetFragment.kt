/*
 * Shows a thank-you bottom sheet that closes by itself three seconds after it becomes visible,
 * then calls the supplied callback. The timer starts in onStart and is cancelled in onStop, so a
 * sheet that leaves the screen and comes back waits the full three seconds again. Every dismissal,
 * whether by the timer or by the user, invokes the callback set by newInstance when one was set.
 */
package app.order.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.FeedbackSheetBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThankYouForFeedbackBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FeedbackSheetBinding
    /**
     * Assigned only by newInstance; a recreated instance dismisses without it.
     */
    private lateinit var onDismissListener: () -> Unit
    private var timerJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no container layout params are applied to the root.
        binding = FeedbackSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (::onDismissListener.isInitialized) onDismissListener.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Each start launches a fresh job; the one from the previous start was cancelled in
        // onStop.
        startTimer()
        super.onStart()
    }

    override fun onStop() {
        timerJob?.cancel()
        super.onStop()
    }

    // Closes the sheet on its own after three seconds
    private fun startTimer() {
        // The job runs in the view's lifecycle scope, so it also stops when the view is destroyed,
        // not only in onStop.
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            dismiss()
        }
    }

    companion object Factory {
        private fun setListener(
            fragment: ThankYouForFeedbackBottomSheetFragment,
            listener: () -> Unit
        ) {
            fragment.onDismissListener = listener
        }

        fun newInstance(onDismissListener: () -> Unit): ThankYouForFeedbackBottomSheetFragment {
            return ThankYouForFeedbackBottomSheetFragment().apply {
                setListener(this, onDismissListener)
            }
        }
    }
}

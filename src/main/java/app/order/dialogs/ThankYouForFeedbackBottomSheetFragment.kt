package app.order.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.FeedbackSheetBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThankYouForFeedbackBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FeedbackSheetBinding
    /**
     * Assigned only by newInstance; a dismissal without it throws.
     */
    private lateinit var onDismissListener: () -> Unit
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the fragment's own dismissal handling.
        onDismissListener.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Each onStart launches a new three-second job. The job belongs to the view lifecycle, so
        // it is cancelled when the view is destroyed.
        startTimer()
        super.onStart()
    }

    // Closes the sheet on its own after three seconds
    private fun startTimer() {
        viewLifecycleOwner.lifecycleScope.launch {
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

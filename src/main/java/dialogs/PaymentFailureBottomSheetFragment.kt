/*
 * Shows a failure sheet whose three texts travel in the fragment's arguments, so they survive the
 * system recreating the fragment. The retry listener is a plain field set after creation and does
 * not survive it. The view is filled in onCreateView from those arguments. A tap on the button
 * only calls the listener, so without one the sheet stays open.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogFragmentPaymentFailureBinding

/**
 * Tells the customer a payment failed. Header, title and button texts come from [newInstance];
 * the button hands over to the [RetryListener], which decides whether to dismiss.
 */
class PaymentFailureBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * lateinit: reading binding before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFragmentPaymentFailureBinding
    private var retryListener: RetryListener? = null

    interface RetryListener {
        fun onRetry()
    }

    fun setRetryListener(listener: RetryListener?) {
        retryListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentPaymentFailureBinding.inflate(inflater, container, false)
        // Missing arguments give null strings, which leave the texts empty rather than failing.
        val args = arguments
        binding.headerText.text = args?.getString(ARG_HEADER)
        binding.titleText.text = args?.getString(ARG_TITLE)
        binding.tryAnotherPaymentButton.text = args?.getString(ARG_BUTTON)
        // The listener is read at tap time, so one set after the view exists still takes effect.
        binding.tryAnotherPaymentButton.setOnClickListener { retryListener?.onRetry() }
        return binding.root
    }

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_TITLE = "title"
        private const val ARG_BUTTON = "button"

        /**
         * Texts go into a Bundle before the fragment is shown, which is what keeps them across
         * recreation.
         */
        fun newInstance(header: String, title: String, buttonText: String) =
            PaymentFailureBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HEADER, header)
                    putString(ARG_TITLE, title)
                    putString(ARG_BUTTON, buttonText)
                }
            }
    }
}

/*
 * Bottom sheet with a header, a title and one action button, whose three texts come from the
 * arguments bundle that newInstance fills. Tapping the button only forwards to the listener given
 * through setListener. The sheet does not dismiss itself, so the listener decides what happens
 * next.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogFragmentPaymentFailureBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

class PopupBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Held only on this instance and set through setListener; while it is null a tap does nothing.
     */
    private var listener: OnActionClickListener? = null
    private lateinit var binding: DialogFragmentPaymentFailureBinding

    interface OnActionClickListener {
        fun onActionClick()
    }

    companion object {
        fun newInstance(
            popupHeader: String?,
            popupTitle: String?,
            buttonText: String?
        ): PopupBottomSheetFragment = PopupBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_POPUP_HEADER, popupHeader)
                putString(KEY_POPUP_TITLE, popupTitle)
                putString(KEY_BUTTON_TEXT, buttonText)
            }
        }
    }

    private fun onActionClick(view: View) {
        listener?.onActionClick()
    }

    private fun setupClickListeners() = binding.run {
        tryAnotherPaymentButton.setOnClickListener(this@PopupBottomSheetFragment::onActionClick)
    }

    private fun bindPopupText() {
        // A missing key makes getString return null, which leaves that view's text empty.
        if (arguments != null) {
            with(requireArguments()) {
                binding.headerText.text = getString(KEY_POPUP_HEADER)
                binding.titleText.text = getString(KEY_POPUP_TITLE)
                binding.tryAnotherPaymentButton.text = getString(KEY_BUTTON_TEXT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus the transparent theme lets the layout draw its own sheet background.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPaymentFailureBinding.inflate(inflater)
        // Listeners and texts both reach the binding, so they run only after inflation.
        setupClickListeners()
        bindPopupText()
        return binding.root
    }

    fun setListener(listener: OnActionClickListener?) {
        this.listener = listener
    }
}

private const val KEY_BUTTON_TEXT = "bundle_key_button_text"
private const val KEY_POPUP_HEADER = "bundle_key_popup_header"
private const val KEY_POPUP_TITLE = "bundle_key_popup_title"

/*
 * Offers password reset by SMS or by email in a bottom sheet, with a cancel button. Each choice
 * dismisses the sheet and reports a fixed string key to an optional MessageListener. The
 * companion's getters expose the keys so that the listener can tell which option was chosen.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BottomSheetResetPasswordBinding
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

class ResetPasswordSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetResetPasswordBinding
    /**
     * When no listener is set, both choices only dismiss the sheet.
     */
    private var listener: MessageListener? = null

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener(::onCloseClick)
        binding.llResetViaSms.setOnClickListener(::onSmsClick)
        binding.llResetViaEmail.setOnClickListener(::onEmailClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses before notifying, matching the email choice.
     */
    private fun onSmsClick(view: View) {
        dismiss()
        listener?.onTextSubmitted(smsChoiceKey)
    }

    private fun onEmailClick(view: View) {
        dismiss()
        listener?.onTextSubmitted(emailChoiceKey)
    }

    /**
     * Set listener for sms and email choices
     * @param listener The listener to be called with the chosen reset option
     */
    fun setListener(listener: MessageListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, unlike the other sheets.
        binding = BottomSheetResetPasswordBinding.inflate(inflater)

        setupClickListeners()

        return binding.root
    }

    companion object {
        private const val sheetTag: String = "ResetPasswordBottomSheetFragment"
        private const val emailChoiceKey: String = "choice_reset_via_email"
        private const val smsChoiceKey: String = "choice_reset_via_sms"

        /**
         * These are public accessors for the private constants, which are the values passed to
         * onTextSubmitted.
         */
        fun getEmailChoiceKey() = emailChoiceKey

        fun getSmsChoiceKey() = smsChoiceKey
    }
}

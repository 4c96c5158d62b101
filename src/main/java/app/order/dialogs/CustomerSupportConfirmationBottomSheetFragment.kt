/*
 * Asks the user to confirm contacting customer support and reports the answer as one of two string
 * keys. newInstance only sets the listener, so the sheet's text comes entirely from its layout.
 * onViewCreated wires the contact and cancel buttons once binding is inflated. Each button first
 * passes its key to onTextSubmitted and then dismisses. Any dismissal reports this class name
 * through onTitleChanged.
 */
package app.order.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.DialogCustomerSupportConfirmationBinding
import tech.renlerex.shopx.R

class CustomerSupportConfirmationBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogCustomerSupportConfirmationBinding
    /**
     * Assigned only by newInstance; without it, any click throws, while a dismissal skips it.
     */
    private lateinit var listener: MessageListener

    private fun bindClickListeners() {
        // Set in onViewCreated, after onCreateView has assigned binding.
        binding.contactSupportButton.setOnClickListener(::onContactClicked)
        binding.cancelButton.setOnClickListener(::onSkipClicked)
    }

    private fun onContactClicked(view: View) {
        // Here the key goes out before dismiss is called, the reverse of the no-show sheet's
        // order.
        listener.onTextSubmitted(contactConfirmationKey)
        dismiss()
    }

    private fun onSkipClicked(view: View) {
        listener.onTextSubmitted(skipConfirmationKey)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomerSupportConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The guard lets an instance without a listener close without throwing, and the class name
        // tells the listener which sheet closed.
        if (::listener.isInitialized) listener.onTitleChanged(CustomerSupportConfirmationBottomSheetFragment::class.java.name)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    companion object Factory {
        /**
         * Inside the companion, this refers to the companion object, so simpleName names its
         * class, not the fragment.
         */
        var logTag = this::class.simpleName

        private fun setListener(
            fragment: CustomerSupportConfirmationBottomSheetFragment,
            listener: MessageListener
        ) {
            fragment.listener = listener
        }

        /**
         * Nothing is put into arguments, so the listener is the instance's only state, and it is
         * held in a field that is not restored on recreation.
         */
        fun newInstance(listener: MessageListener): CustomerSupportConfirmationBottomSheetFragment {
            return CustomerSupportConfirmationBottomSheetFragment().apply {
                setListener(this, listener)
            }
        }

        /**
         * Public so a listener can match the text from onTextSubmitted against these keys.
         */
        var contactConfirmationKey = "contactCustomerServiceConfirmationSheet"
        var skipConfirmationKey = "skipSupportConfirmation"
    }
}

/*
 * Collects a short text entry in a floating bottom sheet and returns it to a SubmitListener. When
 * the views are bound, the keyboard is opened for the input, and each text change re-checks
 * whether the confirm text should be enabled, which needs at least three characters. When shown,
 * the sheet is moved to the expanded state, and any later collapse hides it instead. Confirming
 * hides the keyboard, passes the current text to the listener and dismisses the sheet.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.KeyboardUtils
import app.binding.CheckoutPaymentCvvBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class EmailInputBottomSheet : BaseBottomSheetFragment() {

    /**
     * This is null until onCreateView inflates it. updateSubmitState and the returned root use !!,
     * so they depend on inflation having happened.
     */
    private var binding: CheckoutPaymentCvvBinding? = null
    
    interface SubmitListener {
        fun onSubmit(cvv: String)
    }

    private var submitListener: SubmitListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, tech.renlerex.shopx.R.style.FloatingBottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { onSheetShow(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class still gets its onCreateView call, but its returned view is ignored in
        // favour of this binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CheckoutPaymentCvvBinding.inflate(layoutInflater)
        bindViews()

        return binding!!.root
    }


    private fun bindViews() {


        KeyboardUtils.showKeyboard(requireActivity(), binding?.cvvInput)


        // The input's back-click callback only clears the input's focus.
        binding?.cvvInput?.setBackClickListener {
            binding?.cvvInput?.clearFocus()
        }
        binding?.cvvInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke routes through the companion helper to updateSubmitState.
                refreshSubmitState(this@EmailInputBottomSheet)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding?.confirmText?.setOnClickListener { onSubmitClick(this, it) }
    }


    /**
     * The confirm text is enabled only when the input holds three or more characters. For example,
     * "12" keeps it disabled and "123" enables it. Nothing here runs until the first text change.
     */
    private fun updateSubmitState() {
        binding!!.let { uiBinding  ->
            uiBinding.confirmText.isEnabled =
                uiBinding.cvvInput.text != null && uiBinding.cvvInput.text.toString().length >= 3
        }

    }


companion object Factory{

    /**
     * The listener is stored directly in a field rather than in the arguments.
     */
    fun createInstance(listener: SubmitListener?) : EmailInputBottomSheet{
        val instance : EmailInputBottomSheet = EmailInputBottomSheet()
         setSubmitListener(instance, listener)
        return instance
    }


    private fun setSubmitListener(fragment : EmailInputBottomSheet, listener: SubmitListener?){
        fragment.submitListener = listener
    }

    private fun refreshSubmitState(fragment : EmailInputBottomSheet) = fragment.updateSubmitState()


    /**
     * The keyboard is hidden first, then the listener receives the text as a String, and finally
     * the sheet is dismissed.
     */
    private fun onSubmitClick(fragment : EmailInputBottomSheet, view: View) {
        KeyboardUtils.hideKeyboard(fragment.binding?.cvvInput)
        fragment.submitListener?.onSubmit(fragment.binding?.cvvInput?.text.toString())
        fragment.dismiss()
    }


    
    /**
     * The Material design_bottom_sheet container must exist, or the !! throws.
     */
    private fun expandSheet(dialogInterface: DialogInterface){
        val sheet = dialogInterface as BottomSheetDialog
        val bottomSheet : FrameLayout? = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val behavior : BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet!!)

        //configure expand and dismissals: a collapsed sheet is hidden instead
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Replacing a collapsed state with hidden means a downward drag closes the sheet
                // instead of leaving it half-visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
    
    /**
     * postDelayed with zero delay defers the expansion to a later message on the current thread's
     * looper, after this show callback has returned.
     */
    private fun onSheetShow(dialogInterface: DialogInterface) {


        //Expand the bottom sheet after 0 ms
        Handler().postDelayed({
            expandSheet(dialogInterface)
        }, 0)
    }


}
}

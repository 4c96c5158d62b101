/*
 * Dialog that shows a message converted with CommonUtils.toSpannedHtml and offers two buttons:
 * btnSkip runs the ShareCallback's onFinished and then dismisses, while btnOkay and cancelling
 * only dismiss. newInstance stores the boolean flag in the arguments and the callback in a field,
 * and buildMessage reads the flag to decide how much text to show. The window gets a transparent
 * background and no title, and it takes the UpperAnimation style once started.
 */
package app.delivery

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.FragmentMissingDataPopupBinding
import app.util2.CommonUtils
import sharing.ShareCallback
import tech.renlerex.shopx.R

class MissingDataDialog : DialogFragment() {

    private var _binding: FragmentMissingDataPopupBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept only as a field, not in the arguments, so a dialog recreated by the system has no
     * callback, and confirming then only dismisses.
     */
    private var callback: ShareCallback? = null

    companion object Factory {
        fun newInstance(missingDataPopupCallback: ShareCallback?, birthDateFlag: Boolean?): MissingDataDialog =
            MissingDataDialog().apply {
                val bundle = Bundle()
                // A null birthDateFlag throws at the !!, so callers must pass a value.
                bundle.putBoolean("birthDateFlage", birthDateFlag!!)
                setCallback(missingDataPopupCallback)
                arguments = bundle
            }

    }

    private fun buildMessage(): String {
        val bundle = this.arguments!!
        var msg = getString(R.string.message_1st_part) + " "
        // With the flag false, the message is part one, part two and part three joined by spaces,
        // followed by " \n" and the "and" string. With the flag true, it is part one and a
        // trailing space.
        if (!bundle.getBoolean("birthDateFlage")) {
            msg += getString(R.string.message_2nd_part) + " "
            msg += getString(R.string.message_3rd_part)
        }
        if (!bundle.getBoolean("birthDateFlage")) {
            msg += " \n" + getString(R.string.and)
        }
        return msg
    }

    private fun handleConfirm(view: View) {
        callback?.onFinished()
        this.dismiss()
    }

    private fun handleCancel(view: View) {
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMissingDataPopupBinding.inflate(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.missingDataMessage.text = CommonUtils.toSpannedHtml(buildMessage())

        binding.btnSkip.setOnClickListener { handleConfirm(it) }
        binding.btnOkay.setOnClickListener { handleCancel(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.UpperAnimation)
    }


    fun setCallback(callback: ShareCallback?) {
        this.callback = callback
    }

}

/*
 * Builds a title-less alert dialog with a transparent background around an inflated layout, and
 * reports a tap on its retry button to an optional Listener before closing. The listener must be
 * passed to setListener before the tap; if none is set, the tap only closes the dialog.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.NoInternetDialogBinding
import tech.renlerex.shopx.R

class ConfirmDialogFragment : DialogFragment() {

    private lateinit var binding: NoInternetDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        binding = NoInternetDialogBinding.inflate(layoutInflater)

        builder.setView(binding.root)
        val dialogTwo = builder.create()
        dialogTwo.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Touching outside or pressing back cancels the dialog without calling confirm, so the
            // listener only hears about the button.
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            if (window != null) {
                // The transparent background replaces the default dialog frame, so only the
                // inflated layout is drawn.
                window!!.setBackgroundDrawableResource(R.color.transparent)
            }
        }

        bindClickListener()
        return dialogTwo
    }

    private var listener: Listener? = null
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm()
    }


        private fun onConfirmClick(fragment : ConfirmDialogFragment, view: View) {
            fragment.confirm()
        }


    private fun bindClickListener() {
        binding.retryButton.setOnClickListener { onConfirmClick(this, it) }

    }

    /**
     * The listener is notified first and the dialog is dismissed afterwards.
     */
    private fun confirm() {
        listener?.onConfirm()
        dismiss()
    }
}

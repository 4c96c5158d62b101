/*
 * Asks the user to rate the app in a dialog that back presses and outside taps can't close, so
 * only its two buttons act. Rate opens the app's store listing and then calls onRateClicked. Later
 * dismisses the dialog, and the onDismiss override then reports onDismissed to the listener.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.ReviewPopupDialogBinding

class RateAppDialogFragment : DialogFragment() {
    private lateinit var binding: ReviewPopupDialogBinding
    /**
     * Set only through newInstance and not kept in arguments, so only that instance has it.
     */
    private var listener: RateListener? = null

    companion object {
        fun newInstance(listener: RateListener) = RateAppDialogFragment().apply {
            this.listener = listener
        }
    }

    interface RateListener {
        fun onRateClicked()
        fun onDismissed()
    }

    private fun openPlayStore() {
        // Try the store app's market link first, then fall back to the web listing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireContext().packageName}")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // No store app handles market links, open the web listing instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
        super.onDismiss(dialog!!)
    }

    private fun setupClickListeners() = binding.run {
        actionButton.setOnClickListener(this@RateAppDialogFragment::onRateClick)
        dismissButton.setOnClickListener(this@RateAppDialogFragment::onLaterClick)
    }

    private fun onRateClick(view: View) {
        openPlayStore()
        listener?.onRateClicked()
    }

    private fun onLaterClick(view: View?) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom view is placed in an AlertDialog here instead of in onCreateView, so the
        // binding and its listeners are ready as the dialog is built.
        val dialogBuilder = AlertDialog.Builder(requireContext())
        binding = ReviewPopupDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(binding.root)
        setupClickListeners()
        // The fragment flag and the dialog's own flags are both set, so back presses and outside
        // taps leave the dialog open.
        isCancelable = false
        return dialogBuilder.create().apply {
            // Drop the title area so the custom layout fills the dialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }
}

/*
 * Bottom sheet asking whether to stay and keep the basket or leave and delete it, with the store's
 * name in bold inside the description. Each button first dismisses the sheet and then sends its
 * key string to the MessageListener through onTextSubmitted. The caller tells the two choices
 * apart by stayAndDontDeleteKey or leaveAndDeleteKey. Any dismissal, by a button or otherwise,
 * also calls onTitleChanged with the tag and posts a new StateHolder on the default EventBus.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBottomSheetDeleteOrderBinding
import app.callbacks.MessageListener
import app.push.StateHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

class StoreInfoDialog : BottomSheetDialogFragment() {
    private var listener: MessageListener? = null
    private var storeName: String? = null
    private lateinit var binding: DialogBottomSheetDeleteOrderBinding

    companion object {
        private val TAG = "DeleteOrderBottomSheetFragment"

        /**
         * These are the values passed to onTextSubmitted, and the caller compares against them to
         * learn which button was tapped.
         */
        val stayAndDontDeleteKey = "stay_and_dont_delete_basket"
        val leaveAndDeleteKey = "leave_and_delete_basket"

        /**
         * The listener and store name are kept on the instance, not in arguments.
         */
        fun newInstance(listener: MessageListener?, storeName: String?) =
            StoreInfoDialog().apply {
                this.listener = listener
                this.storeName = storeName
            }
    }

    private fun setupClickListeners() = binding.run {
        btnCancel.setOnClickListener(this@StoreInfoDialog::onStayClick)
        btnDeleteOrder.setOnClickListener(this@StoreInfoDialog::onLeaveClick)
    }

    private fun onStayClick(view: View) {
        dismiss()
        listener?.onTextSubmitted(stayAndDontDeleteKey)
    }

    private fun onLeaveClick(view: View) {
        dismiss()
        listener?.onTextSubmitted(leaveAndDeleteKey)
    }

    private fun showDescription() {
        // The store name fills the format placeholder in the description string.
        val stringToBold = String.format(getString(R.string.delete_order_description), storeName)
        SpannableString(stringToBold).apply {
            // Bold the store name inside the description
            try {
                // A null name, or one not found in the text (index -1), throws here or in setSpan.
                // The exception is caught, and the description is still shown, only without the
                // bold.
                val startIndex = stringToBold.indexOf(storeName!!)
                val length = storeName!!.length
                setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Appended rather than set, so the text adds to whatever the view already holds.
            binding.description.append(this)
        }
    }

    private fun onDialogShow(dialog: DialogInterface?) {
        try {
            val d = dialog as BottomSheetDialog
            d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Listeners are bound again once the sheet is shown. setOnClickListener replaces the
            // earlier one, so each button keeps a single listener, and a failed cast is only
            // logged.
            setupClickListeners()
        } catch (e: Exception) {
            Log.d(TAG, e.message!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The show listener is attached before the dialog is returned, so it runs on the first
        // display.
        dialog.setOnShowListener(this::onDialogShow)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetDeleteOrderBinding.inflate(inflater)
        binding.run {
            showDescription()
            setupClickListeners()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onTitleChanged(TAG)
        org.greenrobot.eventbus.EventBus.getDefault().post(StateHolder())
    }
}

/*
 * Asks the user to confirm deleting a named item, showing the item name in bold inside a formatted
 * description. The delete and cancel buttons each dismiss the sheet and then report DELETE_ACTION
 * or DONT_DELETE_ACTION through the MessageListener given to createInstance. Every dismissal,
 * whether from a button or otherwise, posts a new StateHolder on the default EventBus. The item
 * name is written to the saved-state bundle and restored in onCreate, so the description can be
 * rebuilt after recreation.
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
import app.binding.BottomSheetDeleteItemBinding
import app.callbacks.MessageListener
import app.push.StateHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.R

class DeleteItemBottomSheet : BottomSheetDialogFragment() {


    private var listener: MessageListener? = null
    private var itemName : String? = null
    private lateinit var binding : BottomSheetDeleteItemBinding

    private fun bindClickListeners() {
        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
        binding.btnDeleteOrder.setOnClickListener { onDeleteClick(this, it) }
    }

    /**
     * The string resource is a format with a placeholder that itemName fills, and the bold span
     * covers the first occurrence of the name in the result. For example, a format "Delete %s?"
     * with "Mug" gives "Delete Mug?", bolded from index 7 to 10. itemName must be non-null here,
     * or the !! throws.
     */
    private fun bindDescription(){
        val descriptionFullText : String  = getString(R.string.delete_item_description)
        val finalText : String  = String.format(descriptionFullText, itemName)
        val builder : SpannableString  = SpannableString(finalText)
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            finalText.indexOf(itemName!!),
            finalText.indexOf(itemName!!) + itemName!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = builder

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is posted after the base dismiss handling, on every dismiss path, including button
        // clicks and cancels.
        EventBus.getDefault().post(StateHolder())
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key "item_name" must match the one read back in onCreate.
        outState.putString("item_name", itemName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores only when saved state exists. A fresh instance keeps the name set by
        // createInstance.
        savedInstanceState?.let { itemName = it.getString("item_name") }
        setStyle(
            STYLE_NO_FRAME,
            R.style.BaseTransparentBottomSheetDialogTheme
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog


        // configureSheet runs each time the dialog is shown, once the dialog's views exist.
        dialog.setOnShowListener { configureSheet(this, it) }


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetDeleteItemBinding.inflate(inflater)
        bindDescription()
        bindClickListeners()
        return binding.root
    }

    companion object Factory{

        private var TAG = "DeleteItemBottomSheetFragment"
        @JvmField
        var DELETE_ACTION = "delete_item"
        @JvmField
        var DONT_DELETE_ACTION = "dont_delete_item"

        /**
         * These private setters are reachable only inside the companion, so createInstance is the
         * only shown way to fill the listener and the item name.
         */
        private fun setListener(fragment : DeleteItemBottomSheet , listener: MessageListener?){fragment.listener = listener}
        private fun setItemName(fragment : DeleteItemBottomSheet , itemName: String?){fragment.itemName = itemName}
        
        fun createInstance( listener: MessageListener?,  itemName : String?) : DeleteItemBottomSheet {
            val fragment = DeleteItemBottomSheet()
            setListener(fragment, listener)
            setItemName(fragment, itemName)
            return fragment
        }
        /**
         * The sheet is dismissed before the listener is told. With a null listener, the click only
         * dismisses.
         */
        private fun onCancelClick(fragment : DeleteItemBottomSheet, view: View) {
            fragment.dismiss()
            fragment.listener?.onTextSubmitted(DONT_DELETE_ACTION)
        }

        private fun onDeleteClick(fragment : DeleteItemBottomSheet, view: View) {
            fragment.dismiss()
            fragment.listener?.onTextSubmitted(DELETE_ACTION)
        }



        /**
         * Casts the shown dialog and binds the button listeners again. Any exception thrown here
         * is caught and logged at debug level under TAG, so the show callback does not propagate
         * it.
         */
        private fun configureSheet(fragment : DeleteItemBottomSheet, dialogInterface: DialogInterface) {
            try {
                val sheet : BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet : View? = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                fragment.bindClickListeners()

            } catch (ex: Exception) {
                Log.d(TAG, ex.message!!)
            }
        }

    }




}

/*
 * Shows a bottom sheet telling the user about a blocked account, using three messages passed in
 * through the arguments bundle. The factory stores the list under a key. onCreateView then
 * inflates the binding, wires the buttons, reads the list back and fills the header, body and
 * confirm label. Inflation must come first because the listeners and the text both go through the
 * binding. Confirm opens a support email chooser and closes the sheet; cancel only closes it.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AppUtils
import app.binding.DialogBottomAccountBlockedBinding
import app.data.BlockedMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

class BlockedMessagesDialog : BottomSheetDialogFragment() {
    private var blockedMessages: List<BlockedMessage>? = null

    private var binding: DialogBottomAccountBlockedBinding? = null

    /**
     * Must run after the binding is inflated, since both listeners dereference it with !!.
     */
    private fun bindClickListeners() {
        binding!!.btnCancel.setOnClickListener { dismiss() }
        binding!!.btnConfirm.setOnClickListener {
            // Open mail app with contact.
            AppUtils.sendEmail(requireContext(), getString(R.string.email_subject_support),
                getString(R.string.shopx_support_email),
                "", getString(R.string.email_chooser_title)
            )

            dismiss()
        }
    }

    /**
     * List positions act as roles: index 0 is the header, 1 the body and 2 the confirm label. A
     * null list, or one with fewer than three entries, throws inside the try and is caught. With
     * two messages, for example, the header and body are set and the button keeps its layout text.
     */
    private fun showBlockedMessages() {
        try {
            blockedMessages!!.let {
                binding!!.tvHeader.text = it[0].message
                binding!!.tvContent.text = it[1].message
                binding!!.btnConfirm.text = it[2].message
            }
        } catch (e: Exception) {
        }
    }

    companion object Factory {
        /**
         * The list must be an ArrayList or null at runtime, because it is cast before going into
         * the bundle.
         */
        fun newInstance(messages: List<BlockedMessage>?): BlockedMessagesDialog {
            val args = Bundle()
            args.putParcelableArrayList(
                "blocked_messages",
                messages as ArrayList<BlockedMessage>?
            )

            val dialog = BlockedMessagesDialog()
            dialog.arguments = args
            return dialog
        }
    }

    private fun readArguments() {
        blockedMessages =
            requireArguments().getParcelableArrayList<BlockedMessage>(
                "blocked_messages"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogBottomAccountBlockedBinding.inflate(inflater, container, false)

        // Bind the cancel and confirm click listeners.
        bindClickListeners()

        // Read fragment's arguments.
        readArguments()

        // Show blocked messages.
        showBlockedMessages()
        return binding!!.root
    }
}

/*
 * Shows a bottom sheet that asks the user to confirm an action. The title, button label and
 * description come from resource ids, and a LocalizedName comes from the fragment arguments.
 * newInstance packs these into a Bundle and sets the listener directly on the instance.
 * onCreateView then inflates the binding, reads the arguments, fills the texts and wires the
 * buttons, in that order, because setupTexts needs the values that readArguments stores. Either
 * button dismisses the sheet and sends a fixed string to the listener, and every dismissal also
 * reports the class name through onTitleChanged.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActionConfirmDialogBinding
import app.callbacks.MessageListener
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LocalizedName

class ActionConfirmBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Held only in memory and set by newInstance, not stored in the arguments. When it is null,
     * the buttons still dismiss the sheet but nothing is reported.
     */
    private var listener: MessageListener? = null
    /**
     * The resource ids stay 0 until readArguments replaces them. Bundle.getInt also yields 0 for a
     * missing key.
     */
    private var titleRes: Int = 0
    private var actionRes: Int = 0
    private var descriptionRes: Int = 0
    private var value: LocalizedName? = null
    private var binding: ActionConfirmDialogBinding? = null

    private fun setupClickListeners() {
        binding!!.btnCancel.setOnClickListener { v -> onCancelClick(v) }
        binding!!.btnAction.setOnClickListener { v -> onActionClick(v) }
    }

    private fun onCancelClick(v: View) {
        dismiss()
        // The listener gets "cancel" here, in addition to the onTitleChanged call that onDismiss
        // sends.
        listener?.onTextSubmitted(cancelValue)
    }

    private fun onActionClick(v: View) {
        dismiss()
        listener?.onTextSubmitted(actionConfirmValue)
    }

    private fun setupTexts() {
        binding!!.tvTitle.setText(titleRes)
        binding!!.btnAction.setText(actionRes)
        // value must be non-null here, or the !! throws while the view is being created. The
        // description string, the localized value and the question-mark string are handed to
        // CommonUtils.boldMiddleSubstring to build the displayed text.
        binding!!.tvDescription.text = CommonUtils.boldMiddleSubstring(getString(descriptionRes),
                value?.getLocalizedString()!!,
                getString(R.string.question_mark))
    }

    private fun readArguments() {
        // Without arguments nothing is read, so the ids stay 0 and value stays null.
        if (arguments != null) {
            titleRes = requireArguments().getInt(titleKey)
            actionRes = requireArguments().getInt(actionKey)
            descriptionRes = requireArguments().getInt(descriptionKey)
            value = requireArguments().getParcelable<LocalizedName>(valueKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionConfirmDialogBinding.inflate(inflater, container, false)
        readArguments()
        setupTexts()
        setupClickListeners()
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from a button or from the sheet being closed another
        // way, and passes this class's fully qualified name.
        listener?.onTitleChanged(ActionConfirmBottomSheetFragment::class.java.name)
    }

    companion object {
        /**
         * The same keys are used by newInstance to write and by readArguments to read, so each
         * value can make the round trip only if the two stay in step.
         */
        private var titleKey = "res_title_bundle_key"
        private var descriptionKey = "res_description_bundle_key"
        private var valueKey = "res_value_bundle_key"
        private var actionKey = "res_action_bundle_key"
        private var tag = "ActionConfirmBottomSheetFragment"
        /**
         * These two strings are what onTextSubmitted receives, which lets the listener tell
         * confirm apart from cancel.
         */
        private var actionConfirmValue = "action_confirm"
        private var cancelValue = "cancel"

        fun newInstance(resTitle: Int,
                        resAction: Int,
                        resDescription: Int,
                        resValue: LocalizedName?,
                        interactionClickListener: MessageListener?): ActionConfirmBottomSheetFragment {
            val args = Bundle()
            args.putInt(getTitleKey(), resTitle)
            args.putInt(getActionKey(), resAction)
            args.putInt(getDescriptionKey(), resDescription)
            args.putParcelable(getValueKey(), resValue)
            val bottomSheet = ActionConfirmBottomSheetFragment()
            bottomSheet.listener = interactionClickListener
            bottomSheet.arguments = args
            return bottomSheet
        }

        /**
         * JvmName gives each companion accessor a JVM name ending in 1, so Java callers see
         * getActionConfirmValue1 and so on.
         */
        @JvmName("getActionConfirmValue1")
        fun getActionConfirmValue(): String {
            return actionConfirmValue
        }

        @JvmName("getActionKey1")
        fun getActionKey(): String {
            return actionKey
        }

        @JvmName("getDescriptionKey1")
        fun getDescriptionKey(): String {
            return descriptionKey
        }

        @JvmName("getTitleKey1")
        fun getTitleKey(): String {
            return titleKey
        }

        @JvmName("getValueKey1")
        fun getValueKey(): String {
            return valueKey
        }

        @JvmName("getTag1")
        fun getTag(): String {
            return tag
        }
    }
}

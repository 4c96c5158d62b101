package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import sharing.ShareCallback
import tech.renlerex.shopx.R

/**
 * Asked before the profile is saved without a birth date: the customer may go back and enter it,
 * or save anyway, which hands on to the callback (the profile screen then submits).
 */
class EditNameDialog : DialogFragment() {

    private var callback: ShareCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val birthDateSet = arguments?.getBoolean(ARG_BIRTH_DATE_SET) ?: false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.forget_birthday_title)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback?.onFinished()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        if (!birthDateSet) {
            builder.setMessage(R.string.please_enter_your_birthday)
        }
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not kept across recreation: a recreated dialog would save nowhere.
        if (callback == null) dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_BIRTH_DATE_SET = "birth_date_set"

        fun newInstance(callback: ShareCallback, birthDateSet: Boolean): EditNameDialog {
            val dialog = EditNameDialog()
            dialog.callback = callback
            dialog.arguments = Bundle().apply { putBoolean(ARG_BIRTH_DATE_SET, birthDateSet) }
            return dialog
        }
    }
}

/*
 * Keeps at most one shared, non-cancelable loading dialog. showLoading reuses the dialog if it
 * belongs to the same context, and otherwise dismisses the old one first. dismissLoading always
 * clears both fields, even when dismissing throws, so the next show builds a new dialog.
 */
package app.analytics

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import tech.renlerex.shopx.R

object ProgressDialogHelper {

    private val TAG = ProgressDialogHelper::class.simpleName

    private var dialog: ProgressDialog? = null
    private var dialogContext: Context? = null


    @JvmStatic
    fun dismissLoading() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message!!)
        } finally {
            dialog = null
            dialogContext = null
        }
    }

    private fun getOrCreateDialog(context: Context): Dialog? {
        // This is an identity check: a dialog tied to any other context object is dropped and
        // rebuilt.
        if (dialog != null && dialogContext !== context)
            dismissLoading()
        if (dialog == null) {
            dialog = ProgressDialog(context)
            dialogContext = context
            dialog?.setMessage(context.getString(R.string.loading))

            dialog?.isIndeterminate = false
            dialog?.setCancelable(false)
        }
        return dialog
    }

    @JvmStatic
    fun showLoading(context: Context) {
        // No dialog is created for an activity that is already finishing.
        if (context is Activity && context.isFinishing)
            return

        val dialog = getOrCreateDialog(context)

        if (dialog != null)
            dialog.show()
    }
}

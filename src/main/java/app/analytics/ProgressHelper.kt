package app.analytics

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dialogs.LoadingDialogFragment
import tech.renlerex.shopx.R

object ProgressHelper {

    /**
     * One shared dialog at a time. It holds the context it was created with until it is dismissed.
     */
    private var progressDialog: ProgressDialog? = null

    private var progressFragment: LoadingDialogFragment? = null

    fun showProgressDialog(context: Context) {
        // A new dialog replaces, and dismisses, any one still showing.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.loading))
            isIndeterminate = false
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun dismissProgressFragment() {
        progressFragment?.dismiss()
        progressFragment = null
    }

    fun showProgressFragment(context: FragmentActivity) {
        // An old fragment is dismissed before its reference is overwritten, even one whose
        // show transaction has not committed yet. One whose activity is gone has no fragment
        // manager left to dismiss it with.
        if (progressFragment != null) runCatching { progressFragment?.dismiss() }
        progressFragment = LoadingDialogFragment()
        progressFragment!!.show(context.supportFragmentManager, "ProgressDialogFragment")
    }

    fun showProgressDialogForFragment(fragment: Fragment) {
        // A fragment with no context gets no dialog.
        val context = fragment.context ?: return
        showProgressDialog(context)
    }
}

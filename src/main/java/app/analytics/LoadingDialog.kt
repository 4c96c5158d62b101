package app.analytics

import android.content.Context

/**
 * The screens' name for the shared loading dialog; the dialog itself is ProgressDialogHelper's.
 * A null context (a fragment already detached) shows nothing.
 */
object LoadingDialog {

    @JvmStatic
    fun showLoading(context: Context?) {
        if (context != null) ProgressDialogHelper.showLoading(context)
    }

    @JvmStatic
    fun dismissLoading() = ProgressDialogHelper.dismissLoading()

    @JvmStatic
    fun show(context: Context?) = showLoading(context)

    @JvmStatic
    fun dismiss() = dismissLoading()
}

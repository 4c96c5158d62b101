/*
 * Sets the window size of a DialogFragment's dialog, defaulting both sides to MATCH_PARENT; a null
 * width, height, dialog or window changes nothing.
 */
package app.ui.extensions

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

fun DialogFragment.setDialogSize(
    width: Int? = WindowManager.LayoutParams.MATCH_PARENT,
    height: Int? = WindowManager.LayoutParams.MATCH_PARENT
) {
    if (width != null && height != null)
        this.dialog?.window?.setLayout(width, height)
}

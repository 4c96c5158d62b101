package app.analytics

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard. Every call accepts a null activity or view (a fragment that is
 * no longer attached) and then does nothing.
 */
object KeyboardUtils {

    /** Hides the keyboard from the activity's focused view, or from its window when none has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboardFrom(view)
    }

    @JvmStatic
    fun hide(activity: Activity?) = hideKeyboard(activity)

    /** Hides the keyboard opened for the given view; falls back to the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        if (view != null) hideKeyboardFrom(view) else hideKeyboard(activity)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) = hideKeyboardFrom(view)

    @JvmStatic
    fun hideKeyboardFrom(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Focuses the view and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: return
        target.requestFocus()
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the keyboard for whatever view of the activity has focus. */
    @JvmStatic
    fun showKeyboard(activity: Activity?) = showKeyboard(activity, null)

    @JvmStatic
    fun show(activity: Activity?, view: View?) = showKeyboard(activity, view)
}

/*
 * An AppCompatEditText that calls a settable callback when the Back key reaches it before the
 * input method. It then lets normal pre-IME handling continue, and it reports a fixed promo
 * drawable as its background.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import tech.renlerex.shopx.R
import app.util2.CommonUtils.getDrawable

class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    internal var backClickedListener: () -> Unit = {}

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // The key action is not checked, so the callback runs for both the down event and the up
        // event of a single press.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) backClickedListener.invoke()
        return super.dispatchKeyEventPreIme(event)
    }

    fun setBackClickListener(listener: () -> Unit) {
        backClickedListener = listener
    }

    /**
     * Every call resolves edittext_focus_selector_promo, whatever background was set on the view.
     */
    override fun getBackground() = getDrawable(this,R.drawable.edittext_focus_selector_promo)
}

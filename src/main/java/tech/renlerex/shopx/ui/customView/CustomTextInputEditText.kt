/*
 * A TextInputEditText that intercepts the Back key before the input method sees it. It hands the
 * key to a settable callback and reports a fixed field drawable as its background.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText
import tech.renlerex.shopx.R
import app.util2.CommonUtils.getDrawable

class CustomTextInputEditText(context: Context, attrs: AttributeSet?) :
        TextInputEditText(context, attrs) {

    private var backKeyListener: () -> Unit = {}

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backKeyListener.invoke()
                // Returning false without calling super skips the default pre-IME handling for
                // Back. The callback runs for both the down event and the up event.
                return false
            }
            else -> return super.dispatchKeyEventPreIme(event)
        }
    }

    fun setOnBackKeyboardClickListener(backClickListener: () -> Unit) {
        backKeyListener = backClickListener
    }

    override fun getBackground() = getDrawable(this, R.drawable.field_background_drawable)
}

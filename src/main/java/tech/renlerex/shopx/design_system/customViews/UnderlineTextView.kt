/*
 * Turns on underlining through the TextView's own Paint in the initializer; the @JvmOverloads
 * constructor defaults to the platform textViewStyle, so XML styling still applies.
 */
package tech.renlerex.shopx.design_system.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * Text view that always draws its text underlined.
 */
class UnderlineTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle,
        defStyleRes: Int = 0,
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        paint.isUnderlineText = true
    }
}

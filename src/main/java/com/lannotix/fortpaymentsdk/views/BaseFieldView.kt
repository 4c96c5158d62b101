package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import components.FieldType

/**
 * A card form field: a text input inside a TextInputLayout that shows the field's error. The
 * field's own focus changes are passed on to this view's OnFocusChangeListener, so subclasses can
 * validate when the field loses focus.
 */
open class BaseFieldView(context: Context, val fieldType: FieldType, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    var inputLayout: TextInputLayout? = null
        private set

    var etText: EditText? = null
        private set

    init {
        orientation = VERTICAL
        val layout = TextInputLayout(context)
        val editText = TextInputEditText(layout.context)
        layout.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The layout's android:hint names the field, on its input layout.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply { layout.hint = getText(0); recycle() }
        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        inputLayout = layout
        etText = editText
        editText.setOnFocusChangeListener { _, hasFocus -> onFocusChangeListener?.onFocusChange(this, hasFocus) }
    }

    /** The field's current text. */
    val text: Editable?
        get() = etText?.text

    fun setText(text: CharSequence?) {
        etText?.setText(text)
    }

    /** Shows [error] under the field; null hides it. */
    fun setError(error: CharSequence?) {
        inputLayout?.isErrorEnabled = error != null
        inputLayout?.error = error
    }

    /** Whether the field holds a valid, unexpired expiry date; fields without one have nothing to fail. */
    open fun isExpiryValid(): Boolean = true

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputLayout?.isEnabled = enabled
        etText?.isEnabled = enabled
    }
}

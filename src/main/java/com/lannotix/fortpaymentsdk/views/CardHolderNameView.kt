/*
 * Card holder name field built on BaseFieldView that takes plain text of up to 50 characters and
 * starts with its error display turned off.
 */
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import components.FieldType

class CardHolderNameView(context: Context, attrs: AttributeSet?) : BaseFieldView(context, FieldType.CARD_HOLDER_NAME, attrs) {
    init {
        inputLayout?.isErrorEnabled = false
        etText?.inputType = InputType.TYPE_CLASS_TEXT
        etText?.filters = arrayOf(InputFilter.LengthFilter(50))
    }

    companion object

}

/*
 * Card expiry input that limits typing to digits and a slash, shapes the text into MM/yy while the
 * user types, and checks the date when focus leaves. Each edit goes through the text watcher. It
 * first strips stray characters, then adds or removes the separator by comparing the new text with
 * the text from the previous edit. The month and year getters split the text on the slash and pass
 * the parts to CardValidator. validateExpiry uses that result to show a message, and isExpiryValid
 * uses it to report true or false.
 */
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import app.payment.CardValidator
import com.lannotix.fortpaymentsdk.domain.model.FortError
import components.FieldType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tech.renlerex.shopx.R

class CardExpiryView(context: Context, attrs: AttributeSet?) : BaseFieldView(context, FieldType.CARD_EXPIRY, attrs) {

    init {
        inputLayout?.isErrorEnabled = false
        etText?.inputType = InputType.TYPE_CLASS_NUMBER
        // '-' passes the key listener but is stripped on the next edit, and the five-character
        // limit below fits MM/yy exactly.
        etText?.keyListener = DigitsKeyListener.getInstance("1234567890/-")
        etText?.filters = arrayOf(InputFilter.LengthFilter(5))
        // Text as it stood after the previous edit, which lets formatExpiryInput tell typing
        // forward from deleting the slash.
        var currentText = ""
        etText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    stripInvalidChars(it)
                }
                // setText inside formatExpiryInput fires this watcher again with the reformatted
                // text; "05/" then fails to parse, matches no case and stays as it is.
                formatExpiryInput(etText!!, currentText, editable.toString())
                currentText = text.toString()
                setError(null)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateExpiry()
        }
    }

    // Removes every non-digit character, except a '/' in the separator position.
    private fun stripInvalidChars(editable: Editable) {
        // Walking from the end means a removal never shifts the positions still to be checked.
        // Index is one-based, so "12/" keeps its slash while "1/2" becomes "12".
        for (index in editable.toString().length downTo 1) {
            val resultChar = editable.subSequence(index - 1, index)[0]
            if ('/' == resultChar && index == 3) {
                continue
            } else if (!Character.isDigit(resultChar)) {
                editable.replace(index - 1, index, "")
            }
        }
    }

    // Inserts or removes the month separator while the expiry is being typed.
    private fun formatExpiryInput(text: EditText, currentText: String, newText: String) {
        val dfMonth = SimpleDateFormat("MM/yy", Locale.US)
        val calendar = Calendar.getInstance()
        try {
            // Only text that fails to parse as MM/yy, such as a partial entry, reaches the
            // formatting cases below.
            calendar.time = dfMonth.parse(newText)
        } catch (monthOutOfYearRangeExp: ParseException) {
            when {
                // Two digits with no slash before: "05" becomes "05/", while above 12 the first
                // digit is taken as the month, so "15" becomes "01/5".
                newText.length == 2 && !currentText.contains("/") -> {
                    if (newText.replace("/", "").toInt() <= 12) {
                        text.setText(text.text.toString().plus("/"))
                        text.setSelection(text.text.toString().length)
                    } else {
                        text.setText("0${text.text.toString()[0]}/${text.text.toString()[1]}")
                        text.setSelection(text.text.toString().length)
                    }
                }
                // Two characters where a slash existed before means the slash was deleted: "05/"
                // to "05" leaves "0", and a value above 12 clears the field.
                newText.length == 2 && currentText.contains("/") -> {
                    if (newText.replace("/", "").toInt() <= 12) {
                        text.setText(text.text.toString().substring(0, 1))
                        text.setSelection(text.text.toString().length)
                    } else {
                        text.setText("")
                        text.setSelection(text.text.toString().length)
                    }
                }
                // A lone digit from 2 to 9 can only be a month, so "3" becomes "03/"; "0" or "1"
                // waits for a second digit.
                newText.length == 1 && newText.replace("/", "").toInt() > 1 -> {
                    text.setText("0${text.text}/")
                    text.setSelection(text.text.toString().length)
                }
            }
        }
    }

    fun validateExpiry() {
        // Checked against the current time. A bad date or year shows one message, a bad month or
        // format shows another, and any other error leaves the shown error as it was.
        val errorType = CardValidator.validateExpiry(Calendar.getInstance(), month, year, text.toString())
        when (errorType) {
            null -> {
                setError(null)
            }
            FortError.EMPTY_CARD_DATE -> {
                setError(resources.getString(R.string.expiryDateRequired))
            }
            FortError.INVALID_CARD_EXPIRY_DATE -> {
                setError(resources.getString(R.string.invalidExpiryDate))
            }
            FortError.INVALID_CARD_EXPIRY_MONTH -> {
                setError(resources.getString(R.string.invalidExpiryFormat))
            }
            FortError.INVALID_CARD_EXPIRY_YEAR -> {
                setError(resources.getString(R.string.invalidExpiryDate))
            }
            FortError.INVALID_CARD_EXPIRY_FORMAT -> {
                setError(resources.getString(R.string.invalidExpiryFormat))
            }
            else -> {
            }
        }
    }

    internal val month: Int
        get() {
            try {
                // Text before the slash as a number, or -1 when it is missing or not numeric.
                return TextUtils.split(text.toString(), "/")?.getOrNull(0)?.toInt() ?: -1
            } catch (exp: NumberFormatException) {
                return -1
            }
        }

    internal val year: Int
        get() {
            try {
                // "07/2" gives year 2; "07" has no second part and gives -1.
                return TextUtils.split(text.toString(), "/")?.getOrNull(1)?.toInt() ?: -1
            } catch (exp: NumberFormatException) {
                return -1
            }
        }

    override fun isExpiryValid(): Boolean {
        val errorType = CardValidator.validateExpiry(Calendar.getInstance(), month, year, text.toString())
        return errorType == null
    }

    companion object

}

/*
 * A login-style button whose icon, label text and label colour come from XML attributes read once
 * in init. The label is given uniform auto-size text between two font dimensions before its text
 * is set.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.binding.AuthenticationButtonBinding
import tech.renlerex.shopx.R

class AuthenticationButtonCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: AuthenticationButtonBinding =
        AuthenticationButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs)
    }

    /**
     * When attrs is null, as happens when the view is built from code, nothing is read and the
     * icon and label keep their layout defaults.
     */
    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null || attrs == null) {
            return
        }

        // The indices used below follow the order of the attributes in
        // authenticationButtonCustomView, so reordering that styleable would change which value
        // each read returns.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.authenticationButtonCustomView
            )
        // Attribute indices: 0 icon, 1 label text, 2 label text color
        val typedDrawable = typedArray.getDrawable(0)
        val viewTitle =
            typedArray.getText(1)
        val viewTitleColor =
            typedArray.getColor(2, Color.TRANSPARENT)

        binding.icon.setImageDrawable(typedDrawable)
        binding.labelText.apply {
            setTextColor(viewTitleColor)
            // Auto-size is set up before the text, so the first layout of the label is already
            // measured inside the size range.
            updateTextSize()
            setText(viewTitle)
        }
        // The typed array is recycled only after every value has been read from it.
        typedArray.recycle()
    }

    private fun updateTextSize() {
        // On API 26 and later the platform TextView method is called directly, and older versions
        // go through TextViewCompat with the same arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getDimensionPixelSize turns the dimensions into pixels, which is why the unit is
            // COMPLEX_UNIT_PX; the text steps 1 px at a time between the 15sp and 17sp sizes.
            binding.labelText.setAutoSizeTextTypeUniformWithConfiguration(
                resources.getDimensionPixelSize(R.dimen.font_15sp),
                resources.getDimensionPixelSize(R.dimen.font_17sp),
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.labelText,
                resources.getDimensionPixelSize(R.dimen.font_15sp),
                resources.getDimensionPixelSize(R.dimen.font_17sp),
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        }
    }
}

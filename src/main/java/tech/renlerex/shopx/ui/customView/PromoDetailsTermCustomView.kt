/*
 * Displays a term row made of an icon, a title and a description; the icon and title come from XML
 * attributes at construction and can be replaced later through the setters, while the description
 * is set only through setTermText.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CustomPromoDetailsTermBinding
import tech.renlerex.shopx.R

class PromoDetailsTermCustomView : ConstraintLayout {
    private val binding: CustomPromoDetailsTermBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = CustomPromoDetailsTermBinding.inflate(LayoutInflater.from(context), this, true)

        // Index 0 is the icon and index 1 the title within
        // R.styleable.promoDetailsTermCustomView. The array is recycled once both are read.
        val ta = context.obtainStyledAttributes(attr, R.styleable.promoDetailsTermCustomView)
        val icon = ta.getDrawable(0)
        // getText returns null when the attribute is absent, and setTermTitle then leaves the
        // title empty.
        val title = ta.getText(1) as String?
        setTermIcon(icon)
        setTermTitle(title)
        ta.recycle()
    }

    /**
     * A null text clears the description.
     */
    fun setTermText(text: String?) {
        binding.termDescriptionText.text = text
    }

    fun setTermIcon(icon: Drawable?) {
        // A null drawable clears the icon.
        binding.termIconView.setImageDrawable(icon)
    }

    fun setTermTitle(title: String?) {
        binding.termTitleText.text = title
    }
}

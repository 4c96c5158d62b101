/*
 * A checkout card with a title, a value and an arrow icon. init inflates the layout and then reads
 * the title and value from XML; after that, callers can replace the value with setValueText and
 * show or hide the arrow with setEnabled.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CheckoutCardBinding
import tech.renlerex.shopx.R

class BasketCheckoutCardCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Assigned in initBinding; every method that touches the views needs it to be set first, or it
     * throws.
     */
    private lateinit var binding: CheckoutCardBinding

    init {
        initBinding(context, attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.basketCheckoutCardCustomView,
            )

        // Attribute indices: 0 main title text, 2 value text
        val mainTitle: String? =
            typedArray.getString(0)
        // Index 1 is skipped, so only the title and value attributes are read here.
        val cardValue: String? =
            typedArray.getString(2)

        setMainTitleText(mainTitle)
        setValueText(cardValue)
        typedArray.recycle()
    }

    private fun initBinding(context: Context?, attrs: AttributeSet?) {
        // The constructor's context parameter is non-null in Kotlin, so in practice this check
        // never returns early and binding is always inflated.
        if (context == null) {
            return
        }
        binding = CheckoutCardBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(attrs)
    }

    /**
     * The arrow follows the enabled state. GONE removes it from the layout entirely, so the views
     * constrained to it reposition when it is hidden.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ivArrowIcon.visibility = View.VISIBLE
        } else {
            binding.ivArrowIcon.visibility = View.GONE
        }

        super.setEnabled(enabled)
    }

    private fun setMainTitleText(mainTitle: String?) {
        // A null title is shown as empty text.
        binding.tvMainTitle.text = mainTitle ?: ""
    }

    /**
     * This is public, so callers can replace the value taken from XML at runtime; null clears it.
     */
    fun setValueText(cardValue: String?) {
        binding.tvValue.text = cardValue ?: ""
    }
}

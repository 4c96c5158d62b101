/*
 * A delivery-time card that inflates its layout into this ConstraintLayout and sets the main title
 * from the first attribute of its styleable when the view is declared in XML.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CustomViewDeliveryTimeCardBinding
import tech.renlerex.shopx.R

class BasketCheckoutTimeCardCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var binding: CustomViewDeliveryTimeCardBinding? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        context ?: return

        binding = CustomViewDeliveryTimeCardBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs ?: return

        // Index 0 of the styleable is read as the title. If the attribute is absent, getString
        // returns null, which setMainTitleText shows as empty text.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.basketCheckoutTimeCardCustomView)

        setMainTitleText(typedArray.getString(0))

        typedArray.recycle()
    }

    private fun setMainTitleText(text: String?) {
        // binding is non-null here because applyAttributes runs only after initView has inflated
        // it.
        binding!!.mainTitleText.text = text ?: ""
    }
}

/*
 * Draws one selectable option row with a label, a left icon and a check marker, taking its
 * starting values from the GreetingOptionView attributes, and setChecked recolors it. The inflated
 * binding is kept for the whole life of the view. The nullable binding that setChecked uses is
 * cleared on detach and restored on attach.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.OrderTypeItemBinding
import tech.renlerex.shopx.R

internal class OrderTypeItemView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
  private val inflatedBinding: OrderTypeItemBinding = OrderTypeItemBinding.inflate(
    LayoutInflater.from(context), this, true)
  /**
   * This starts out equal to inflatedBinding, so it is non-null during init and the setChecked
   * call there takes effect.
   */
  private var binding: OrderTypeItemBinding? = inflatedBinding

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GreetingOptionView, 0, 0)
    // Attributes are read by position in the styleable array, so these indices must match the
    // order in which it is declared; checked defaults to false.
    val label = typedArray.getString(2)
    val icon = typedArray.getDrawable(1)
    val isChecked = typedArray.getBoolean(0, false)
    typedArray.recycle()
    binding?.label?.text = label
    binding?.leftIcon?.setImageDrawable(icon)
    setChecked(isChecked)
  }

  /**
   * While detached the binding is null, so setChecked does nothing until the view is reattached.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding = inflatedBinding
  }

  override fun onDetachedFromWindow() {
    binding = null
    super.onDetachedFromWindow()
  }

  fun setChecked(checked: Boolean) {
    val color = if (checked) R.color.grey_w else R.color.grey_k
    binding?.label?.setTextColor(ContextCompat.getColor(context, color))
    binding?.leftIcon?.setColorFilter(ContextCompat.getColor(context, color),
      PorterDuff.Mode.SRC_IN)
    binding?.rightIcon?.isVisible = checked
    binding?.root?.isSelected = checked
  }
}

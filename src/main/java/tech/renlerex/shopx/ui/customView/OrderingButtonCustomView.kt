/*
 * Displays an order bar made of an icon, a title, a price and a count badge, with enable and
 * disable switching between two color schemes. The constructor inflates the layout first and then
 * reads the XML attributes, so setTitle and setIcon find the binding ready. disable and enable
 * touch the same views, the same way, with grey versus primary colors and drawables.
 * setAmountAndBadge updates the price and the item and gift counts together.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.OrderButtonBinding
import app.util2.CommonUtils
import java.math.BigDecimal
import java.util.Locale
import tech.renlerex.shopx.R

class OrderingButtonCustomView : ConstraintLayout {
    private lateinit var binding : OrderButtonBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initBinding(context, attr)
    }

    private fun applyAttributes(attrSet: AttributeSet?) {
        if(attrSet == null){
            return
        }
        // Indices are positions within R.styleable.orderingCustomButtonView: 0 icon, 1 mirror
        // flag, 2 title. The array is recycled after reading. With no attribute set, setTitle and
        // setIcon are never called, so the title and icon keep what the layout inflates.
        val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.orderingCustomButtonView)

        val title = typedArray.getString(2)
        val icon = typedArray.getDrawable(0)
        val mirrorIcon = typedArray.getBoolean(1, false)
        setTitle(title)
        setIcon(icon, mirrorIcon)
        typedArray.recycle()
    }

    private fun initBinding(context: Context, attr: AttributeSet?) {
        if (context == null) return
        binding = OrderButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(attr)
    }

    /**
     * Examples: 3 items and 2 gifts give "3 + 2" with the gift icon shown; 0 items and 2 gifts
     * give "2"; 3 items and 0 gifts give "3" with the gift icon hidden. Locale.US keeps the number
     * formatting independent of the device locale, and a negative gift count is treated as none.
     */
    private fun updateBadge(itemsCount: Int, giftsCount: Int) {
        var count = itemsCount.toString()
        if(giftsCount > 0){
            count = if(itemsCount > 0){
                String.format(Locale.US, "%s + %d", count, giftsCount)
            } else{
                giftsCount.toString()
            }
            binding.ivOrderGift.visibility = View.VISIBLE
        } else{
            binding.ivOrderGift.visibility = View.GONE
        }
        binding.tvOrderCount.text = count
    }

    private fun setIcon(icon: Drawable?, mirrorIcon: Boolean) {
        // A null drawable, including a missing icon attribute, falls back to tick_drawable.
        binding.ivMainIcon.setImageDrawable(icon ?: CommonUtils.getDrawable(this, R.drawable.tick_drawable))
        // When mirroring, scaleX comes from the horizontal_mirror integer resource; otherwise it
        // is reset to 1f, so a later call without the flag restores the normal orientation.
        binding.ivMainIcon.scaleX = if(mirrorIcon)
            context.resources.getInteger(R.integer.horizontal_mirror).toFloat()
        else 1f
    }

    private fun setTitle(title: String?){
        // A missing title attribute yields null, which falls back to the order_button_custom_view
        // string.
        binding.tvTitle.text = title ?: context.resources.getString(R.string.order_button_custom_view)
    }

    /**
     * Turns off the enabled state of both the view and its icon, and applies the grey text,
     * background, badge and gift drawables; enable sets the same views back.
     */
    fun disable(){
        isEnabled = false
        binding.ivMainIcon.isEnabled = false
        binding.tvOrderCount.setTextColor(ContextCompat.getColor(context, R.color.grey_w))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.grey_1))
        binding.tvOrderPrice.setTextColor(ContextCompat.getColor(context,R.color.grey_1))
        binding.container.setBackgroundColor(ContextCompat.getColor(context,R.color.grey_6))
        binding.llItemsAndGiftsCount.setBackgroundResource(R.drawable.rectangle_24radius_round_corners_aeaeb2)
        binding.ivOrderGift.setImageResource(R.drawable.ic_gift_white)
    }

    fun enable(){
        isEnabled = true
        binding.ivMainIcon.isEnabled = true
        binding.tvOrderCount.setTextColor(ContextCompat.getColor(context, R.color.primary_b))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.grey_w))
        binding.tvOrderPrice.setTextColor(ContextCompat.getColor(context,R.color.grey_w))
        binding.container.setBackgroundColor(ContextCompat.getColor(context,R.color.primary_b))
        binding.llItemsAndGiftsCount.setBackgroundResource(R.drawable.rectangle_24radius_round_corners)
        binding.ivOrderGift.setImageResource(R.drawable.ic_gift_orange)
    }

    /**
     * If the amount or the currency is null the price text is left unchanged;
     * the badge is always updated
     */
    fun setAmountAndBadge(amount: BigDecimal?, currency: String?, itemsCount: Int,
                          giftsCount: Int) {
        if(amount != null && currency != null){
            setAmountText(amount, currency)
        }
        updateBadge(itemsCount, giftsCount)
    }

    private fun setAmountText(amount: BigDecimal, currency: String) {
        binding.tvOrderPrice.text = CommonUtils.formatPriceWithCurrency(amount, currency)
    }
}

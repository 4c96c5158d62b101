/*
 * A LinearLayout quantity control with increment, decrement and remove buttons. Each setter stores
 * the listener for its getter and attaches it to the matching button. setQuantity pushes the count
 * into the binding and shows decrement above 1 or remove at 1 or below, so exactly one of the two
 * is visible. setIncrementEnabled toggles the plus button's state and icon together.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ItemAddedQuantityCardViewBinding
import tech.renlerex.shopx.R

class ItemAddedQuantityCustomCardView : LinearLayout {
    private var binding: ItemAddedQuantityCardViewBinding

    /**
     * Kept so the getters can return what was set. Clicks go straight to the buttons.
     */
    private var onIncrementClickListener: OnClickListener? = null
    private var onDecrementClickListener: OnClickListener? = null
    private var onRemoveClickListener: OnClickListener? = null

    fun setOnIncrementItemClickListener(listener: OnClickListener?) {
        this.onIncrementClickListener = listener
        binding.incrementButton.setOnClickListener(listener)
    }

    fun setOnDecrementItemClickListener(listener: OnClickListener?) {
        onDecrementClickListener = listener
        binding.decrementButton.setOnClickListener(listener)
    }

    fun setOnRemoveItemClickListener(listener: OnClickListener?) {
        this.onRemoveClickListener = listener
        binding.removeButton.setOnClickListener(listener)
    }

    fun getOnIncrementItemClickListener() = onIncrementClickListener

    fun getOnDecrementItemClickListener() = onDecrementClickListener

    fun getOnRemoveItemClickListener() = onRemoveClickListener

    /**
     * For example, 3 shows decrement and hides remove, while 1 or 0 hides decrement and shows
     * remove.
     */
    fun setQuantity(quantity: Int) {
        binding.setQuantity(quantity)

        val isDecrementVisible = quantity > 1
        val visibility = if (isDecrementVisible) View.VISIBLE else View.GONE
        binding.decrementButton.visibility = visibility

        // The complement of isDecrementVisible, so the two buttons never show together.
        val isRemoveVisible = quantity <= 1
        binding.removeButton.visibility = if (isRemoveVisible) View.VISIBLE else View.GONE
    }

    fun setIncrementEnabled(isEnabled: Boolean) {
        val button = binding.incrementButton
        // Swaps the icon along with the enabled state so a disabled button also looks grey.
        if (isEnabled) {
            button.isEnabled = true
            button.setImageResource(R.drawable.ic_gift_plus)
        } else {
            button.isEnabled = false
            button.setImageResource(R.drawable.ic_gift_plus_grey)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflates with attachToRoot true, so the layout becomes this view's child.
        val inflater = LayoutInflater.from(getContext())
        binding = ItemAddedQuantityCardViewBinding.inflate(inflater, this, true)
    }
}

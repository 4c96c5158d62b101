/*
 * A ConstraintLayout row showing an item name and a quantity, whose three icons act as decrement,
 * increment and remove controls. Each setter stores its listener for the matching getter and
 * attaches it to one icon. setQuantity and setItemName only pass values to the binding and apply
 * no visibility rules to the icons.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CustomViewItemAddedQuantityBinding

class ItemAddedQuantityCustomView : ConstraintLayout {
    private val binding: CustomViewItemAddedQuantityBinding

    /**
     * Declared without initializers, so the constructor must assign all three. They start as null.
     */
    private var onIncrementClickListener: OnClickListener?
    private var onDecrementClickListener: OnClickListener?
    private var onRemoveClickListener: OnClickListener?

    fun setOnIncrementItemClickListener(listener: OnClickListener?) {
        this.onIncrementClickListener = listener
        // The second icon is the increment control.
        binding.iconSecond.setOnClickListener(listener)
    }

    fun setOnDecrementItemClickListener(listener: OnClickListener?) {
        onDecrementClickListener = listener
        // The first icon is the decrement control.
        binding.iconFirst.setOnClickListener(listener)
    }

    fun setOnRemoveItemClickListener(listener: OnClickListener?) {
        this.onRemoveClickListener = listener
        // The third icon is the remove control.
        binding.iconThird.setOnClickListener(listener)
    }

    fun getOnIncrementItemClickListener() = onIncrementClickListener

    fun getOnDecrementItemClickListener() = onDecrementClickListener

    fun getOnRemoveItemClickListener() = onRemoveClickListener

    fun setQuantity(quantity: Int) {
        // Only updates the bound value. The icons are not shown or hidden by quantity here.
        binding.setQuantity(quantity)
    }

    fun setItemName(itemName: String) {
        binding.setTitle(itemName)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(getContext())
        binding = CustomViewItemAddedQuantityBinding.inflate(inflater, this, true)
        // Required because the properties have no initializers. Setting them to null leaves no
        // listener until a setter runs.
        onIncrementClickListener = null
        onDecrementClickListener = null
        onRemoveClickListener = null
    }
}

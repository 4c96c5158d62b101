/*
 * Feeds gift cards into a list that appears to repeat forever. Once a nonzero count is set, the
 * adapter reports Int.MAX_VALUE rows and folds each row position back onto the data with a modulo.
 * The caller has to keep setItemCount in step with the data, because both the reported size and
 * the wrap-around depend on it. A tap on a card's action button hands that card's model to the
 * constructor callback.
 */
package foryou

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ListItemGiftCardBinding
import app.foryou.GiftItemUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

internal class ForYouGiftAdapter(
    private val onGiftClicked: (GiftItemUiModel) -> Unit
) : BaseBindingAdapter<GiftItemUiModel>() {

    private lateinit var context: Context
    /**
     * Number of real gifts. When it is zero the adapter reports no rows, so no position is ever
     * mapped.
     */
    private var itemCount = 0

    @Suppress("UNUSED_PARAMETER")
    private fun onGiftItemClick(giftItem: GiftItemUiModel, view: View) {
        onGiftClicked.invoke(giftItem)
    }

    override fun bind(binding: ViewDataBinding, index: Int) {
        // Row indexes far beyond the data are folded back onto a real gift before the lookup.
        val item: GiftItemUiModel? = getItem(toDataPosition(index))

        if (item != null) {
            (binding as ListItemGiftCardBinding).let { giftBinding ->
                giftBinding.actionButton.setOnClickListener { onGiftItemClick(item, it) }
                giftBinding.setViewModel(item)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        this.context = parent.context

        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            R.layout.list_item_gift_card ->
                ListItemGiftCardBinding.inflate(inflater, parent, false)
            else -> error("Not supported viewType")
        }
    }

    /**
     * Maps the adapter position to the position of the item in data;
     * the gifts repeat endlessly.
     */
    private fun toDataPosition(position: Int): Int {
        // With 3 gifts, row 7 gives 7 % 3 = 1, the second gift.
        val r = position % itemCount
        return if (r >= itemCount) {
            0
        } else {
            r
        }
    }

    override fun getItemCount(): Int {
        return if (itemCount == 0) 0 else Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(toDataPosition(position)) != null) {
            R.layout.list_item_gift_card
        } else {
            R.layout.list_item_gift_card
        }
    }

    fun setItemCount(value: Int) {
        // This is the only source of the count used by getItemCount and toDataPosition, so it
        // should equal the number of gifts in the data.
        this.itemCount = value
    }
}

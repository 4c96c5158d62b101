/*
 * Lists payment cards at checkout and lets the user pick one non-expired card. selectedPosition is
 * the single chosen index, or -1 for none. setCards clears it, and selectCardById sets it to the
 * first card whose id matches; both replace the list and redraw every row. A tap on a row moves
 * the selection, refreshes only the old and new rows, and then reports the card and its position
 * to the selection listener. bind draws the chosen row highlighted, expired rows faded and the
 * rest plain.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckoutPaymentCardBinding
import app.callbacks.ItemClickListener
import app.payment2.PaymentCard
import app.util2.CommonUtils
import tech.renlerex.shopx.R

class SelectablePaymentCardAdapter : RecyclerView.Adapter<SelectablePaymentCardAdapter.SelectablePaymentCardViewHolder>() {
    /**
     * Null until a list is given; getItemCount reports 0 while it is null.
     */
    private var cards: List<PaymentCard?>? = null
    /**
     * Index into cards of the chosen card, or -1. It is reset every time the list is replaced, so
     * it never points into an older list.
     */
    private var selectedPosition = -1
    private var selectionListener: ItemClickListener<PaymentCard>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectablePaymentCardViewHolder {
        val binding = CheckoutPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectablePaymentCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectablePaymentCardViewHolder, position: Int) {
        holder.bind(cards!![position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: List<PaymentCard?>?) {
        this.cards = cards
        selectedPosition = -1
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectCardById(cards: List<PaymentCard?>?, id: String?) {
        this.cards = cards
        selectedPosition = -1
        // With no list or no id, nothing is selected. Example: ids [a, b, c] and id b give
        // selectedPosition 1, while an id that is not found leaves -1.
        if (cards == null || id == null) {
            notifyDataSetChanged()
        } else {
            var i = 0
            val size = cards.size
            while (true) {
                if (i >= size) {
                    break
                }
                val card = cards[i]!!
                if (card.id == id) {
                    selectedPosition = i
                    break
                }
                i++
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int =
        if (cards != null) {
            cards!!.size
        } else {
            0
        }

    fun setSelectionListener(selectionListener: ItemClickListener<PaymentCard>?) {
        this.selectionListener = selectionListener
    }

    inner class SelectablePaymentCardViewHolder(private val binding: CheckoutPaymentCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setupClickListener()
        }

        fun bind(card: PaymentCard?) {
            binding.cardNumber.text = itemView.context.getString(R.string.asterisks_payment_card_last_4_digits, card!!.last_4_digits)
            // The holder name is shown only when it is non-null and not blank after trimming
            // spaces and control characters; otherwise its view is set to GONE.
            if (card.holder_name != null && card.holder_name?.trim { it <= ' ' }?.isEmpty() != true) {
                binding.holderName.visibility = View.VISIBLE
                binding.holderName.text = card.holder_name
            } else {
                binding.holderName.visibility = View.GONE
            }
            // expired_date is filled with the expiry and either the expired label or an empty
            // string, so valid cards show only the date.
            binding.expiryDate.text = String.format(itemView.context.getString(R.string.expired_date), card.expiry_date, if (card.expired) itemView.context.getString(R.string.expired) else "")
            showBrandLogo(card.brand)
            updateSelectionState(card.expired)
        }

        private fun setupClickListener() {
            itemView.setOnClickListener { v ->
                if (bindingAdapterPosition > RecyclerView.NO_POSITION && bindingAdapterPosition != selectedPosition && cards!![bindingAdapterPosition] != null && !cards!![bindingAdapterPosition]!!.expired) {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    // Both rows are refreshed so the new row gains the highlight and the old row
                    // loses it.
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(previousSelectedPosition)
                    if (selectionListener != null) {
                        selectionListener!!.onItemClick(cards!![selectedPosition]!!, selectedPosition)
                    }
                }
            }
        }

        private fun updateSelectionState(expired: Boolean) {
            // Selection is checked before expiry, so a card selected through selectCardById is
            // highlighted even if it is expired. Each branch sets the background, alpha and icon,
            // so recycled rows drop their older styling.
            if (bindingAdapterPosition == selectedPosition) {
                itemView.setBackgroundColor(CommonUtils.getColor(itemView, R.color.success_c))
                itemView.alpha = 1f
                binding.selectedIcon.visibility = View.VISIBLE
            } else if (expired) {
                itemView.setBackgroundColor(CommonUtils.getColor(itemView, R.color.grey_w))
                itemView.alpha = 0.5f
                binding.selectedIcon.visibility = View.GONE
            } else {
                itemView.setBackgroundColor(CommonUtils.getColor(itemView, R.color.grey_w))
                itemView.alpha = 1f
                binding.selectedIcon.visibility = View.GONE
            }
        }

        private fun showBrandLogo(brand: String?) {
            if (brand == null) {
                binding.cardBrandIcon.setImageDrawable(null as Drawable?)
                return
            }
            // An unrecognised brand string matches no constant and falls to the else branch.
            when (PaymentCard.Brand.of(brand)) {
                PaymentCard.Brand.VISA -> binding.cardBrandIcon.setImageResource(R.drawable.ic_visa_logo)
                PaymentCard.Brand.MASTERCARD -> binding.cardBrandIcon.setImageResource(R.drawable.ic_mastercard)
                PaymentCard.Brand.MADA -> binding.cardBrandIcon.setImageResource(R.drawable.ic_mada_logo)
                PaymentCard.Brand.MEEZA -> binding.cardBrandIcon.setImageResource(R.drawable.ic_meeza)
                else -> binding.cardBrandIcon.setImageDrawable(null as Drawable?)
            }
        }
    }
}

/*
 * Shows saved payment cards as rows with a masked number, holder name, expiry and brand logo.
 * setCards replaces the list and redraws all rows. getCardAt reads the same list by adapter
 * position, so callers must pass positions from the current list. bind shows the expiry in an
 * error colour when the card is expired and hides the divider under the last row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SideMenuPaymentCardBinding
import app.payment2.PaymentCard
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import ui.swipe.SwipeableViewHolder

class PaymentCardAdapter : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {
    /**
     * Null until setCards is called; getItemCount reports 0 while it is null.
     */
    private var cards: List<PaymentCard>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val binding = SideMenuPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        holder.bind(cards!![position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: List<PaymentCard>?) {
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        if (cards != null) {
            cards!!.size
        } else {
            0
        }

    inner class PaymentCardViewHolder(private val binding: SideMenuPaymentCardBinding) :
        RecyclerView.ViewHolder(binding.root), SwipeableViewHolder {
        override fun getItemView(): View {
            // Hands the binding's foreground child, not the row root, to the SwipeableViewHolder
            // contract.
            return binding.foreground
        }

        fun bind(paymentCard: PaymentCard) {
            binding.cardNumber.text = itemView.context.getString(R.string.asterisks_payment_card_last_4_digits, paymentCard.last_4_digits)
            binding.holderName.text = paymentCard.holder_name
            // Expired cards get their expiry wrapped in the payment_card_expiry_date string
            // template; valid cards show the raw expiry value.
            if (paymentCard.expired) {
                binding.expiryDate.text = itemView.context.getString(R.string.payment_card_expiry_date, paymentCard.expiry_date)
            } else {
                binding.expiryDate.text = paymentCard.expiry_date
            }
            showBrandLogo(paymentCard.brand)
            updateExpiryColor(paymentCard.expired)
            updateDividerVisibility()
        }

        private fun showBrandLogo(brand: String?) {
            if (brand == null) {
                binding.brandIcon.setImageDrawable(null as Drawable?)
                return
            }
            // A string that is not a Brand constant name after uppercasing matches no constant.
            // The else branch covers that case and Brand constants other than these four.
            when (PaymentCard.Brand.of(brand)) {
                PaymentCard.Brand.VISA -> binding.brandIcon.setImageResource(R.drawable.ic_visa_logo)
                PaymentCard.Brand.MASTERCARD -> binding.brandIcon.setImageResource(R.drawable.ic_mastercard)
                PaymentCard.Brand.MADA -> binding.brandIcon.setImageResource(R.drawable.ic_mada_logo)
                PaymentCard.Brand.MEEZA -> binding.brandIcon.setImageResource(R.drawable.ic_meeza)
                else -> binding.brandIcon.setImageDrawable(null as Drawable?)
            }
        }

        private fun updateExpiryColor(expired: Boolean) {
            if (expired) {
                binding.expiryDate.setTextColor(CommonUtils.getColor(itemView, R.color.err_a))
            } else {
                binding.expiryDate.setTextColor(CommonUtils.getColor(itemView, R.color.grey_k_alpha_80hex))
            }
        }

        private fun updateDividerVisibility() {
            // itemCount here is the adapter's getItemCount, so with 3 cards only position 2 hides
            // its separator. Only rows that are bound run this check, so the full refresh in
            // setCards is what keeps the last row correct after the list changes.
            if (bindingAdapterPosition == itemCount - 1) {
                binding.lineSeparator.visibility = View.GONE
            } else {
                binding.lineSeparator.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Throws if no list is set or if adapterPos is out of range, because there is no bounds check.
     */
    fun getCardAt(adapterPos: Int): PaymentCard {
        return cards!![adapterPos]
    }
}

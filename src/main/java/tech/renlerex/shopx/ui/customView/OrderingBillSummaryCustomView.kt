/*
 * Renders an order bill as rows of a summary layout, driven by a BillWrapper. Subtotal and total
 * are always written, while the tax, offer, cashback, wallet and debit rows are shown or hidden.
 * setBill is the single entry point: it writes both prices, then runs updateTax,
 * updatePaymentDiscount and updateDiscountRows. Every branch of those three sets the visibility of
 * each row it owns, so a later bill fully replaces what an earlier one showed. The binding is
 * inflated in the constructor, and a tap on the debit info icon is forwarded to the listener last
 * passed to setListener, if any.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AppUtils
import app.binding.OrderingBillSummaryBinding
import app.config.FeatureFlags
import app.util2.CommonUtils
import java.math.BigDecimal
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class OrderingBillSummaryCustomView : ConstraintLayout {
    /**
     * Null until setListener is called; while null, taps on the info icon do nothing.
     */
    private var listener: BillSummaryListener? = null

    private lateinit var binding: OrderingBillSummaryBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        if(context == null){
            return
        }
        binding = OrderingBillSummaryBinding.inflate(LayoutInflater.from(context), this, true)
        // In the editor preview, or with the bordered flag on, the container gets the gray rounded
        // stroke background; otherwise its padding is zeroed and the inflated background is kept.
        if(isInEditMode || FeatureFlags.isBorderedStyleEnabled()){
            binding.containerView.setBackgroundResource(R.drawable.rectangle_8radius_stroke_1dp_gray5_round_corners)
        } else{
            binding.containerView.setPadding(0,0,0,0)
        }
        bindClickListener()
    }

    /**
     * Reached only when discount is below zero, so the !! cannot fail here; abs() makes a discount
     * of -5 display as the formatted 5 in the debit row.
     */
    private fun showPositiveAmount(billWrapper: BillWrapper) {
        binding.clOrderDebit.visibility = VISIBLE
        binding.tvOrderDebitValue.text =
            CommonUtils.formatPriceWithCurrency(billWrapper.discount!!.abs(),
                billWrapper.currency
            )
    }

    /**
     * Reached only when discount is above zero; the formatted amount is placed into the
     * minus_value string pattern for the wallet row.
     */
    private fun showNegativeAmount(billWrapper: BillWrapper) {
        binding.clWallet.visibility = VISIBLE
        binding.tvWalletValue.text =
            String.format(
                context.getString(R.string.minus_value),
                CommonUtils.formatPriceWithCurrency(
                    billWrapper.discount,
                    billWrapper.currency
                )
            )
    }

    private fun updateTax(billWrapper: BillWrapper) {
        // The row is gated by taxApplied alone, so a non-null tax stays hidden when the flag is
        // false.
        if(!billWrapper.taxApplied){
            binding.clDeliveryFees.visibility = GONE
            return
        }

        binding.clDeliveryFees.visibility = VISIBLE
        binding.tvDeliveryFeesPrice.text = AppUtils
            .formatDeliveryFee(context, billWrapper.tax, billWrapper.currency)
    }

    private fun updatePaymentDiscount(billWrapper: BillWrapper) {
        // Cashback is tested first, so a promotion flagged as both cashback and payment discount
        // is treated as cashback; a null promotion falls through to else and hides both rows.
        when {
            billWrapper.promotion?.isCashBackPromo == true  ->  {
                setCashBackPromo(billWrapper)
            }
            billWrapper.promotion?.isPaymentDiscount == true ->  {
                binding.clWalletCashbackAmount.root.visibility = GONE
                binding.clOffer.visibility = View.VISIBLE
                binding.tvOfferPrice.text =
                    String.format(
                        context.getString(R.string.minus_value),
                        CommonUtils.formatPriceWithCurrency(
                            billWrapper.paymentDiscount,
                            billWrapper.currency
                        )
                    )
            }
            else -> {
                binding.clOffer.visibility = GONE
                binding.clWalletCashbackAmount.root.visibility = GONE
            }
        }
    }

    // A positive discount goes to the wallet row, a negative one to the debit row
    private fun updateDiscountRows(billWrapper: BillWrapper) {
        when {
            // compareTo is used instead of equals because BigDecimal equality also compares scale;
            // with compareTo, 0.00 counts as zero and hides both rows.
            billWrapper.discount == null || billWrapper.discount!!.compareTo(BigDecimal.ZERO) == 0 ->  {
                hideNegativeAmount()
                hidePositiveAmount()
            }
            billWrapper.discount!! > BigDecimal.ZERO  ->  {
                showNegativeAmount(billWrapper)
                hidePositiveAmount()
            }
            else ->  {
                showPositiveAmount(billWrapper)
                hideNegativeAmount()
            }
        }

    }

    private fun setCashBackPromo(billWrapper: BillWrapper) {
        binding.clOffer.visibility = GONE
        // The caller's branch established that promotion is non-null; the value is computed from
        // the subtotal, and a null or zero result hides the cashback row.
        val amount = billWrapper.promotion!!.getPromotionDiscountValue(billWrapper.subtotal)
        if (amount != null && amount.compareTo(BigDecimal.ZERO) != 0) {
            binding.clWalletCashbackAmount.root.visibility = View.VISIBLE
            binding.clWalletCashbackAmount.termTitleText.text =
                context.getString(
                    R.string.cashback_added_value,
                    CommonUtils.formatPriceWithCurrency(
                        amount,
                        billWrapper.currency
                    )
                )
        } else {
            binding.clWalletCashbackAmount.root.visibility = GONE
        }
    }

    fun setBill(billWrapper: BillWrapper) {
        binding.tvSubtotalPrice.text = CommonUtils.formatPriceWithCurrency(billWrapper.subtotal, billWrapper.currency)
        binding.tvTotalPrice.text = CommonUtils.formatPriceWithCurrency(billWrapper.total, billWrapper.currency)

        updateTax(billWrapper)
        updatePaymentDiscount(billWrapper)
        updateDiscountRows(billWrapper)

    }

    private fun bindClickListener(){
        binding.ivOrderDebitInfo.setOnClickListener {
            listener?.onClick()
        }
    }

    private fun hidePositiveAmount() {
        binding.clOrderDebit.visibility = GONE
    }

    private fun hideNegativeAmount() {
        binding.clWallet.visibility = GONE
    }

    fun setListener(listener: BillSummaryListener?) {
        this.listener = listener
    }

    /**
     * A mutable holder whose fields all start null, with taxApplied starting false; callers fill
     * it before passing it to setBill.
     */
    class BillWrapper{
        var subtotal: BigDecimal? = null
        var total: BigDecimal? = null
        var taxApplied: Boolean = false
        var tax: BigDecimal? = null
        /**
         * Its sign selects the row: above zero goes to the wallet row, below zero to the debit
         * row, and null or zero shows neither.
         */
        var discount : BigDecimal? = null
        var paymentDiscount : BigDecimal? = null
        var currency :String? = null
        var promotion : OrderPromotion? = null
    }

    interface BillSummaryListener {
        fun onClick()
    }
}

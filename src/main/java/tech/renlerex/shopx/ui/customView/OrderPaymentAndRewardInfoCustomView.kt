/*
 * Shows what the customer will pay and what reward points they will earn for a basket in a store's
 * currency. The constructor inflates the layout and sets the fixed labels. Nothing else is bound
 * until setData has supplied both a basket and a store, because updateViews skips binding while
 * either is null. Each setData call rebinds the payment and reward sections from the stored
 * values.
 */
package tech.renlerex.shopx.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AppUtils
import app.binding.OrderPaymentRewardInfoBinding
import app.util2.CommonUtils
import java.math.BigDecimal
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.BasketTotals

class OrderPaymentAndRewardInfoCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  /**
   * Set once in setupViews during init. Later code unwraps it with !! on that basis.
   */
  private var binding: OrderPaymentRewardInfoBinding? = null
  private var basketTotals: BasketTotals? = null
  private var store: Store? = null

  init {
    setupViews(context)
  }

  private fun updateViews(context: Context) {
    // At construction both fields are still null, so the first binding happens in setData.
    if (basketTotals != null && store != null) {
      bindPayments(context)
      bindRewards(context)
    }
  }

  @SuppressLint("StringFormatInvalid")
  private fun bindPayments(context: Context) {

    binding!!.tvTotalPrice.text = getContext().getString(R.string.price_space_currency, formatPrice(basketTotals?.totalPrice), CommonUtils.getCurrencySymbol(store!!.countryIsoCode))

    // The breakdown section shows for a delivery basket or for a promotion that is not a payment
    // discount.
    if ((basketTotals?.promotion != null && !basketTotals!!.promotion!!.isPaymentDiscount) || basketTotals!!.isDeliveryBasket) {
      binding!!.clPromotionPayment.visibility = View.VISIBLE

      if (basketTotals?.isDeliveryBasket == true) {
        binding?.clDeliverFees?.visibility = View.VISIBLE
        binding?.tvDeliveryFeesPrice?.text = AppUtils.formatDeliveryFee(context, basketTotals?.deliveryFees, store?.countryIsoCode)
      } else {
        binding?.clDeliverFees?.visibility = View.GONE
      }

      if (basketTotals?.promotion != null) {
        // Given the outer condition, this row can only show on a delivery basket whose promotion
        // is a payment discount.
        if (basketTotals!!.promotion!!.isPaymentDiscount) {
          binding?.clDiscount?.visibility = View.VISIBLE
          binding?.tvDiscountPrice?.text = getContext().getString(R.string.discount_price, formatPrice(basketTotals!!.promotionDiscountValue), CommonUtils.getCurrencySymbol(store!!.countryIsoCode))
        } else {
          binding!!.clDiscount.visibility = View.GONE
        }
      } else {
        binding!!.clDiscount.visibility = View.GONE
      }


      binding!!.tvSubtotalPrice.text = getContext().getString(R.string.price_space_currency, formatPrice(basketTotals!!.subTotalPrice), CommonUtils.getCurrencySymbol(store!!.countryIsoCode))
    } else {
      binding!!.clPromotionPayment.visibility = View.GONE
    }
  }

  private fun bindRewards(context: Context) {
    binding!!.tvTotalRewardPoints.text = getContext().getString(R.string.plus_points, AppUtils.pointsLabelForLocale(context, basketTotals!!.totalRewardPoints))

    if (basketTotals?.promotion != null && !basketTotals?.promotion!!.isPaymentDiscount) {
      binding!!.clPromotionReward.visibility = View.VISIBLE
      binding!!.tvRewardPoints.text = getContext().getString(R.string.plus_points, AppUtils.pointsLabelForLocale(context, basketTotals!!.subTotalRewardPoints))
      // Offer points are the total minus the subtotal points. For example, 120 total and 100
      // subtotal show +20.
      binding!!.tvOfferPoints.text = getContext().getString(R.string.plus_points, AppUtils.pointsLabelForLocale(context, basketTotals!!.totalRewardPoints - basketTotals!!.subTotalRewardPoints))
    } else {
      binding!!.clPromotionReward.visibility = View.GONE
    }
  }

  /**
   * Whole amounts drop the decimals: 25.00 prints "25" and 25.5 prints "25.5". A null amount
   * prints "null" through Double?.toString().
   */
  private fun formatPrice(bigDecimalTotalPrice: BigDecimal?): String {
    val price = bigDecimalTotalPrice?.toDouble()
    if (price != null && price % 1 == 0.0) return price.toLong().toString()
    return price.toString()
  }

  private fun bindLabels(context: Context) {
    binding!!.tvYouWillGetLabel.text = context.getString(R.string.you_will_get)
    binding!!.tvYouWillPayLabel.text = context.getString(R.string.you_will_pay)
  }

  private fun setupViews(context: Context) {
    binding = OrderPaymentRewardInfoBinding.inflate(LayoutInflater.from(context), this, true)
    bindLabels(context)
    updateViews(context)
  }

  fun setData(basketTotals: BasketTotals?, store: Store?) {
    this.basketTotals = basketTotals
    this.store = store
    refresh()
  }

  private fun refresh() {
    // Uses the inflated root's context to rebind from the stored basket and store.
    updateViews(binding!!.root.context)
  }

}

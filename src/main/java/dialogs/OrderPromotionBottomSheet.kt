/*
 * Shows the terms of a single order promotion in a bottom sheet. newInstance puts the promotion
 * and the store country code into the fragment arguments. onCreateView inflates the layout, reads
 * those arguments back, fills each term row and makes the okay button dismiss the sheet. Rows and
 * containers that don't apply to the promotion's concrete type are removed from the root view, and
 * only the remaining ones are bound. readArguments must run before populateViews, because every
 * bind step reads the lateinit fields it sets.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PromoTermsBottomSheetBinding
import app.analytics.visible
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.order_promotions.CashbackPromotion
import tech.renlerex.shopx.data.models.order_promotions.DiscountRange
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.order_promotions.PointsMultiplierPromotion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderPromotionBottomSheet : BaseTransparentBottomSheetFragment() {

    private lateinit var binding: PromoTermsBottomSheetBinding

    private lateinit var orderPromotion: OrderPromotion

    private lateinit var countryCode: String

    companion object {
        fun newInstance(orderPromotion: OrderPromotion, countryCode: String): OrderPromotionBottomSheet {
            val fragment = OrderPromotionBottomSheet()
            val bundle = Bundle()
            // These keys must match the ones read in readArguments, or the non-null assertions
            // there throw.
            bundle.putParcelable("bundle_key_order_promo", orderPromotion)
            bundle.putString("store_country_code", countryCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromoTermsBottomSheetBinding.inflate(layoutInflater)
        // Must come before populateViews, since reading an unset lateinit field throws
        // UninitializedPropertyAccessException.
        readArguments()
        populateViews()
        bindCloseButton()
        return binding.root
    }

    private fun bindCloseButton() {
        binding.tvOkay.setOnClickListener(this::dismissFromButton)
    }

    /**
     * The unused View parameter lets this function be passed as a reference where a click listener
     * is expected.
     */
    private fun dismissFromButton(view: View) {
        dismiss()
    }

    private fun bindPaymentRestrictions() {
        val orderPromotion = orderPromotion
        // The first true branch wins, so a promotion flagged both cash-only and online-only shows
        // "cash only". With neither flag set, both payment methods are joined with a comma.
        when {
            orderPromotion.isCashOnly -> {
                binding.customTermAvailableMethod.setTermText(resources.getString(R.string.cash_only))
            }
            orderPromotion.isOnlinePaymentOnly -> {
                binding.customTermAvailableMethod.setTermText(resources.getString(R.string.online_payment_only))
            }
            else -> {
                binding.customTermAvailableMethod.setTermText(
                        resources.getString(R.string.cash2) + ", " + resources.getString(R.string.online_payment)
                )
            }
        }
    }

    private fun populateViews() {
        bindPromotionTerms()
        bindExpiryDate()
        bindUsageTimes()
        bindPaymentRestrictions()
    }

    private fun bindExpiryDate() {
        // Locale.US keeps day and month names in English whatever the device locale is, and
        // expiryDate is read as epoch milliseconds by Date(Long).
        val formatter = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        binding.customTermExpiry.setTermText(formatter.format(Date(orderPromotion.expiryDate)))
    }

    private fun bindMaximumDiscount() {
        // The cast throws if the promotion is not a DiscountRange, so this is only called from the
        // cashback and discount-range branches of bindPromotionTerms.
        val discountRange = orderPromotion as DiscountRange
        // A null or zero limit removes the row together with its separator instead of showing an
        // empty value.
        if (discountRange.maximumDiscountValue != null && discountRange.maximumDiscountValue!!.toInt() != 0) {
            binding.customTermMaxDiscountPromotion.setTermText("${discountRange.maximumDiscountValue} ${CommonUtils.getCurrencySymbol(countryCode)}")
        } else {
            binding.root.removeView(binding.customTermMaxDiscountPromotion)
            binding.root.removeView(binding.seperator1)
        }
        if (discountRange.minimumDiscountValue != null && discountRange.minimumDiscountValue!!.toInt() != 0) {
            binding.customTermMinDiscountValue.setTermText("${discountRange.minimumDiscountValue} ${CommonUtils.getCurrencySymbol(countryCode)}")
        } else {
            binding.root.removeView(binding.customTermMinDiscountValue)
            binding.root.removeView(binding.seperator2)
        }

        // The maximum row is relabelled as a cashback limit with its own icon. This only shows if
        // the row was not removed above.
        if (discountRange is CashbackPromotion) {
            binding.customTermMaxDiscountPromotion.setTermTitle(getString(R.string.promo_term_cashback_limit))
            binding.customTermMaxDiscountPromotion.setTermIcon(
                    CommonUtils.getDrawable(this, R.drawable.ic_cashback)
            )
        }
    }

    /**
     * Bind promotion custom UI type.
     * There is a different layout for each promotion type.
     * The incoming promotion object will be cast accordingly.
     */
    private fun bindPromotionTerms() {
        val orderPromotion = orderPromotion
        // Only the first matching branch runs, so cashback is checked before the general discount
        // range. A promotion that matches no branch keeps every container, with none of them
        // bound.
        when (orderPromotion) {
            is PointsMultiplierPromotion -> {

                // Multiplier promotions have no discount bounds, so the min and max rows and both
                // separators go as well.
                binding.root.removeView(binding.customTermMaxDiscountPromotion)
                binding.root.removeView(binding.customTermMinDiscountValue)
                binding.root.removeView(binding.containerCashBackPromotion)
                binding.root.removeView(binding.containerDiscountPromotion)
                binding.root.removeView(binding.seperator1)
                binding.root.removeView(binding.seperator2)

                binding.containerTermMultiplierPromotion.bindPromotion(orderPromotion)
            }
            is CashbackPromotion -> {

                binding.root.removeView(binding.containerTermMultiplierPromotion)
                binding.root.removeView(binding.containerDiscountPromotion)

                binding.containerCashBackPromotion.bindPromotion(orderPromotion)

                binding.expiresAtTextView.visible()
                // Integer division by 24 truncates, so 50 becomes "2" and 23 becomes "0".
                binding.expiresAtTextView.text = getString(R.string.cashback_promo_expires_after,
                        orderPromotion.expiresAfter?.toInt()?.div(24)?.toString())

                bindMaximumDiscount()
            }
            is DiscountRange -> {

                binding.root.removeView(binding.containerTermMultiplierPromotion)
                binding.root.removeView(binding.containerCashBackPromotion)

                binding.containerDiscountPromotion.bindPromotion(orderPromotion)

                // handle maximum and minimum discount for discount range promotions
                bindMaximumDiscount()
            }
        }
    }

    private fun bindUsageTimes() {
        val template = binding.customTermValidTimes
        val usageCount = orderPromotion.availableUsageTimes
        val desc = resources.getString(R.string.promo_term_desc_valid_use)
        val descPlural = resources.getString(R.string.promo_term_desc_valid_uses)
        val descDouble = resources.getString(R.string.promo_term_desc_valid_uses_double)
        // The count is passed with its singular, plural and double-form strings, and
        // CommonUtils.pluralize builds the text.
        template.setTermText(
                CommonUtils.pluralize(usageCount, desc, descPlural, descDouble, false)
        )
    }

    private fun readArguments() {
        // The non-null assertions throw NullPointerException if the fragment was created without
        // newInstance's arguments.
        orderPromotion = arguments?.getParcelable("bundle_key_order_promo")!!
        countryCode = arguments?.getString("store_country_code")!!
    }
}

/*
 * Shows an order's reward summary: point totals, extra points for following, and a promo code
 * multiplier breakdown. Callers fill a RewardData and call bind. bind first computes the extra
 * points after any multiplier, lets applyVariant choose the header row and description, writes the
 * totals, and then shows or hides the multiplier rows depending on the promotion. The binding is
 * inflated once in init, and a handler set through setRewardHandler receives taps on the
 * get-extra-points text. bind can zero data.extraPoints, and the formatting that runs after that
 * reads the changed value.
 */
package tech.renlerex.shopx.ui.customView.order_reward

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OrderRewardSummaryViewBinding
import app.payment.findActivity
import app.payment.hide
import app.payment.show
import app.util2.CommonUtils
import reward.RewardHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.order_promotions.PointsMultiplierPromotion

class OrderRewardSummaryView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Mutable holder filled by the caller; in the points variant, bind may reset extraPoints to 0.
     */
    class RewardData {
        var promotion: OrderPromotion? = null
        var earnedPoints: Int = 0
        var totalPoints: Int = 0
        var extraPoints: Int = 0
    }


    /**
     * Every use goes through ?., so calls made while it is null do nothing.
     */
    private var binding: OrderRewardSummaryViewBinding? = null
    /**
     * Null until setRewardHandler is called, so taps before that are ignored.
     */
    private var rewardHandler: RewardHandler? = null

    init {
        initBinding(context)

    }

    private fun initBinding(context: Context?) {
        context ?: return
        val inflater = LayoutInflater.from(context)
        binding = OrderRewardSummaryViewBinding.inflate(inflater, this, true)
        setupClickListener()
    }

    private fun setupClickListener() {
        // The listener reads rewardHandler at tap time, so a handler set after inflation still
        // receives taps.
        binding?.getExtraPointsTextView?.setOnClickListener {
            rewardHandler?.onRewardClick()
        }
    }

    fun setRewardHandler(orderRewardHandler: RewardHandler) {
        rewardHandler = orderRewardHandler
    }


    /**
     * isEarnedPoints matters only in the points variant, when the extra-points message is not
     * shown.
     */
    fun bind(data: RewardData, variant: String, isFollowingUs: Boolean, isEarnedPoints: Boolean = true){

        var formattedText: String

            // This runs before applyVariant because that call can zero data.extraPoints, and the
            // result would then be 0.
            val extraPoints: Int = computeTotalPoints(data)
            applyVariant(variant, isFollowingUs, data, isEarnedPoints, extraPoints)

            binding?.tvTotalRewardPoints?.text = data.totalPoints.toString()

            binding?.pointsHeaderTotalPointsTextView?.text =
                formatFollowingText(extraPoints, data, variant, isFollowingUs)

            // With no promotion, or a payment-discount or cashback one, the breakdown rows are
            // hidden and bind ends here.
            if (data.promotion == null || data.promotion?.isPaymentDiscount == true || data.promotion?.isCashBackPromo == true) {
                hideMultiplierViews()
                return
            } else {
                showMultiplierViews()

                val multiplier =
                    (data.promotion as PointsMultiplierPromotion?)?.pointsMultiplierValue ?: 2

                binding?.tvSubtotalPoints?.text = formatBasePoints(data, variant)
                binding?.tvPromocodePoints?.text = formatPointsText(data, variant, multiplier )

                // The same multiplier text goes to both multiplier labels.
                formattedText = context.getString(R.string.promo_code_multiplier_value, multiplier)
                binding?.pointsMultiplierApplied?.text = formattedText
                binding?.tvMultiplierApplied?.text = formattedText
                showPromocodeLabel(multiplier)
            }

    }

    /**
     * Only the "points" variant uses the transparent header and the follow logic. Any other string
     * shows the solid row and leaves data unchanged.
     */
    private fun applyVariant(variant: String, isFolloingUs: Boolean, data: RewardData, isEarnedPoints: Boolean, extraPoints: Int) {
        when (variant) {
            "points" -> {
                showDefaultRow()
                binding?.getExtraPointsTextView?.visibility = if (isFolloingUs) GONE else VISIBLE
                val hasExtraPoints = (extraPoints > 0)
                if (isFolloingUs && hasExtraPoints) {
                    showExtraPointsText(extraPoints)
                } else {
                    // Zeroing here makes formatBasePoints and formatPointsText later in bind drop
                    // their extra-points terms.
                    data.extraPoints = 0
                    showEarnedDescription(isEarnedPoints, hasExtraPoints)
                }
            }
            else -> showPointsRow()
        }
    }


    /**
     * Example: extraPoints 10 with multiplier 3 gives 30, but if the promotion is a payment
     * discount or cashback it stays 10. Other promotion types are not multiplied.
     */
    private fun computeTotalPoints(data: RewardData): Int {
        var extraPoints = data.extraPoints
        val promotion = data.promotion
        if (promotion is PointsMultiplierPromotion) {
            extraPoints *= promotion.pointsMultiplierValue
            if (promotion.isPaymentDiscount || promotion.isCashBackPromo) {
                // data.extraPoints still holds the unmultiplied value, because only the local was
                // changed.
                extraPoints = data.extraPoints
            }
        }
        return extraPoints
    }

    private fun showMultiplierViews() : OrderRewardSummaryViewBinding? {

        // Returns the binding, or null, so calls can chain; bind ignores the result.
        return binding?.apply {
            tvMultiplierApplied.show()
            pointsMultiplierApplied.show()
            subtotalPointsLayout.show()
            promocodePointsLayout.show()
        }
    }

    private fun hideMultiplierViews() : OrderRewardSummaryViewBinding?{

        return binding?.apply {
            tvMultiplierApplied.hide()
            pointsMultiplierApplied.hide()
            subtotalPointsLayout.hide()
            promocodePointsLayout.hide()
        }
    }

    private fun showDefaultRow() {
        binding?.apply {
            // INVISIBLE keeps the hidden container's space in the layout, unlike GONE.
            transparentBackgroundHeaderContainer?.visibility = VISIBLE
            solidBackgroundHeaderContainer?.visibility = INVISIBLE
        }
    }

    private fun showPointsRow() {
        binding?.apply {
            transparentBackgroundHeaderContainer?.visibility = INVISIBLE
            solidBackgroundHeaderContainer?.visibility = VISIBLE
        }
    }

    private fun formatFollowingText(
        extraPoints: Int,
        data: RewardData,
        variant: String,
        isFollowingUs: Boolean
    ): String {

        // Example: totalPoints 120 and extraPoints 30, in the points variant and following, gives
        // "120 + 30 " plus the extra string and the double icon. Otherwise the text is just "120"
        // with the single icon.
        return if (extraPoints > 0 && variant == "points" && isFollowingUs) {
            showIconHideBadge()
            data.totalPoints.toString() + " + " + extraPoints + " " + context.getString(R.string.extra)
        } else {
            hideIconShowBadge()
            data.totalPoints.toString()
        }
    }

    private fun showIconHideBadge() {
        binding?.apply {
            pointsDoubleImageHeader?.let { it.show() }
            pointsSingleImageHeader?.let { it.hide() }
        }
    }

    private fun hideIconShowBadge() {
        binding?.apply {
            pointsDoubleImageHeader?.let { it.hide() }
            pointsSingleImageHeader?.let { it.show() }
        }
    }


    private fun showEarnedDescription(isEarnedPoints: Boolean, hasExtraPoints: Boolean) {
        if (isEarnedPoints && hasExtraPoints) {
            showEarnedViews()
        } else {
            hideEarnedViews()
        }

        binding?.apply {
            // The description is the same string whether or not the earned views show.
            orderSummaryDescription?.text = context.getString(R.string.earned_points_description)
        }
    }

    private fun showExtraPointsText(extraPoints: Int) {
        // The count is wrapped in bold and fixed-color HTML tags, which Html.fromHtml below turns
        // into styled text.
        val text =
            (context.getString(R.string.you_ll_get) + " <font color='#1C1C1E'> <b> " + this.findActivity()?.let {
                CommonUtils.getQuantityText(
                    it,
                    R.plurals._d_extra_points,
                    extraPoints,
                    extraPoints
                )
            } + " </b> </font> " +
                    context.getString(R.string.for_following_us_use_them_to_unlock_gifts))

        val formattedText = Html.fromHtml(text)
        // The get-extra-points text and bottom space stay hidden whenever this message shows.
        hideEarnedViews()
        binding?.apply {
            orderSummaryDescription?.text = formattedText
        }
    }

    private fun showEarnedViews() {
        binding?.apply {
            descriptionBottomSpace?.let { it.show() }
            getExtraPointsTextView?.let { it.show() }
        }
    }

    private fun hideEarnedViews() {
        binding?.apply {
            descriptionBottomSpace?.let { it.hide() }
            getExtraPointsTextView?.let { it.hide() }
        }

    }

    private fun showPromocodeLabel(rewardPoints: Int) {
        // Example: multiplier 3 gives the promocode string, then "(3x ", the points string and
        // ")".
        var promocodeLabel: String = context.getString(R.string.promocode) + "(" + rewardPoints + "x " + context.getString(
            R.string.points_small_case
        ) + ")"

        if (CommonUtils.isArabic()) {
            // Prefixes U+200E, the left-to-right mark, so the label starts in left-to-right order
            // in Arabic.
            promocodeLabel = "\u200E$promocodeLabel"
        }
        binding?.tvPromocodeLabel?.text = promocodeLabel
    }


    private fun formatBasePoints(data: RewardData, variant: String): String {
        // Example: earnedPoints 100 and extraPoints 30 in the points variant gives "100 + 30". If
        // applyVariant zeroed extraPoints, it gives just "100".
        return if (data.extraPoints > 0 && variant == "points") {
            (data.earnedPoints.toString() + " + " + data.extraPoints)
        } else {
            data.earnedPoints.toString()
        }
    }

    private fun formatPointsText(data: RewardData, variant: String, rewardPoints: Int): String {
        // The promo share is the part of totalPoints beyond earnedPoints. With extras, it adds the
        // extras times (multiplier - 1), because the base row already shows them once. Example:
        // total 200, earned 100, extras 10 and multiplier 2 give "+ 100 + 10".
        val basePoints =
            data.totalPoints - data.earnedPoints
        return if (data.extraPoints > 0 && variant == "points") {
            "+ " + basePoints +
                    " + " + (data.extraPoints * (rewardPoints - 1))
        } else {
            "+ $basePoints"
        }
    }
}

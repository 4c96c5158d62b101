package tech.renlerex.shopx.experiments.upselling.view.basketbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.UpsellingBannerBasketBinding
import app.upsell.banner.UpsellingBasketBannerDataUI
import com.bumptech.glide.Glide

/**
 * Banner on the basket screen naming the next gift and the order value still missing for it.
 * The host sets the add-items action on [binding] and decides when the banner is visible.
 */
class UpsellingBasketBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: UpsellingBannerBasketBinding =
        UpsellingBannerBasketBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the gift's name and image and the missing amount as given. */
    internal fun setUpsellingBasketBannerDataUI(data: UpsellingBasketBannerDataUI) {
        binding.giftTitle.text = data.loyaltyItem?.name
        binding.remainingValue.text = data.amount
        Glide.with(binding.giftImage).load(data.loyaltyItem?.image).into(binding.giftImage)
    }
}

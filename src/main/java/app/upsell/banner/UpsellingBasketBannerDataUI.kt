package app.upsell.banner

import android.os.Parcelable
import app.variant.Variant
import kotlinx.parcelize.Parcelize
import tech.renlerex.shopx.data.database.models.LoyaltyItem

/**
 * Data object used in upselling basket banner views
 */
@Parcelize
internal data class UpsellingBasketBannerDataUI(
    val variant: Variant,
    val loyaltyItem: LoyaltyItem?,
    var amount: String?,
    var progress: Int
) : Parcelable

/*
 * Lays out a list of store cards with one or two explore cards mixed in. Each store card is filled
 * from its model plus an optional JSON map of promotions keyed by store id. Row count, view type
 * and data index all come from itemCount. With fewer than five stores, a big explore card sits
 * after the last store; otherwise a big one takes row 4 and a small one closes the list.
 * createBinding saves the context and card width that bind later reads. Store taps pass the model
 * to onStoreClicked, and both explore cards call openExplore.
 */
package foryou

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setStoreTags
import app.analytics.setVisible
import app.binding.ExploreMoreRestaurantsSmallCardBinding
import app.binding.ExploreRestaurantsCardBinding
import app.binding.ForYouStoreItemBinding
import app.foryou.StoreListItem
import app.foryou.StoreListItem.StoreItemUiModel as StoreItem
import app.util2.CommonUtils
import com.google.gson.JsonObject
import java.util.Currency
import java.util.Locale
import kotlin.properties.Delegates
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class ForYouStoreAdapter(
    private val onStoreClicked: (StoreItem) -> Unit,
    private val openExplore: () -> Unit
) : BaseBindingAdapter<StoreListItem>() {
    /**
     * Usable card width, which is the parent width minus the padding on both sides. Reading it
     * before createBinding has run throws.
     */
    private var coverWidth by Delegates.notNull<Int>()
    private lateinit var context: Context
    private var itemCount = 0
    /**
     * Promotion entries keyed by store id. When this is null, every badge is hidden.
     */
    private var storeDetails: JsonObject? = null

    @Suppress("UNUSED_PARAMETER")
    private fun onExploreBigCardClick(view: View) {
        openExplore()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onExploreSmallCardClick(view: View) {
        openExplore()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStoreItemClick(storeItem: StoreItem, view: View?) {
        onStoreClicked.invoke(storeItem)
    }

    private fun bindStoreName(binding: ForYouStoreItemBinding, storeCardData: StoreItem) {
        // With no unlocked gifts, the card shows progress toward the next gift; otherwise it
        // prompts the user to unlock.
        if (storeCardData.unlockedGifts == null) {
            binding.labelOne.text = nextGiftText(storeCardData)
        } else {
            binding.labelOne.text = context.getString(R.string.unlock_gift)
        }
    }

    private fun bindPickupLabel(binding: ForYouStoreItemBinding, storeCardData: StoreItem) {
        val pickupText = pickupText(storeCardData)
        if (pickupText.isNotEmpty()) {
            binding.labelTwo.text = pickupText
            binding.labelTwo.setVisible()
        } else {
            binding.labelTwo.setGone()
        }
    }

    private fun nextGiftAfterPointsText(storeCardData: StoreItem): String {
        // Example: a next gift at 500 points with the store at 320 gives 180. With no next gift
        // the target counts as 0, which gives a negative value.
        val giftPointsRemaining =
            (storeCardData.nextGift?.points ?: 0) - storeCardData.store.points
        return buildString {
            append(context.getString(R.string.next_gift_after_string))
            append(' ')
            append(AppUtils.pointsLabelForLocale(context, giftPointsRemaining))
        }
    }

    private fun nextGiftAfterAmountText(storeCardData: StoreItem): String {
        // Combines the device language with the store's country, so the currency symbol follows
        // the store's country. Currency.getInstance throws for a locale whose country it does not
        // support.
        val local: Locale =
            Locale(Locale.getDefault().language, storeCardData.store.countryIsoCode)
        val amountNeededToSpendForNextGift: Int =
            AppUtils.pointsNeededForGift(
                storeCardData.store.pointsExchangeRate,
                storeCardData.store.convertingRatio,
                storeCardData.store.points,
                storeCardData.nextGift
            )
        // A result of -1 leaves the label empty.
        if (amountNeededToSpendForNextGift == -1) return ""
        return buildString {
            append(context.getString(R.string.next_gift_after_string))
            append(' ')
            append(amountNeededToSpendForNextGift)
            append(' ')
            append(Currency.getInstance(local).symbol)
        }
    }

    private fun bindPromoBadge(binding: ForYouStoreItemBinding, storeCardData: StoreItem) {
        // Any parse failure, such as a non-object entry or a non-string title, hides the badge.
        // With no entry for the store, the badge is hidden.
        try {
            val storeDetail = storeDetails?.get(storeCardData.store.id)?.asJsonObject
            if (storeDetail == null) binding.priceText.setGone()
            storeDetail?.let { promo ->
                val titleEn = if (promo.has("title")) promo.get("title").asString else null
                val titleAr = if (promo.has("ar_title")) promo.get("ar_title").asString else null
                val promoCategory =
                    if (promo.has("promo_category")) promo.get("promo_category").asString else null

                // The badge is made visible before styling, and every branch below sets its
                // background and start icon.
                binding.priceText.setVisible()
                // cashback gets the cashback background and a wallet icon. points_multiplier gets
                // the discount background with a points icon. Any other or missing category gets
                // the discount background with a percent icon.
                val drawable = when (promoCategory) {
                    "cashback" -> {
                        binding.priceText.setBackgroundResource(R.drawable.ic_cashback_promo_background)
                        ContextCompat.getDrawable(context, R.drawable.ic_wallet)
                    }
                    "points_multiplier" -> {
                        binding.priceText.setBackgroundResource(R.drawable.ic_discount_promo_background)
                        ContextCompat.getDrawable(context, R.drawable.ic_koinz_white_small)
                    }
                    else -> {
                        binding.priceText.setBackgroundResource(R.drawable.ic_discount_promo_background)
                        ContextCompat.getDrawable(context, R.drawable.ic_percentage_white_small)
                    }
                }
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable, null, null, null
                )
                // The helper picks between the English and Arabic titles; either one is null when
                // its key is absent.
                binding.priceText.text =
                    CommonUtils.selectLocalizedText(titleEn, titleAr)
            }
        } catch (e: Exception) {
            binding.priceText.setGone()
        }
    }

    private fun nextGiftText(storeCardData: StoreItem): String {
        if (storeCardData.nextGift == null) return ""
        // State 1 shows the spend still needed, state 0 shows the points still needed, and any
        // other state shows nothing.
        return if (storeCardData.store.nextGiftRemainderState == 1) {
            nextGiftAfterAmountText(storeCardData)
        } else if (storeCardData.store.nextGiftRemainderState == 0) {
            nextGiftAfterPointsText(storeCardData)
        } else {
            ""
        }
    }

    private fun pickupText(storeCardData: StoreItem): String =
        buildString {
            // Stays empty when the store has no pickup service, which hides the second label.
            if (storeCardData.store.hasPickupService) append(context.getString(R.string.pickup))
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setStoreDetails(storeDetails: JsonObject?) {
        this.storeDetails = storeDetails
        // A badge may change on any store row, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun bind(binding: ViewDataBinding, index: Int) {
        when (binding) {
            is ExploreMoreRestaurantsSmallCardBinding -> {
                binding.button.setOnClickListener { onExploreBigCardClick(it) }
            }
            is ExploreRestaurantsCardBinding -> {
                binding.actionButton.setOnClickListener { onExploreSmallCardClick(it) }
            }
            is ForYouStoreItemBinding -> {
                // Store rows after the big explore card are shifted back by one to reach their
                // data index.
                val item = getItem(toDataPosition(index)) as StoreItem
                binding.setPromoData(item.store)
                binding.setLoyaltyItem(item.unlockedGifts)
                // Applies the bound expressions now, so the manual badge, label and tag updates
                // below come after them on the same views.
                binding.executePendingBindings()
                bindPromoBadge(binding, item)
                bindPickupLabel(binding, item)
                bindStoreName(binding, item)
                binding.discountText.setStoreTags(
                    item.store.storeTags,
                    context.getString(R.string.comma)
                )
                // Caps the badge at 80% of the card width. For example, a 1000 px parent with 16
                // px padding gives 968 and a cap of 774.
                binding.priceText.maxWidth = (0.8 * coverWidth).toInt()
                binding.root.setOnClickListener {
                    onStoreItemClick(item, it)
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        this.context = parent.context
        coverWidth =
            (parent.measuredWidth.toFloat() -
                    (2 * context.resources.getDimension(R.dimen.for_you_store_card_horizontal_padding))).toInt()
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_for_you_store ->
                ForYouStoreItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            R.layout.explore_more_restaurants_big_card ->
                ExploreRestaurantsCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            R.layout.explore_more_restaurants_small_card ->
                ExploreMoreRestaurantsSmallCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            else -> error("Not supported viewType")
        }
    }

    /**
     * Maps the adapter position to the position of the item in data,
     * skipping the explore card shown at position 4.
     */
    private fun toDataPosition(position: Int) =
        if (position >= 4) {
            // Example: with six stores, rows 5 and 6 map to data 4 and 5. Row 4 is the big explore
            // card and is never mapped.
            position - 1
        } else {
            position
        }

    // Extra slots for the explore cards
    override fun getItemCount(): Int {
        // Example: 3 stores give 4 rows, and 6 stores give 8.
        return if (itemCount == 0) {
            0
        } else if (itemCount < 5) {
            itemCount + 1
        } else {
            itemCount + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With up to four stores, the big card follows the last store. With five or more, it takes
        // row 4 and the small card is the last row (itemCount + 1).
        return if ((itemCount < 5 && position == itemCount || (itemCount > 4 && position == 4)))
            R.layout.explore_more_restaurants_big_card
        else if (itemCount > 4 && position == itemCount + 1)
            R.layout.explore_more_restaurants_small_card
        else
            R.layout.list_item_for_you_store
    }

    fun setItemCount(value: Int) {
        // Row count, view types and the index mapping all read this value, so it has to match the
        // number of stores in the data.
        this.itemCount = value
    }
}

/*
 * Shows a store's loyalty gifts in a list and picks one of seven layouts for each row. The choice
 * depends on the gift, the customer's points, whether the store is followed and whether follower
 * gifts are on. ItemTypeResolver turns those inputs into a view type, and onCreateViewHolder maps
 * that type to a holder. Each holder binds its row and forwards clicks to the LoyaltyItemListener,
 * looking the row up at click time. New lists go through submitWithPoints, which stores the points
 * for view types and primes GiftDiffCallback, so a row whose type changes with the points is
 * rebound even when its data is equal.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.binding.RowPickupLoyaltyItemBinding
import app.binding.PickupLockedUnfollowedLoyaltyItemBinding
import app.binding.PickupLockedLoyaltyItemBinding
import app.binding.PickupLoyaltyItemBinding
import app.binding.PickupLockedFollowedLoyaltyItemBinding
import app.binding.PickupRedeemableLoyaltyItemBinding
import app.binding.PickupRedeemableRowBinding
import app.callbacks.LoyaltyItemListener
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.LoyaltyBasketItem

/**
 * isGiftsOn is fixed for the adapter's life. diffCallback is kept as a field because
 * submitWithPoints feeds it points and flags before each diff.
 */
class LoyaltyGiftAdapter(
    private val listener: LoyaltyItemListener,
    private val store: Store,
    private val isGiftsOn: Boolean,
    private val diffCallback: GiftDiffCallback = GiftDiffCallback(),
) : ListAdapter<LoyaltyBasketItem, LoyaltyGiftAdapter.BaseGiftViewHolder>(
    diffCallback,
) {

    /**
     * The points used by getItemViewType. Only submitWithPoints sets them.
     */
    private var customerPoints = 0
    /**
     * Changed by setFollowed, which redraws every row. The value is copied into the diff callback
     * at the next submit.
     */
    private var isFollowed: Boolean = false

    companion object {
        /**
         * Holds no state, so one instance serves both getItemViewType and every GiftDiffCallback.
         */
        val resolver = ItemTypeResolver()
    }

    override fun getItemCount(): Int {
        return currentList.run { super.getItemCount() }
    }

    /**
     * Returns null instead of throwing for positions outside the current list, such as NO_POSITION
     * (-1) read by a click handler after its row was removed.
     */
    override fun getItem(position: Int): LoyaltyBasketItem? {
        return currentList.run {
            if (position in indices)
                super.getItem(position)
            else null
        }
    }

    /**
     * Type 3, and any other unlisted type, falls to the else branch and gets
     * PointsRedeemViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseGiftViewHolder =
        when (viewType) {
            0 -> GiftActionViewHolder(
                PickupRedeemableRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> BasketItemViewHolder(
                PickupRedeemableLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> LoyaltyItemViewHolder(
                RowPickupLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            4 -> SimpleGiftViewHolder(
                PickupLockedUnfollowedLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )


            5 -> PointsLockedViewHolder(
                PickupLockedFollowedLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            6 -> GiftButtonViewHolder(
                PickupLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> PointsRedeemViewHolder(
                PickupLockedLoyaltyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * Order matters. setPoints gives the diff these points for the new rows; the old rows keep the
     * points of the list shown, which move on only once this list is shown. Call it exactly once
     * per submit.
     */
    fun submitWithPoints(
        points: Int,
        list: List<LoyaltyBasketItem>?,
    ) {
        // Stored before submitList, so the view types computed for the new list already use these
        // points.
        customerPoints = points
        diffCallback.setPoints(points)
        // The flags are set the same for old and new rows, so a follow change by itself never
        // makes two rows differ in the diff.
        diffCallback.setFlags(isFollowed, isGiftsOn)
        submitList(list) { diffCallback.setShownPoints(points) }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setFollowed(followed: Boolean) {
        isFollowed = followed
        // Needs a full redraw because the follow flag can move a follower gift between type 4 and
        // types 5 or 6, and the diff would not detect that.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return resolver.resolveType(getItem(position), customerPoints, isFollowed, isGiftsOn)
    }

    override fun onBindViewHolder(
        holder: BaseGiftViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * A common parent, so onCreateViewHolder can return any of the seven holders and
     * onBindViewHolder can bind them all the same way.
     */
    abstract class BaseGiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: LoyaltyBasketItem?)
    }

    inner class GiftActionViewHolder(private val binding: PickupRedeemableRowBinding) :
        BaseGiftViewHolder(binding.root) {

        init {
            setupClick()
        }

        private fun setupClick() {
            val onClick = View.OnClickListener {
                // Looks the row up by bindingAdapterPosition when the click happens, not at bind
                // time, so a recycled holder reports the row it now shows. A null row or gift is
                // ignored.
                getItem(bindingAdapterPosition)?.item?.let(listener::onLoyaltyItemSelected)
            }

            binding.nameText.setOnClickListener(onClick)
        }

        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
        }
    }

    inner class GiftButtonViewHolder(private val binding: PickupLoyaltyItemBinding) :
        BaseGiftViewHolder(binding.root) {

        init {
            setupClick()
        }

        private fun setupClick() {
            val onClick = View.OnClickListener {
                getItem(bindingAdapterPosition)?.item?.let(listener::onLoyaltyItemSelected)
            }

            binding.firstText.setOnClickListener(onClick)
        }

        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
        }
    }

    inner class BasketItemViewHolder(private val binding: PickupRedeemableLoyaltyItemBinding) :
        BaseGiftViewHolder(binding.root) {

        init {
            setupListeners()
        }

        private fun setupListeners() {
            val onRemoveClick = View.OnClickListener {
                getItem(bindingAdapterPosition)?.basketLoyaltyItem?.let(listener::onBasketItemSelected)
            }

            // Asks the listener whether raising the basket quantity by one is allowed. The
            // decrement handler below does the same with -1. Both do nothing when the row has no
            // basket entry.
            binding.quantityView.setOnIncrementItemClickListener {
                getItem(bindingAdapterPosition)?.basketLoyaltyItem?.let {
                    listener.isOffsetAllowed(basketLoyaltyItem = it, offsetQuantity = 1)
                }
            }
            binding.quantityView.setOnDecrementItemClickListener {
                getItem(bindingAdapterPosition)?.basketLoyaltyItem?.let {
                    listener.isOffsetAllowed(basketLoyaltyItem = it, offsetQuantity = -1)
                }
            }
            // The remove control and the selected icon share one handler, which passes the basket
            // entry to onBasketItemSelected.
            binding.quantityView.setOnRemoveItemClickListener(onRemoveClick)
            binding.selectedIcon.setOnClickListener(onRemoveClick)
        }

        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
        }
    }

    inner class SimpleGiftViewHolder(
        private val binding: PickupLockedUnfollowedLoyaltyItemBinding,
    ) : BaseGiftViewHolder(binding.root) {
        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
        }
    }

    inner class PointsLockedViewHolder(private val binding: PickupLockedFollowedLoyaltyItemBinding) :
        BaseGiftViewHolder(binding.root) {

        init {
            setupClick()
        }

        private fun setupClick() {
            // A tap anywhere on the row only shows a long toast saying the customer does not have
            // enough points.
            itemView.setOnClickListener { showNotEnoughPoints(itemView) }
        }

        private fun showNotEnoughPoints(anchor: View) {
            Toast.makeText(
                anchor.context,
                anchor.context.getString(R.string.you_dont_have_enough_points_to_redeem),
                Toast.LENGTH_LONG
            )
                .show()
        }

        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
            val context = binding.root.context
            // Replaces the bound title with text saying how much must be spent to reach the gift's
            // points.
            binding.titleView.text = buildSpendText(context, item?.item!!)
        }
    }

    inner class PointsRedeemViewHolder(private val binding: PickupLockedLoyaltyItemBinding) :
        BaseGiftViewHolder(binding.root) {

        init {
            setupClick()
        }

        private fun setupClick() {
            itemView.setOnClickListener { showNotEnoughPoints(itemView) }
        }

        private fun showNotEnoughPoints(anchor: View) {
            Toast.makeText(
                anchor.context,
                anchor.context.getString(R.string.you_dont_have_enough_points_to_redeem),
                Toast.LENGTH_LONG
            )
                .show()
        }

        override fun bind(item: LoyaltyBasketItem?) {
            binding.setItem(item)
            val context = binding.root.context
            // Uses the same spend text as PointsLockedViewHolder, written here to the name view.
            binding.name.text = buildSpendText(context, item?.item!!)
        }
    }

    inner class LoyaltyItemViewHolder(
        private val binding: RowPickupLoyaltyItemBinding,
    ) : BaseGiftViewHolder(binding.root) {
        override fun bind(item: LoyaltyBasketItem?) {
            // The image is requested only when the gift has one. The placeholder drawable shows
            // while loading and on error.
            if (item!!.item?.image != null)
                Glide.with(itemView).load("https://api-core.loyalty.example//" + item.item?.image)
                    .placeholder(R.drawable.ic_gift_item_placeholder)
                    .error(R.drawable.ic_gift_item_placeholder)
                    .into(binding.image)

            binding.name.text = item.item?.name
            // A missing gift or a missing points value is shown as 0 points.
            binding.points.text = AppUtils.pointsLabelForLocale(
                itemView.context,
                item.item?.points ?: 0
            )
        }
    }

    /**
     * Computes how much money must be spent to cover the gap between the gift's points and the
     * store's points. With pointsExchangeRate 1.5 and convertingRatio 2, ratio is 3.0. A gift of
     * 150 points with store points of 100 gives ceil(50 / 3.0) = 17. The amount is shown with the
     * currency symbol for the app language and the store's country.
     */
    private fun buildSpendText(context: Context, item: LoyaltyItem): String {
        val ratio =
            (store.pointsExchangeRate?.toDouble() ?: 0.0) * (store.convertingRatio?.toDouble()
                ?: 0.0)
        // If either rate is null, ratio is 0.0 and no spend text is shown.
        if (ratio <= 0) return ""
        val needed = ceil((item.points - store.points) / ratio).toInt()
        val locale = Locale(CommonUtils.getAppLanguage(context), store.countryIsoCode)
        val code = Currency.getInstance(locale).getSymbol(locale)
        // Joins the spend label, the formatted amount and the to-get-gift label, separated by
        // single spaces.
        return context.getString(R.string.spend) + " " + context.getString(
            R.string.price_currency,
            needed,
            code
        ) + " " + context.getString(R.string.to_get_gift)
    }

    class ItemTypeResolver {
        // Follower-only gifts: 4 when not followed, 6 / 5 when followed with enough / fewer points;
        // otherwise 1 when already in the basket, 3 when points are insufficient, else 0.
        fun resolveType(
            itemWrapper: LoyaltyBasketItem?,
            customerCurrentPoints: Int,
            isFollowed: Boolean,
            isGiftsOn: Boolean,
        ): Int {
            // A gift is follower-only only when follower gifts are switched on and its visibility
            // is visible. With follower gifts off, every gift takes the ordinary branches.
            val isFollowerGift = isGiftsOn && itemWrapper?.item?.followerVisibility == "visible"
            return when {
                isFollowerGift && !isFollowed -> 4
                // With points exactly equal to the gift cost, a followed follower gift resolves
                // to 6.
                isFollowerGift && isFollowed &&
                        customerCurrentPoints >= (itemWrapper?.item?.points ?: 0) -> 6
                isFollowerGift && isFollowed &&
                        customerCurrentPoints < (itemWrapper?.item?.points ?: 0) -> 5
                itemWrapper!!.basketLoyaltyItem != null -> 1
                // For example, 80 points for a 100-point gift that is neither follower-only nor in
                // the basket gives 3, which onCreateViewHolder turns into a
                // PointsRedeemViewHolder.
                customerCurrentPoints < (itemWrapper.item?.points ?: 0) -> 3
                else -> 0
            }
        }
    }

    /**
     * Each adapter has its own instance, with its own points and flags.
     */
    class GiftDiffCallback : DiffUtil.ItemCallback<LoyaltyBasketItem>() {
        /**
         * newPoints resolves the types of rows in the incoming list, and oldPoints resolves the
         * types of rows in the list being replaced.
         */
        private var newPoints = 0
        private var oldPoints = 0
        private var isFollowed = false
        private var isGiftsOn = false

        override fun areItemsTheSame(
            oldItem: LoyaltyBasketItem,
            newItem: LoyaltyBasketItem,
        ): Boolean {
            // Rows are matched by gift id alone. Two rows whose items or ids are null count as the
            // same.
            return oldItem.item?.id == newItem.item?.id
        }

        override fun areContentsTheSame(
            oldItem: LoyaltyBasketItem,
            newItem: LoyaltyBasketItem,
        ): Boolean {
            // Rows differ when their data differs or when the points move them to another type.
            // With a 100-point gift, oldPoints 80 and newPoints 120 give types 3 and 0, so the row
            // is rebound even if its data is equal.
            return ((resolver.resolveType(oldItem, oldPoints, isFollowed, isGiftsOn)
                    == resolver.resolveType(newItem, newPoints, isFollowed, isGiftsOn))
                    &&
                    oldItem == newItem)
        }

        fun setFlags(
            followed: Boolean,
            giftsOn: Boolean,
        ) {
            isFollowed = followed
            isGiftsOn = giftsOn
        }

        fun setPoints(
            newPoints: Int,
        ) {
            this.newPoints = newPoints
        }

        fun setShownPoints(
            shownPoints: Int,
        ) {
            // This is the only place that changes oldPoints.
            oldPoints = shownPoints
        }
    }

}

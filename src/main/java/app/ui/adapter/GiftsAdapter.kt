/*
 * Shows loyalty gifts in a RecyclerView and picks one of seven row layouts for each gift. The
 * choice depends on follower visibility, whether the gift is already in the basket, and whether
 * its point cost fits the user's points. Callers push data through submitGifts and hook up actions
 * through setListener. getItemViewType picks a type constant, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder passes the gift to that holder's bind. Every
 * holder extends GiftViewHolder, which fills the name, points label and image through abstract
 * view getters, and holders read the shared gifts list and userPoints at bind or click time.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketManager
import app.binding.AddedItemBinding
import app.binding.GiftAddableFollowedSingleItemBinding
import app.binding.GiftAddableItemBinding
import app.binding.GiftAddedItemBinding
import app.binding.GiftLockedFollowedItemBinding
import app.binding.GiftLockedItemBinding
import app.binding.GiftLockedUnfollowedItemBinding
import app.callbacks.LoyaltyItemListener
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LoyaltyBasketItem
import app.analytics.AppUtils

/**
 * openGiftsBottomSheet runs whenever a row's root view is clicked in holders that register the
 * base click listener. isFollowed and isGiftsOn are fixed for the adapter's life and only feed the
 * layout choice in getItemViewType.
 */
class GiftsAdapter(
    val openGiftsBottomSheet: () -> Unit,
    private val isFollowed: Boolean,
    private val isGiftsOn: Boolean

) : RecyclerView.Adapter<GiftsAdapter.GiftViewHolder>() {

    /**
     * These values are the view type ids returned by getItemViewType and switched on in
     * onCreateViewHolder, so each one must stay distinct.
     */
    companion object {
        /**
         * gift available to add
         */
        private const val GIFT_TYPE_ADDABLE = 2
        /**
         * A follower-visible gift that a following user can afford.
         */
        private const val GIFT_TYPE_ADDABLE_FOLLOWED = 5

        /**
         * gift added to basket
         */
        private const val GIFT_TYPE_ADDED = 1
        /**
         * A follower-visible gift that is already in the basket; it gets the AddedItemBinding
         * quantity row.
         */
        private const val GIFT_TYPE_ADDED_BASKET = 6


        /**
         * gift is locked for the user to add
         */
        private const val GIFT_TYPE_LOCKED = 0

        /**
         * A follower-visible gift shown while the user is not following, whatever the points or
         * basket state.
         */
        private const val GIFT_TYPE_LOCKED_NOT_FOLLOWED = 3
        /**
         * A follower-visible gift that a following user cannot yet afford.
         */
        private const val GIFT_TYPE_LOCKED_FOLLOWED = 4

    }

    /**
     * Replaced only by submitGifts; holders index into it with their adapter position, so it must
     * match what the RecyclerView was last told about.
     */
    private var gifts: List<LoyaltyBasketItem> = emptyList()
    /**
     * Compared against each gift's points both when choosing a layout and when enabling the
     * increment control in QuantityViewHolder.
     */
    private var userPoints: Int = 0

    /**
     * When null, icon, quantity and remove clicks do nothing; the row click that opens the bottom
     * sheet still works.
     */
    private var listener: LoyaltyItemListener? = null

    override fun getItemViewType(position: Int): Int {
        val loyaltyItem = gifts[position].item
        var item = GIFT_TYPE_ADDABLE
        // Follower content is active only when gifts are switched on and the item's
        // followerVisibility is exactly "visible"; a null item counts as not visible.
        val showContent = isGiftsOn && loyaltyItem?.followerVisibility == "visible"

        // Branch order decides ties: the not-following check wins over everything, and the basket
        // check comes before the points check. For example, a visible gift costing 300 with
        // userPoints 250, not in the basket and with isFollowed true, skips the first two branches
        // and becomes GIFT_TYPE_LOCKED_FOLLOWED. If the same gift were in the basket, it would
        // become GIFT_TYPE_ADDED_BASKET instead.
        item = if (showContent && !isFollowed) {
            GIFT_TYPE_LOCKED_NOT_FOLLOWED


        } else if (showContent && (BasketManager.getInstance().containsLoyaltyItem(loyaltyItem?.id ?: ""))) {

            GIFT_TYPE_ADDED_BASKET

        }else if (showContent && (loyaltyItem?.points ?: 0) > userPoints) {
            //I am a follower
            GIFT_TYPE_LOCKED_FOLLOWED
        } else if (showContent && (loyaltyItem?.points ?: 0) <= userPoints) {
            GIFT_TYPE_ADDABLE_FOLLOWED

            }  else if (BasketManager.getInstance().containsLoyaltyItem(loyaltyItem?.id ?: "")) {
            GIFT_TYPE_ADDED

        }else if (loyaltyItem!!.points > userPoints) {
            GIFT_TYPE_LOCKED

        } else {
            // Reached only by an item not shown as follower content whose points are at most
            // userPoints. For example, 200 points with userPoints 200 gives this plain layout.
            GIFT_TYPE_ADDABLE

        }
        return item
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(gifts[position])
    }

    /**
     * The else branch covers GIFT_TYPE_ADDABLE and any value not matched above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        when (viewType) {
            GIFT_TYPE_LOCKED -> {
                return ReadOnlyGiftViewHolder(
                    GiftLockedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            }


            // This holder binds only the image and registers no click listener, so unfollowed rows
            // cannot be tapped.
            GIFT_TYPE_LOCKED_NOT_FOLLOWED -> {
                return ImageOnlyViewHolder(
                    GiftLockedUnfollowedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            GIFT_TYPE_LOCKED_FOLLOWED -> {
                return SimpleGiftViewHolder(
                    GiftLockedFollowedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            GIFT_TYPE_ADDABLE_FOLLOWED -> {
                return ClickableGiftViewHolder(
                    GiftAddableFollowedSingleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // The basket variant for follower content reads quantities straight from gifts by
            // position; the plain added variant at GIFT_TYPE_ADDED caches its gift.
            GIFT_TYPE_ADDED_BASKET -> {
                return BasketQuantityViewHolder(
                    AddedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            }
            GIFT_TYPE_ADDED -> {
                return QuantityViewHolder(
                    GiftAddedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            }
            else -> {
                return GiftItemViewHolder(
                    GiftAddableItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitGifts(gifts: List<LoyaltyBasketItem>?, points: Int) {
        gifts?.let { newGifts ->
            this.gifts = newGifts
            notifyDataSetChanged()
        }

        this.userPoints = points
    }

    override fun getItemCount(): Int = gifts.size

    fun setListener(listener: LoyaltyItemListener?) {
        this.listener = listener
    }

    /**
     * Represents a gift item which can be added to the basket.
     */
    inner class GiftItemViewHolder(
        private val binding: GiftAddableItemBinding
    ) : GiftViewHolder(binding.root) {

        init {
            initClickListener()
        }

        /**
         * A holder whose position is NO_POSITION is not tied to a current row, so the click is
         * dropped. Otherwise the gift's item at that position is passed to the listener.
         */
        private fun onItemClick(itemHolder: GiftItemViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            this@GiftsAdapter.listener?.onLoyaltyItemSelected(
                itemHolder.bindingAdapterPosition.let {
                    return@let itemHolder.bindingAdapterPosition
                }.run {
                    return@run gifts[this].item
                }!!)

        }

        /**
         * The left icon selects the gift through the listener, while a click anywhere else on the
         * row opens the bottom sheet through the base listener.
         */
        override fun initClickListener() {
            super.initClickListener()
            binding.leftIcon.setOnClickListener {
                onItemClick(
                    this,
                    it
                )
            }
        }

        override fun getImageView(): ImageView = binding.profileImage

        override fun getNameView(): TextView = binding.titleText

        override fun getPointsView(): TextView = binding.subtitleText
    }

    inner class ClickableGiftViewHolder(
        private val binding: GiftAddableFollowedSingleItemBinding
    ) : GiftViewHolder(binding.root) {

        init {
            initClickListener()
        }

        /**
         * Same selection path as GiftItemViewHolder, triggered from the leading icon of the
         * followed layout.
         */
        private fun onItemClick(itemHolder: ClickableGiftViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            this@GiftsAdapter.listener?.onLoyaltyItemSelected(
                itemHolder.bindingAdapterPosition.let {
                    return@let itemHolder.bindingAdapterPosition
                }.run {
                    return@run gifts[this].item
                }!!)

        }

        override fun initClickListener() {
            super.initClickListener()
            binding.leadingIcon.setOnClickListener {
                onItemClick(
                    this,
                    it
                )
            }
        }

        override fun getImageView(): ImageView = binding.avatar

        override fun getNameView(): TextView = binding.titleText

        override fun getPointsView(): TextView = binding.subtitleText
    }

    /**
     * An entry which has been added to the basket. Storing the quantity.
     */
    inner class QuantityViewHolder(private val binding: GiftAddedItemBinding) :
        GiftViewHolder(binding.root) {

        /**
         * Set by bindQuantity on every bind and read by the increment and decrement handlers, so
         * those handlers must not run before the first bind.
         */
        private lateinit var gift: LoyaltyBasketItem

        init {
            initClickListener()
        }

        /**
         * Shows the quantity currently held by the cached basket entry (1 if absent), then enables
         * the increment control only if the listener allows an offset of +1 for that entry.
         */
        private fun onIncrementClick(itemHolder: QuantityViewHolder, v: View) {
            listener?.run {
                val quantity = itemHolder.gift.basketLoyaltyItem?.quantity ?: 1
                itemHolder.binding.itemCard.setQuantity(quantity)

                val allowOffset = isOffsetAllowed(
                    itemHolder.gift.basketLoyaltyItem!!, 1)

                itemHolder.binding.itemCard.setIncrementEnabled(allowOffset)
            }
        }

        /**
         * Mirrors onIncrementClick with a default quantity of 0 and an offset of -1. The result
         * still drives only the increment control's enabled state.
         */
        private fun onDecrementClick(itemHolder: QuantityViewHolder, v: View) {
            listener?.run {
                val quantity = itemHolder.gift.basketLoyaltyItem?.quantity ?: 0
                itemHolder.binding.itemCard.setQuantity(quantity)

                val allowOffset = isOffsetAllowed(
                    itemHolder.gift.basketLoyaltyItem!!, -1)

                itemHolder.binding.itemCard.setIncrementEnabled(allowOffset)
            }
        }

        /**
         * Hands the row's basket entry, not the gift, to onBasketItemSelected; the row is assumed
         * to have a basketLoyaltyItem.
         */
        private fun onRemoveClick(itemHolder: QuantityViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            listener?.run {
                onBasketItemSelected(itemHolder.bindingAdapterPosition.let {
                    return@let itemHolder.bindingAdapterPosition
                }.let {
                    return@let gifts[it]
                }.let {
                    return@let it.basketLoyaltyItem!!
                })
            }
        }

        /**
         * Runs during bind, when bindingAdapterPosition is valid. Increment is enabled when the
         * item costs no more than userPoints: a cost of 150 with userPoints 100 disables it, and
         * 100 with 100 enables it. If the entry, its item or its points are null, the enabled
         * state is left as the recycled view had it.
         */
        private fun bindQuantity() {
            gift = gifts[bindingAdapterPosition].let {

                binding.itemCard.setQuantity(
                    it.basketLoyaltyItem?.quantity ?: 0
                )

                // Only updated when the basket entry has a loyalty item
                it
                    .basketLoyaltyItem
                    ?.loyaltyItem
                    ?.points?.let { points ->

                        binding.itemCard.setIncrementEnabled(points <= userPoints)
                    }
                return@let it
            }
        }

        override fun initClickListener() {
            super.initClickListener()
            binding.itemCard.setOnIncrementItemClickListener { onIncrementClick(this, it) }
            binding.itemCard.setOnDecrementItemClickListener { onDecrementClick(this, it) }
            binding.itemCard.setOnRemoveItemClickListener { onRemoveClick(this, it) }
        }

        override fun bind(loyaltyItem: LoyaltyBasketItem) {
            super.bind(loyaltyItem)
            bindQuantity()
        }

        override fun getImageView(): ImageView = binding.avatarImage

        override fun getNameView(): TextView = binding.nameView

        override fun getPointsView(): TextView = binding.quantityView

    }

    /**
     * An entry which has been added to the basket. Storing the quantity.
     */
    inner class BasketQuantityViewHolder(private val binding: AddedItemBinding) :
        GiftViewHolder(binding.root) {

        init {
            initClickListener()
        }

        /**
         * Unlike QuantityViewHolder, this holder caches nothing and reads gifts at the current
         * position on every click, so a NO_POSITION guard is needed before indexing.
         */
        private fun onIncrementClick(itemHolder: BasketQuantityViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            listener?.run {
                itemHolder.binding.cardRoot.setQuantity(
                    gifts[itemHolder.bindingAdapterPosition].basketLoyaltyItem?.quantity ?: 1
                )

                val allowOffset = isOffsetAllowed(
                    gifts[itemHolder.bindingAdapterPosition].basketLoyaltyItem!!, 1)

                itemHolder.binding.cardRoot.setIncrementEnabled(allowOffset)
            }
        }

        private fun onDecrementClick(itemHolder: BasketQuantityViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            listener?.run {
                itemHolder.binding.cardRoot.setQuantity(
                    gifts[itemHolder.bindingAdapterPosition].basketLoyaltyItem?.quantity ?: 0
                )

                val allowOffset = isOffsetAllowed(
                    gifts[itemHolder.bindingAdapterPosition].basketLoyaltyItem!!, -1)

                itemHolder.binding.cardRoot.setIncrementEnabled(allowOffset)
            }
        }

        private fun onRemoveClick(itemHolder: BasketQuantityViewHolder, v: View) {
            if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            listener?.run {
                onBasketItemSelected(itemHolder.bindingAdapterPosition.let {
                    return@let itemHolder.bindingAdapterPosition
                }.let {
                    return@let gifts[it]
                }.let {
                    return@let it.basketLoyaltyItem!!
                })
            }
        }

        /**
         * Only the quantity is set here; the increment control changes state only through the
         * click handlers' isOffsetAllowed result.
         */
        private fun bindQuantity() {

            binding.cardRoot.setQuantity(
                gifts[bindingAdapterPosition].basketLoyaltyItem?.quantity ?: 0
            )
        }

        override fun initClickListener() {
            super.initClickListener()
            binding.cardRoot.setOnIncrementItemClickListener { onIncrementClick(this, it) }
            binding.cardRoot.setOnDecrementItemClickListener { onDecrementClick(this, it) }
            binding.cardRoot.setOnRemoveItemClickListener { onRemoveClick(this, it) }
        }

        override fun bind(loyaltyItem: LoyaltyBasketItem) {
            super.bind(loyaltyItem)
            bindQuantity()
        }

        override fun getImageView(): ImageView = binding.ivIcon

        override fun getNameView(): TextView = binding.tvName

        override fun getPointsView(): TextView = binding.tvQuantity

    }

    /**
     * Represents a gift item that is visible, but cannot be added to the basket.
     */
    inner class ReadOnlyGiftViewHolder(
        private val binding: GiftLockedItemBinding
    ) : GiftViewHolder(binding.root) {

        /**
         * Only the base row click is registered, so tapping opens the bottom sheet and nothing can
         * be added.
         */
        init {
            initClickListener()
        }

        override fun getImageView(): ImageView = binding.avatar

        override fun getNameView(): TextView = binding.title

        override fun getPointsView(): TextView = binding.subtitle
    }

    inner class SimpleGiftViewHolder(
        private val binding: GiftLockedFollowedItemBinding
    ) : GiftViewHolder(binding.root) {

        /**
         * Same behaviour as ReadOnlyGiftViewHolder: the row opens the bottom sheet and offers no
         * add action.
         */
        init {
            initClickListener()
        }

        override fun getImageView(): ImageView = binding.avatarImage

        override fun getNameView(): TextView = binding.itemName

        override fun getPointsView(): TextView = binding.itemPoints
    }

    inner class ImageOnlyViewHolder(
        private val binding: GiftLockedUnfollowedItemBinding
    ) : GiftViewHolder(binding.root) {

        /**
         * Does not call super.bind, so only the image is loaded, with the placeholder shown while
         * loading and on failure.
         */
        override fun bind(loyaltyItem: LoyaltyBasketItem) {
            Glide.with(itemView)
                .load("https://images.example//" + loyaltyItem.item?.image )
                .placeholder(R.drawable.ic_gift_item_placeholder)
                .error(R.drawable.ic_gift_item_placeholder)
                .into(getImageView())
        }

        override fun getImageView(): ImageView = binding.image

        /**
         * Each call returns a new detached TextView that is never shown; this holder's bind does
         * not use it.
         */
        override fun getNameView(): TextView = TextView(binding.root.context)

        override fun getPointsView(): TextView = TextView(binding.root.context)
    }

    /**
     * Represents a gift item holder, linking various item fields to Views.
     */
    abstract inner class GiftViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Ignores both arguments and always opens the gifts bottom sheet.
         */
        private fun onOpenClick(itemHolder: GiftViewHolder, v: View) {
            this@GiftsAdapter.openGiftsBottomSheet()
        }

        /**
         * Subclasses that override this call super first, so the row click stays in place and
         * their own control listeners are added on top. It is invoked from each subclass init
         * block.
         */
        protected open fun initClickListener() {
            itemView.setOnClickListener {
                onOpenClick(this, it)
            }
        }

        protected abstract fun getImageView(): ImageView?
        protected abstract fun getNameView(): TextView
        protected abstract fun getPointsView(): TextView

        /**
         * Does nothing when the gift has no item, so a recycled view keeps its previous name,
         * points and image.
         */
        open fun bind(loyaltyItem: LoyaltyBasketItem) {

            loyaltyItem.item?.run {
                getNameView().text = loyaltyItem.item?.name

                // The points label is built by AppUtils.pointsLabelForLocale from the view's
                // context, so its wording follows that context's configuration.
                getPointsView().text = AppUtils.pointsLabelForLocale(
                    itemView.context, loyaltyItem.item!!.points
                )

                // The image path is appended to a fixed prefix. The gift placeholder drawable is
                // shown while loading and also when loading fails.
                Glide.with(itemView)
                    .load("https://images.example//" + loyaltyItem.item?.image )

                    .placeholder(R.drawable.ic_gift_item_placeholder)
                    .error(R.drawable.ic_gift_item_placeholder)
                    .into(getImageView()!!)
            }

        }
    }
}

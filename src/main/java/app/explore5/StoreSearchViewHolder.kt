/*
 * Binds one store row with a banner that opens the store and a follow button that shows the
 * follower count. A follow click is reported to storeHandler and applied to the model and the row
 * at once. An unfollow click is reported and tracked, and its position is handed to
 * StoreSearchAdapter, which applies it later in completePendingFollow. The holder also listens on
 * the default EventBus for StoreFollowEvent, so follow changes made elsewhere update the row if
 * the store id matches. It registers in init and again on each attach, and unregisters on detach.
 */
package app.explore5

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.StoreSearchItemBinding
import app.config.FeatureFlags
import app.explore.StoreUiModel
import app.explore4.FollowUiModel
import app.explore4.StoreActionListener
import app.push.StoreFollowEvent
import app.util2.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R

class StoreSearchViewHolder(
    private val binding: StoreSearchItemBinding,
    private val storeHandler: StoreActionListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The last bound model and position, which onEventFired reads to match events and refresh the
     * row.
     */
    private var store: StoreUiModel? = null
    private var position: Int? = null
    init {
        // Registering here and again on attach lets a reattached holder receive events after a
        // detach unregistered it.
        registerEventBus()
        binding.root.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    registerEventBus()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Inside the listener object, plain this means the listener, so the holder has
                    // to be named explicitly.
                    if (EventBus.getDefault().isRegistered(this@StoreSearchViewHolder))
                        EventBus.getDefault().unregister(this@StoreSearchViewHolder)
                }
            },
        )
    }
    companion object {
        fun from(
            parent: ViewGroup,
            storeHandler: StoreActionListener,
        ): StoreSearchViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = StoreSearchItemBinding.inflate(layoutInflater, parent, false)
            return StoreSearchViewHolder(itemView, storeHandler)
        }
    }

    private fun bindBannerClick(
        binding: StoreSearchItemBinding,
        store: StoreUiModel,
    ) {
        // Reports the Arabic name when the app is in Arabic and the English name otherwise.
        binding.bannerImage.setOnClickListener {
            val storeName =
                if (CommonUtils.isArabic()) {
                    store.arName
                } else {
                    store.enName
                }
            storeHandler.onStoreChosen(store.id, storeName)
        }
    }

    private fun bindFollowClick(
        binding: StoreSearchItemBinding,
        store: StoreUiModel,
        position: Int,
    ) {
        binding.contentLayout.setOnClickListener {
            // Sends the state from before the click, so the listener gets isFollowed true for an
            // unfollow and false for a follow.
            storeHandler.onFollowChanged(
                FollowUiModel(
                    store.id,
                    store.isFollowed,
                    store.enName,
                    store.arName,
                ),
                position,
            )
            // Unfollow changes nothing locally and only marks the row in the adapter. Follow
            // updates the model and the styling at once.
            if (store.isFollowed) {
                trackUnfollow(store)
                (bindingAdapter as? StoreSearchAdapter)?.setSelectedPosition(position)
            } else {
                trackFollow(store)
                followStore(binding, store)
            }
            // The rebind redraws from the model, so an unfollowed row keeps showing Following
            // until the adapter applies the result.
            bindingAdapter?.notifyItemChanged(position)
        }
    }

    private fun applyFollowingStyle(binding: StoreSearchItemBinding) {
        binding.contentLayout.setBackgroundResource(R.drawable.following_button_explore)
        binding.logoImage.setImageResource(R.drawable.lead_icon)
        binding.nameText.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.grey_0),
        )
        binding.nameText.text = binding.root.context.resources.getString(R.string.following)
    }

    @SuppressLint("SetTextI18n")
    private fun showFollowersCount(
        binding: StoreSearchItemBinding,
        followersCount: Int,
    ) {
        // Example: 12 followers shows 12 followed by the localized followers string.
        binding.ratingText.text =
            "$followersCount ${binding.root.context.getString(R.string.followers)}"
    }

    private fun followStore(
        binding: StoreSearchItemBinding,
        store: StoreUiModel,
    ) {
        // Updates the model in place before styling, so the rebind that bindFollowClick requests
        // next reads the same followed state. Example: 11 followers becomes 12.
        store.isFollowed = true
        store.followersCount += 1
        applyFollowingStyle(binding)
        showFollowersCount(binding, store.followersCount)
    }

    private fun bindFollowState(
        binding: StoreSearchItemBinding,
        store: StoreUiModel,
    ) {
        // With the flag off, the badge group is hidden and no follow styling or count is drawn.
        if (FeatureFlags.isFollowStoreEnabled2()) {
            binding.badgeGroup.setVisible()
            if (store.isFollowed)
                applyFollowingStyle(binding)
            else
                applyFollowStyle(binding)
            showFollowersCount(binding, store.followersCount)
        } else
            binding.badgeGroup.setGone()
    }

    private fun applyFollowStyle(binding: StoreSearchItemBinding) {
        binding.contentLayout.setBackgroundResource(R.drawable.follow_button_explore)
        binding.logoImage.setImageResource(R.drawable.ic_add_bold_ffa351)
        binding.nameText.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.primary_a),
        )
        binding.nameText.text = binding.root.context.resources.getString(R.string.follow_brand)
    }

    private fun trackFollow(store: StoreUiModel) {
        app.analytics2.Analytics.getInstance().trackEvent(app.analytics2.AnalyticsEvents.followedRestaurantEvent(app.analytics3.EventValue.EXPLORE.label, store.enName, store.id))
    }

    private fun trackUnfollow(store: StoreUiModel) {
        app.analytics2.Analytics.getInstance().trackEvent(app.analytics2.AnalyticsEvents.unfollowedRestaurantEvent(app.analytics3.EventValue.EXPLORE.label, store.enName, store.id))
    }

    /**
     * The click listeners and the follow state are set only for a non-null store, while the data
     * binding always gets the model, even when it is null.
     */
    fun bind(store: StoreUiModel?, position: Int) {
        this.store = store
        this.position = position
        this.store?.let {
            bindBannerClick(binding, it)
            this.position?.let { it1 -> bindFollowClick(binding, it, it1) }
        }
        binding.setStoreModel(this.store)
        this.store?.let {
            bindFollowState(binding, it)
        }
    }

    private fun registerEventBus() {
        // The check keeps the holder from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEventFired(event: StoreFollowEvent) {
        // Events tagged explore are skipped, so only follow changes from other sources update this
        // row.
        if (event.source != "explore") {
            if (store?.id == event.storeId && event.storeId != "") {
                if (event.currentIsFollowed) {
                    store?.isFollowed = true
                    // Example: a follow event for a store with 7 followers sets it to 8, and an
                    // unfollow event sets it to 6.
                    val followersCount = (store?.followersCount?.plus(1)) ?: 0
                    store?.followersCount = followersCount
                    showFollowersCount(binding, followersCount)
                    applyFollowingStyle(binding)
                } else {
                    store?.isFollowed = false
                    val followersCount = (store?.followersCount?.minus(1)) ?: 0
                    store?.followersCount = followersCount
                    showFollowersCount(binding, followersCount)
                    applyFollowStyle(binding)
                }
                // A rebind is requested only once the holder has been bound to a position.
                this.position?.let {
                    bindingAdapter?.notifyItemChanged(it)
                }
            }
        }
    }
}

/*
 * Binds rows of an explore list of stores, each with a localized name, cover and profile images
 * loaded by Glide, a pluralized branch count, a status badge and a follow button that a feature
 * flag controls. A tap on the row or on the follow button goes to the StoreActionListener passed
 * in at construction, and the row is then rebound with notifyItemChanged. Before a follow tap is
 * forwarded, an analytics event is logged: an unfollow event when the item is already followed, a
 * follow event otherwise. Only one view type exists, and createBinding rejects any other.
 */
package app.explore4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.EventValue
import app.binding.StoreExploreItemBinding
import app.config.FeatureFlags
import app.explore2.StoreExploreItemUiModel
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class StoreExploreAdapter(private val storeHandler: StoreActionListener) :
    BaseBindingAdapter<StoreExploreItemUiModel>() {

    companion object {
    }

    /**
     * Every position uses the single store layout, which is the only type createBinding accepts.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_store_explore

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_store_explore -> StoreExploreItemBinding.inflate(inflater, parent, false)
            else -> throw IllegalStateException("Not supported viewType")
        }
    }

    private fun onStoreClicked(item: StoreExploreItemUiModel, position: Int, view: View) {
        val storeName =
            if (CommonUtils.isArabic()) {
                item.arabicName
            } else {
                item.englishName
            }
        // The listener gets the store id together with the name in the current language, chosen
        // the same way as the name shown on the row.
        storeHandler.onStoreChosen(item.id, storeName)
        notifyItemChanged(position)
    }

    private fun onFollowClicked(item: StoreExploreItemUiModel, position: Int, view: View) {

        // The event is chosen from the state before the tap. isFollowed true means the tap is an
        // unfollow, so trackFollowed sends the unfollow event.
        if (item.isFollowed) {
            trackFollowed(item)
        } else {
            trackStoreOpened(item)
        }
        // The model carries the current isFollowed, not a toggled value, so the listener has to
        // work out the new state.
        storeHandler.onFollowChanged(
            FollowUiModel(item.id, item.isFollowed, item.englishName, item.arabicName),
            position,
        )
        // Redraws the row from whatever item the adapter holds at that position when it rebinds.
        notifyItemChanged(position)
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)
        val itemBinding = binding as StoreExploreItemBinding
        // A null item is not drawn, so the recycled views keep their previous content.
        if (item != null) {
            bindItem(itemBinding, item)
        }

        // Both listeners capture the position and item at bind time, and these are passed
        // unchanged to the click handlers.
        binding.root.setOnClickListener { onStoreClicked(item, position, it) }
        itemBinding.content.setOnClickListener {
            onFollowClicked(item, position, it)
        }
    }

    private fun bindItem(binding: StoreExploreItemBinding, item: StoreExploreItemUiModel) {

        // The localized store name is written into binding.rating.
        binding.rating.text =
            if (CommonUtils.isArabic()) {
                item.arabicName
            } else {
                item.englishName
            }
        loadImages(binding, item)
        bindBranchCount(binding, item)
        bindBadge(binding, item)
        bindFollowButton(binding, item)
    }

    private fun bindFollowButton(binding: StoreExploreItemBinding, item: StoreExploreItemUiModel) {

        // With the flag off, the whole follow group is hidden and follow state and count are not
        // rendered.
        if (FeatureFlags.isFollowStoreEnabled2) {
            setVisible(binding.group)
            if (item.isFollowed) {
                binding.content.setBackgroundResource(R.drawable.following_button_explore)
                binding.avatar.setImageResource(R.drawable.lead_icon)
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.grey_0)
                )
                binding.subtitle.text = binding.root.context.resources.getString(R.string.following)
            } else {
                binding.content.setBackgroundResource(R.drawable.follow_button_explore)
                binding.avatar.setImageResource(R.drawable.ic_add_bold_ffa351)
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.primary_a)
                )
                binding.subtitle.text =
                    binding.root.context.resources.getString(R.string.follow_brand)
            }
            // The follower count is shown as a raw integer, for example 1200 becomes "1200", with
            // no formatting.
            binding.tag.text = item.followersCount.toString()
        } else {
            setGone(binding.group)
        }
    }

    private fun bindBadge(binding: StoreExploreItemBinding, item: StoreExploreItemUiModel) {
        // Status 2 shows the title view and greys out the logo, and status 1 hides it and clears
        // the filter. Any other value changes neither, so a recycled row keeps what its previous
        // bind set.
        if (item.status == 2) {
            setVisible(binding.title)
            binding.storeLogo.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color._c4c4c4_opacity_50,
                )
            )
        } else if (item.status == 1) {
            setGone(binding.title)
            binding.storeLogo.colorFilter = null
        }
    }

    private fun loadImages(binding: StoreExploreItemBinding, item: StoreExploreItemUiModel) {
        // The same grey is used while loading and on failure of the cover image.
        val placeholderColor = R.color.grey_4
        Glide.with(binding.storeLogo)
            .load(item.coverImage)
            .placeholder(placeholderColor)
            .error(placeholderColor)
            .into(binding.storeLogo)

        // The profile image is center-cropped, and the star drawable stands in both while loading
        // and on error.
        Glide.with(binding.profileImage)
            .load(item.storeImage)
            .centerCrop()
            .placeholder(R.drawable.ic_place_holder_star)
            .error(
                R.drawable.ic_place_holder_star
            )
            .into(binding.profileImage)
    }

    // for following
    private fun trackStoreOpened(item: StoreExploreItemUiModel) {
        // Called when the item was not yet followed, so it sends the followed event with the
        // explore source.
        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.followedRestaurantEvent(
                    source = EventValue.EXPLORE.label,
                    storeName = item.englishName,
                    storeId = item.id,
                )
            )
    }

    private fun trackFollowed(item: StoreExploreItemUiModel) {

        // Called when the item was already followed, and it sends the unfollowed event.
        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.unfollowedRestaurantEvent(
                    source = EventValue.EXPLORE.label,
                    storeName = item.englishName,
                    storeId = item.id,
                )
            )
    }

    private fun bindBranchCount(binding: StoreExploreItemBinding, item: StoreExploreItemUiModel) {
        // Three forms are read from resources, and CommonUtils.pluralize picks which one to show
        // from branchesNumber, treating the word as masculine.
        val branchesNumber = item.branchesNumber
        // Get the plural strings from resources
        val singular = binding.root.context.getString(R.string.branch_capitalcase_string)
        val plural = binding.root.context.getString(R.string.branches_capitalcase_string)
        val dual = binding.root.context.getString(R.string.branch_capitalcase_double_string)

        // Use CommonUtils to generate the correct plural string
        binding.distance.text =
            CommonUtils.pluralize(
                number = branchesNumber,
                singularStr = singular,
                pluralStr = plural,
                doubleStr = dual,
                isMasculine = true,
            )
    }
}

/*
 * Shows store cards in a RecyclerView, drawing rows from a separate shown list that can be
 * filtered, reset or replaced, with the whole list redrawn each time. Binding a row fills in text,
 * two images loaded with Glide, a pluralized branch count and a status look. When the follow
 * feature flag is on, it also sets up a follow button. Tapping a row passes the store in that slot
 * to the click callback. Tapping follow notifies the follow listener, logs an analytics event and
 * locks the button until the row is bound again.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.callbacks.FollowListener
import app.config.FeatureFlags
import com.bumptech.glide.Glide
import app.binding.LayoutExploreStoreItemBinding
import java.util.Locale
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import app.analytics3.EventValue
import app.util2.CommonUtils

/**
 * originalStores is only read here; resetStores and filter always rebuild the shown list from it,
 * so a later reset brings back these stores even after updateStores.
 */
class StoreAdapter(
    private val originalStores: ArrayList<Store>,
    val storeClickListener: (Store) -> Unit,
    val followListener: FollowListener,
) :
    RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    /**
     * Separate list so filtering can clear and refill what is displayed without changing
     * originalStores.
     */
    private val shownStores = mutableListOf<Store>().apply { addAll(originalStores) }

    /**
     * Returns the shown list itself rather than a snapshot, so a caller holding it sees later
     * filters and updates.
     */
    val currentStores: List<Store>
        get() = shownStores

    @SuppressLint("NotifyDataSetChanged")
    fun resetStores() {
        shownStores.clear()
        shownStores.addAll(originalStores)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(charText: String): Boolean {
        shownStores.clear()

        // Lowercased with the device's default locale before it is passed to the Store matching
        // helpers.
        val charTextLowerCase = charText.lowercase(Locale.getDefault())
        // A store matches on its name, its category or its tags. The name and tag checks are
        // skipped when those fields are null, and a null category counts as no match.
        val filteredStores = originalStores.filter { store ->
            (store.name != null && store.containsSearchName(charTextLowerCase)) ||
                    (store.category?.containsSearchName(charTextLowerCase) == true) ||
                    (store.storeTags != null && store.containsTagName(charTextLowerCase))
        }


        shownStores.addAll(filteredStores)

        // The list is never left empty after a search: the full source list is put back before
        // redrawing.
        return if (shownStores.isEmpty()) {
            // No results found for the search query, reset the adapter with all stores
            shownStores.addAll(originalStores)
            notifyDataSetChanged()
            false // Return false when no results are found
        } else {
            notifyDataSetChanged()
            true // Return true when results are found
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // Position indexes the shown list, so it follows the current filter or update.
        holder.bind(shownStores[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = LayoutExploreStoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent's context is kept so the holder can resolve colors and strings while binding.
        return StoreViewHolder(binding, parent.context)
    }

    inner class StoreViewHolder(
        private val binding: LayoutExploreStoreItemBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindClickListeners(
            storeId: String,
            storeName: String,
            isFollowed: Boolean,
            position: Int
        ) {
            // Turned back on for every bind, because a follow tap turns it off and nothing else
            // restores it.
            binding.followButton.isClickable = true
            binding.root.setOnClickListener {
                // Read at click time so the callback gets the store now in that slot, even if rows
                // shifted after binding.
                val clickedPosition = bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    storeClickListener(shownStores[clickedPosition])
                }
            }
            // With the flag off, no follow click handler is set, and the follow views are not made
            // visible in bind.
            if (FeatureFlags.isFollowStoreEnabled) {
                binding.followButton.setOnClickListener {
                    binding.followButton.isClickable = false

                    // isFollowed is the value captured at bind time, so a tap requests the
                    // opposite state. For example, a followed store sends false and logs an
                    // unfollow.
                    if (isFollowed) {
                        followListener.onFollowChanged(
                            storeId, false, position
                        )
                        trackUnfollow(EventValue.EXPLORE.label, storeName, storeId)
                    } else {
                        followListener.onFollowChanged(storeId, true, position)
                        trackFollow(EventValue.EXPLORE.label, storeName, storeId)
                    }
                }
            }
        }

        private fun trackFollow(source: String, storeName: String, storeId: String) {
            val event = AnalyticsEvents.followedRestaurantEvent(source, storeName, storeId)
            Analytics.getInstance().trackEvent(event)
        }

        private fun trackUnfollow(source: String, storeName: String, storeId: String) {
            val event = AnalyticsEvents.unfollowedRestaurantEvent(source, storeName, storeId)
            Analytics.getInstance().trackEvent(event)
        }

        private fun showFollowingState() {
            binding.followButton.setBackgroundResource(R.drawable.following_button_explore)
            binding.followDrawable.setImageResource(R.drawable.lead_icon)
            binding.followText.setTextColor(ContextCompat.getColor(context, R.color.grey_0))
            binding.followText.text = context.resources.getString(R.string.following)
        }

        private fun showFollowState() {
            binding.followButton.setBackgroundResource(R.drawable.follow_button_explore)
            binding.followDrawable.setImageResource(R.drawable.ic_add_bold_ffa351)
            binding.followText.setTextColor(ContextCompat.getColor(context, R.color.primary_a))
            binding.followText.text = context.resources.getString(R.string.follow_brand)
        }

        fun bind(store: Store, position: Int) {
            binding.run {
                val storeID = store.id
                tvName.text = store.name

                // Image addresses are built by appending the stored file name to the base address
                // constant; both images show a placeholder while loading and on error.
                Glide.with(itemView)
                    .load(BASE_IMAGE_STORE_URL + store.coverImage)
                    .placeholder(R.color.grey_4)
                    .error(R.color.grey_4)
                    .into(ivBackground)

                Glide.with(itemView)
                    .load(BASE_IMAGE_STORE_URL + store.storeImage)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_harputs)
                    .error(R.drawable.placeholder_harputs)
                    .into(ivLogo)

                // Picks one of three string forms based on branchesCount.
                val branchText = CommonUtils.pluralize(
                    store.branchesCount,
                    context.getString(R.string.branch_capitalcase_string),
                    context.getString(R.string.branches_capitalcase_string),
                    context.getString(R.string.branch_capitalcase_double_string),
                    true
                )
                tvNumOfBranches.text = branchText

                val storeStatus = store.status
                // Status 2 shows the coming-soon label and tints the cover, and status 1 hides the
                // label and clears the tint. Any other value changes neither view.
                if (storeStatus == 2) {
                    tvComingSoon.visibility = View.VISIBLE
                    ivBackground.setColorFilter(ContextCompat.getColor(context, R.color._c4c4c4_opacity_50))
                } else if (storeStatus == 1) {
                    tvComingSoon.visibility = View.GONE
                    ivBackground.colorFilter = null
                }

                if (FeatureFlags.isFollowStoreEnabled) {
                    followButton.visibility = View.VISIBLE
                    followersText.visibility = View.VISIBLE
                    followers.visibility = View.VISIBLE
                    if (store.isFollowed) {
                        showFollowingState()
                    } else {
                        showFollowState()
                    }
                    // The follower count is shown as plain digits, with no formatting.
                    followers.text = "${store.followersCount}"
                }

                // enName must be non-null. A null value throws here, before any click listener is
                // set for this row.
                val enName = store.enName!!
                bindClickListeners(storeID, enName, store.isFollowed, position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStores(peekData: List<Store>) {
        shownStores.clear()
        shownStores.addAll(peekData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return shownStores.size
    }

    companion object {
        /**
         * Prefix joined directly to each image file name in bind.
         */
        private const val BASE_IMAGE_STORE_URL = "https://api-core.images.example//"
    }
}

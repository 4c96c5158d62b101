/*
 * Shows a list of store branches in a RecyclerView and narrows it by a typed query. filter
 * lowercases the query and keeps a branch when its store name, one of its tag names or its
 * category name contains it. The kept branches go into filteredItems, which getItemCount and
 * onBindViewHolder read. A map of tags by id is built once at construction and shared by the
 * matching code and by StoreViewHolder when it lists a store's tags. Each holder's bind fills the
 * cover, promotion, open or closed state, timing, points and follower count, and forwards row
 * clicks to itemClickListener, which must be set before a row is tapped.
 */
package app.recentsearch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setStoreTags
import app.analytics.setVisible
import app.binding.LayoutStoreSearchItemBinding
import app.callbacks.ItemClickListener
import app.config.FeatureFlags
import app.util2.CommonUtils
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreBranch
import tech.renlerex.shopx.data.models.StoreTag
import java.util.Locale

/**
 * originalStoresItems is only read, never changed, so each filter call starts again from the same
 * full list; orderingType picks between delivery and pickup fields when binding.
 */
class StoreSearchAdapter(
    private val originalStoresItems: List<StoreBranch>,
    private val storeTags: ArrayList<StoreTag>?,
    private val storeCategories: ArrayList<SelectableItem>,
    val orderingType: String,
    val context: Context
) : RecyclerView.Adapter<StoreSearchAdapter.StoreViewHolder>() {

    /**
     * Starts empty, so no rows show until filter is first called; it holds the same StoreBranch
     * objects as originalStoresItems.
     */
    private val filteredItems: MutableList<StoreBranch> = ArrayList()
    /**
     * Must be assigned, directly or through setOnItemClickListener, before a row is clicked, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: ItemClickListener<StoreBranch>
    /**
     * Assigned in init, so it exists before any filtering or binding reads it.
     */
    private lateinit var storeTagsMap: HashMap<String, StoreTag>

    /**
     * Returns true when a category whose id equals storeCategoryID has an English name that, once
     * lowercased, contains searchInput, or an Arabic name that contains it as stored. searchInput
     * arrives already lowercased from filter. For example, nameEn "Coffee Shops" matches the query
     * "coffee".
     */
    private fun matchesCategory(searchInput:String,storeCategoryID :String):Boolean
    {
        for (storeCat in storeCategories)
        {
            if(storeCat.id.equals(storeCategoryID))
            {
                if (storeCat.nameEn != null) {
                    if (storeCat.nameEn!!.lowercase(Locale.getDefault()).contains(searchInput)) {
                        return true
                    }
                }
                if (storeCat.nameAr != null) {
                    if (storeCat.nameAr!!.contains(searchInput)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * With a null storeTags the map stays empty. When two tags share an id, the one later in the
     * list wins.
     */
    private fun buildStoreTagsMap() {
        storeTagsMap = HashMap()
        storeTags?.let { tags ->
            for (i in tags.indices) {
                storeTagsMap[tags[i].id] = tags[i]
            }
        }
    }

    /**
     * Skips ids that have no entry in storeTagsMap. Returns true as soon as a known tag's English
     * or Arabic name, lowercased, contains searchInput. A null array gives false.
     */
    private fun matchesStoreTags(searchInput: String, storeTagIds: Array<String>?): Boolean {
        if (storeTagIds != null) {
            for (tagId in storeTagIds) {
                if (storeTagsMap[tagId] == null) continue
                if (storeTagsMap.containsKey(tagId)) {
                    val storeTag = storeTagsMap[tagId]!!
                    if (storeTag.nameEn != null && storeTag.nameEn!!.lowercase(Locale.getDefault())
                            .contains(searchInput)
                    ) {
                        return true
                    }
                    if (storeTag.nameAr != null && storeTag.nameAr!!.lowercase(Locale.getDefault())
                            .contains(searchInput)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs after the property initializers above, so storeTagsMap is ready before filter or any
     * bind uses it.
     */
    init {
        buildStoreTagsMap()
    }


    // Falls back to the full list when nothing matches and returns false in that case.
    @SuppressLint("NotifyDataSetChanged")
    fun filter(input: String): Boolean {
        // Clearing first makes each call replace the previous result instead of adding to it.
        filteredItems.clear()
        // Lowercased once here, because the helpers compare it against lowercased names.
        val searchInput = input.lowercase(Locale.getDefault())
        // The checks run in the order name, tags, category. The else-if chain adds a branch at
        // most once, even when several checks would match.
        for (storeSearchItem in originalStoresItems) {
            if (storeSearchItem.store != null && storeSearchItem.store!!.getName() != null && storeSearchItem.store!!.containsSearchName(searchInput)) {
                filteredItems.add(storeSearchItem)
            }
            else if (matchesStoreTags(searchInput, storeSearchItem.store?.storeTagsId)) {
                filteredItems.add(storeSearchItem)
            }
            else if(storeSearchItem.store?.categoryId != null && matchesCategory(searchInput,storeSearchItem.store!!.categoryId!!))
            {
                filteredItems.add(storeSearchItem)
            }
        }
        // If the query "zzz" matches nothing, filteredItems is refilled with every branch, so the
        // whole list shows again. The false return is then the only sign that the rows are not
        // search matches.
        if (filteredItems.isEmpty()) {
            filteredItems.addAll(originalStoresItems)
            notifyDataSetChanged()
            return false
        }
        notifyDataSetChanged()
        return true
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // position indexes filteredItems, not originalStoresItems.
        holder.bind(filteredItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = LayoutStoreSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener<StoreBranch>) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }


    /**
     * Inner so it can read the adapter's orderingType, context, storeTagsMap and
     * itemClickListener.
     */
    inner class StoreViewHolder(private val binding: LayoutStoreSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the freshly inflated layout before any bind changes them. This lets a
         * recycled row that last showed the cashback style return to the layout's default look.
         */
        private val defaultPromoBackground = binding.tvPromo.background
        private val defaultPromoDrawables = binding.tvPromo.compoundDrawablesRelative

        @SuppressLint("SetTextI18n")
        private fun bindStatus(branch: Branch?) {
            val context = this.itemView.context
            // Only the exact value "opened" gives a full-colour cover with the closed label
            // hidden. Any other value, null included, sets saturation 0 to grey the cover and
            // shows the label.
            if (branch!!.closedState != null && branch.closedState == "opened") {
                val matrix = ColorMatrix()
                matrix.setSaturation(1F)
                binding.ivStoreCover.colorFilter = ColorMatrixColorFilter(matrix)
                setGone(binding.tvClosedBranch)
            }
            else {
                val matrix = ColorMatrix()
                matrix.setSaturation(0F)
                binding.ivStoreCover.colorFilter = ColorMatrixColorFilter(matrix)
                setVisible(binding.tvClosedBranch)
                if (branch.closedState == "closed") {
                    binding.tvClosedBranch.setText(context.getString(R.string.busy))
                } else if (branch.closedState == "closed_by_working_hours") {
                    // Delivery reads openingTime and any other orderingType reads
                    // pickupOpeningTime. With no time, the label is just the closed text.
                    if ((if (orderingType == "delivery") branch.openingTime else branch.pickupOpeningTime) == null) {
                        binding.tvClosedBranch.setText(context.getString(R.string.closed))
                    } else {
                        val openingTime =
                            if (orderingType == "delivery") branch.openingTime else branch.pickupOpeningTime
                        val formattedOpeningTime = AppUtils.formatOpeningTime(
                            this.itemView.context,
                            openingTime
                        )
                        // An empty formatted time also gives the plain closed text. Otherwise the
                        // label has two lines: closed, then opens followed by the time.
                        if (formattedOpeningTime == "") {
                            binding.tvClosedBranch.setText(context.getString(R.string.closed))
                        }
                        else {
                            binding.tvClosedBranch.setText(
                                context.getString(R.string.closed) + "\n" +
                                        context.getString(R.string.opens) + " " + formattedOpeningTime
                            )
                        }
                    }
                }
            }
        }

        private fun bindPromotion(store: Store?, branch: Branch?) {
            // With a null branch this method leaves the promo view as it was.
            if (branch != null) {
                // A promotion shows only for an opened branch whose store has a non-null
                // orderPromotion.
                if (branch.closedState == "opened" && store?.orderPromotion != null) {
                    setVisible(binding.tvPromo)
                    // Cashback gets its own background and a wallet start icon. Every other
                    // category gets the defaults captured at holder creation, undoing a previous
                    // cashback bind.
                    if (store.orderPromotion!!.promoCategory == "cashback") {
                        binding.tvPromo.setBackgroundResource(R.drawable.ic_cashback_promo_background)
                        val walletIcon =
                            ContextCompat.getDrawable(context, R.drawable.ic_wallet)
                        binding.tvPromo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            walletIcon,
                            null,
                            null,
                            null
                        )
                    } else {
                        binding.tvPromo.background = defaultPromoBackground
                        binding.tvPromo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            defaultPromoDrawables[0],
                            defaultPromoDrawables[1],
                            defaultPromoDrawables[2],
                            defaultPromoDrawables[3]
                        )
                    }
                    binding.tvPromo.text =
                        store.orderPromotion!!.localizedTitle
                    // Runs after the category-specific background, so in Arabic it replaces both
                    // the cashback and default backgrounds.
                    if (CommonUtils.isArabic()) {
                        binding.tvPromo.background = CommonUtils.getDrawable(
                            context,
                            R.drawable.rectangle_20radius_38c172_round_start_corners
                        )
                    }
                } else {
                    setGone(binding.tvPromo)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindDeliveryTime(branch: Branch) {
            // Delivery shows "within N" plus the minute acronym from deliveryTimeMaxInMinutes.
            // Pickup shows a range, so minimums 10 and 20 give "ready in 10 - 20". Any other
            // orderingType leaves the text unchanged.
            if (orderingType == "delivery") {
                binding.tvOrderTime.text =
                    context.getString(R.string.within) + " " + branch.deliveryTimeMaxInMinutes + " " + context.getString(
                        R.string.minute_acronym
                    )
            } else if (orderingType == "pickup") {
                binding.tvOrderTime.text =
                    context.getString(R.string.ready_in) + " " + branch.storePickupPreparationTimeMinInMinutes + " - " +
                            branch.storePickupPreparationTimeMaxInMinutes + " " + context.getString(R.string.minute_acronym)
            }
        }

        private fun bindStore(store: Store?) {
            if (store != null) {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse; a null colour uses black.
                val placeholderDrawable: ColorDrawable = if (store.backgroundColor != null) {
                    ColorDrawable(Color.parseColor(store.backgroundColor))
                } else {
                    ColorDrawable(Color.BLACK)
                }
                // The same colour drawable is the placeholder while loading and the image on
                // error. Without a cover path it is shown directly.
                if (store.pickupCoverImage != null) {
                    Glide.with(itemView)
                        .load("https://api-order.example/" + store.pickupCoverImage)
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .into(binding.ivStoreCover)
                } else {
                    binding.ivStoreCover.setImageDrawable(placeholderDrawable)
                }
                if (store.getName() != null) {
                    binding.tvStoreName.text = store.getName()
                }
                // Tags are joined with a comma. A null tag-id array is passed on as null.
                binding.tvStoreTags.setStoreTags(
                    resolveTags(store.storeTagsId, storeTagsMap),
                    ","
                )
            }
        }

        /**
         * Keeps the order of tagsIds and drops ids with no map entry. It returns an empty list,
         * not null, when none of them resolve.
         */
        private fun resolveTags(
            tagsIds: Array<String>?,
            storeTagsMap: HashMap<String, StoreTag>
        ): List<StoreTag>? {
            if (tagsIds == null) return null
            val tags: MutableList<StoreTag> = ArrayList()
            for (tagId in tagsIds) {
                if (storeTagsMap.containsKey(tagId)) {
                    val tag = storeTagsMap[tagId]
                    if (tag != null) tags.add(tag)
                }
            }
            return tags
        }

        private fun bindPoints(store: Store) {
            // Zero points hide the whole points group. Any other value, negative included, shows
            // it with the label from pointsLabelForLocale.
            if (store.points != 0) {
                AppUtils.pointsLabelForLocale(context, store.points).also { binding.tvPoints.text = it }
                setVisible(binding.groupStorePoints)
            } else {
                setGone(binding.groupStorePoints)
            }
        }

        /**
         * Expects a non-null branch and store, because the !! calls below throw
         * NullPointerException otherwise.
         */
        fun bind(storeSearchItem: StoreBranch) {
            bindStore(storeSearchItem.store)
            bindPromotion(storeSearchItem.store, storeSearchItem.branch)
            bindStatus(storeSearchItem.branch)
            bindDeliveryTime(storeSearchItem.branch!!)
            bindPoints(storeSearchItem.store!!)
            // adapterPosition is read when the click happens, so the listener gets the row's
            // position at that moment, not at bind time.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(
                    storeSearchItem,
                    adapterPosition
                )
            }

            val store = storeSearchItem.store

            // When the flag is off, this code does not touch these views.
            if(FeatureFlags.isFollowersEnabled()) {
                binding.lottieFollowersIcon.visibility = View.VISIBLE
                binding.tvFollowersNum.visibility = View.VISIBLE
                binding.tvFollowersText.visibility = View.VISIBLE
                binding.lottieFollowersIcon.repeatCount = LottieDrawable.INFINITE
                binding.lottieFollowersIcon.playAnimation()
                // store is non-null here because bindPoints already required it above.
                binding.tvFollowersNum.text = store?.followersCount.toString()
            }

        }

    }

}

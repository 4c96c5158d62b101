/*
 * Binds a store and branch into a list row. bind first sets the data-binding store. When both
 * objects are present, it then fills in the tags, the promotion badge and the subclass details.
 * Last, it updates the open or closed look and the optional points cashback label. Subclasses
 * supply bindDetails and can use the selection and top-margin helpers, while the status label
 * width is fixed once per holder.
 */
package app.storelist

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setStoreTags
import app.analytics.setVisible
import app.binding.BrowseOrderingListItemBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreTag

/**
 * A ViewHolder supporting branch display
 *
 * @param binding The binding of the list item
 * @param coverWidth A width of the store cover image, is used to calculate minimum and maximum width of the status label
 */
abstract class StoreBranchViewHolder(
    val binding: BrowseOrderingListItemBinding, coverWidth: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    protected abstract fun bindDetails(store: Store, branch: Branch)

    init {
        // The label width stays between 60 and 80 percent of the cover: a cover of 200 gives a
        // minimum of 120 and a maximum of 160.
        val maxWidth = 0.8 * coverWidth
        binding.priceSectionWasValue.maxWidth = maxWidth.toInt()
        binding.priceSectionWasValue.minWidth = (0.6 * coverWidth).toInt()
    }

    /**
     * Update state of Branch: flag closed or open + subtitle
     *
     * @param branch
     */
    private fun updateBranchState(branch: Branch) {
        val context = itemView.context
        // Only "opened" shows the icon in full colour; null and every other state take the grey
        // branch below.
        if (branch.closedState != null && branch.closedState == "opened") {
            val cm = ColorMatrix()
            cm.setSaturation(1f)
            binding.ivRightIcon.colorFilter = ColorMatrixColorFilter(cm)
            setGone(binding.modeSubtitle)
        } else {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            binding.ivRightIcon.colorFilter = ColorMatrixColorFilter(cm)
            setVisible(binding.modeSubtitle)

            // Any other non-opened state shows the subtitle without setting its text here.
            if (branch.closedState == "closed") {
                binding.modeSubtitle.text = context.getString(R.string.busy)
            } else if (branch.closedState == "closed_by_working_hours") {
                var timeStr = ""

                // The pickup opening time wins over the general opening time. An empty formatted
                // result falls back to the plain closed label.
                if (branch.pickupOpeningTime != null) {
                    timeStr = AppUtils.formatOpeningTime(itemView.context, branch.pickupOpeningTime)
                } else if (branch.openingTime != null) {
                    timeStr = AppUtils.formatOpeningTime(itemView.context, branch.openingTime)
                }

                if (timeStr == "") {
                    binding.modeSubtitle.text = context.getString(R.string.closed)
                } else {
                    binding.modeSubtitle.text = context.getString(R.string.closed_opens_at, timeStr)
                }
            }
        }
    }

    /**
     * Makes the cashback label visible, with the percent inserted into the points_cashback string.
     */
    private fun showPointsCashback(percent: String) {
        binding.priceSectionValueNew.root.apply {
            visibility = View.VISIBLE
            val texts = binding.root.context.getString(R.string.points_cashback, percent)
            setText(texts)
        }
    }

    /**
     * Show promotion badge if open and exists
     *
     * @param store
     * @param branch
     */
    private fun bindPromotion(store: Store, branch: Branch) {
        // The badge appears only when the branch is opened and the store has a promotion;
        // otherwise it is removed from the layout.
        if (branch.closedState == "opened" && store.orderPromotion != null) {
            setVisible(binding.priceSectionWasValue)
            binding.priceSectionWasValue.text = store.orderPromotion!!.localizedTitle
        } else {
            setGone(binding.priceSectionWasValue)
        }
    }

    private fun resolveStoreTags(
        tagsIds: Array<String>?,
        storeTagsMap: HashMap<String, StoreTag>
    ): List<StoreTag>? {
        // Null ids give null rather than an empty list. Ids missing from the map are skipped, so
        // the result keeps the order of tagsIds.
        if (tagsIds == null) return null

        val list = arrayListOf<StoreTag>()
        for (id in tagsIds) {
            if (storeTagsMap.containsKey(id)) {
                val tag = storeTagsMap[id]
                if (tag != null) {
                    list.add(tag)
                }
            }
        }
        return list
    }

    fun bind(store: Store?, branch: Branch?, storeTagsMap: HashMap<String, StoreTag>) {
        binding.setStore(store)
        // Runs pending bindings at once, so the row shows the new store before the manual view
        // updates below.
        binding.executePendingBindings()

        // Tags, promotion and details need both objects. A null branch also skips the state
        // update, while the cashback label needs only the store.
        if (store != null && branch != null) {
            binding.priceSectionWillLabel.setStoreTags(resolveStoreTags(store.storeTagsId, storeTagsMap), ",")

            bindPromotion(store, branch)
            bindDetails(store, branch)
        }

        // update branch state if present
        branch?.let {
            updateBranchState(branch)
        }

        // Shown only when the feature flag is on and the store has a conversion percentage.
        if (FeatureFlags.isPointsBackEnabled2()) {
            store?.conversionPercentage?.let {
                showPointsCashback(it)
            }
        }
    }

    protected fun setSelectedBackground(selected: Boolean) {
        if (selected) {
            binding.separator.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_w
                )
            )
        } else {
            binding.separator.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_6
                )
            )
        }
    }

    protected fun updateTopMargin(first: Boolean) {
        binding.card.apply {
            // The card must sit in a ConstraintLayout, or the cast throws. The first row gets the
            // 16px dimension and other rows get 32px.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            if (first) lp.topMargin =
                binding.root.context.resources.getDimension(R.dimen._16px).toInt()
            else lp.topMargin = binding.root.context.resources.getDimension(R.dimen._32px).toInt()
            // Assigning layoutParams again makes the view apply the changed margin.
            layoutParams = lp
        }

    }

}

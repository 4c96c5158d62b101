/*
 * Binds a store row in a paged list of home-list models, filling name, tags, status, promotion,
 * points and follower count, and opening the store's detail screen on tap. Row spacing and divider
 * colour depend on the neighbouring rows. `bindItem` looks up the previous row's view type for the
 * top margin and tries the next row to choose the divider colour. The one field,
 * `layoutTopMargin`, is shared across all binds. It keeps the cover's margin as first read from
 * the layout, so later binds can restore it.
 */
package pickup.branches

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.analytics.AppUtils
import app.analytics.loadImageWithBase
import app.analytics.setGone
import app.analytics.setTextOrGone
import app.analytics.setVisible
import app.binding.StoreListItemBinding
import app.modifiers.PickUpStoreItem.StoreStatus
import app.pickup.HomeListUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter
import tech.renlerex.shopx.base.view.BaseDiffCallback
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity

/**
 * Subclasses supply the view types and holders and call `bindItem` for store rows.
 * `isFollowStoreEnabled` applies to every row this adapter binds.
 */
abstract class StoreListAdapter<T : HomeListUiModel>(
    private val isFollowStoreEnabled: Boolean,
    private val onBeforeOpeningStoreDetails: ((HomeListUiModel.ItemUiModel) -> Unit)? = null,
    callback: DiffUtil.ItemCallback<T> = BaseDiffCallback()
) :
    BasePagingBindingAdapter<T>(callback) {

    /**
     * Null until the first bind. After that it holds the layout's own cover margin, because
     * recycled views may still carry a margin set by `setPromotionTopMargin`.
     */
    private var layoutTopMargin: Int? = null


    /**
     * The optional hook runs before the activity starts. The row's context must be an Activity, or
     * the casts throw.
     */
    private fun onStoreClicked(
        item: HomeListUiModel.ItemUiModel,
        binding: StoreListItemBinding,
        view: View
    ) {
        onBeforeOpeningStoreDetails?.invoke(item)
        (view.context as Activity).startActivity(
            PickupBranchesActivity.newIntent(
                view.context as Activity,
                item.id,
                item.name.resolve(binding.root.context)
            )
        )
    }

    /**
     * `bindItem` passes true when the row after this one is missing or not a store item, which
     * gives `grey_w`. Otherwise the divider is `grey_6`.
     */
    private fun setClosedBranchBackground(
        binding: StoreListItemBinding,
        isItemUiModel: Boolean
    ) {
        if (isItemUiModel)
            binding.viewDividerLine.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_w
                )
            )
        else
            binding.viewDividerLine.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_6
                )
            )


    }

    /**
     * True means the previous row is a store item or a section header, which gives a 16px margin.
     * Any other previous view type gives 32px.
     */
    private fun setPromotionTopMargin(
        binding: StoreListItemBinding,
        isItemUiModel: Boolean
    ) {
        val params: ConstraintLayout.LayoutParams =
            binding.cvStoreCover.layoutParams as ConstraintLayout.LayoutParams
        if (isItemUiModel) {
            params.topMargin = binding.root.context.resources.getDimension(R.dimen._16px).toInt()
        } else {
            params.topMargin = binding.root.context.resources.getDimension(R.dimen._32px).toInt()

        }
        // The params are assigned back so the view lays out again with the new margin.
        binding.cvStoreCover.layoutParams = params

    }

    fun bindItem(binding: StoreListItemBinding, item: HomeListUiModel.ItemUiModel, position: Int) {

        val coverParams = binding.cvStoreCover.layoutParams as ConstraintLayout.LayoutParams
        // On the first call the margin is read from the inflated layout and stored. Every later
        // call reuses that stored value.
        val originalTopMargin = layoutTopMargin ?: coverParams.topMargin.also { layoutTopMargin = it }
        if (position != 0) {
            // For position 3, the view type of row 2 is checked. If it is `store_list_item`, the
            // cover sits 16px down.
            val viewType = getItemViewType(position -1)
            setPromotionTopMargin(binding, arrayOf(
                R.layout.store_list_item,
                R.layout.pickup_list_section_nearby_header_item,
                R.layout.pickup_list_section_faraway_header_item
            ).contains(viewType))
        } else {
            // The first row goes back to the layout's original margin, whatever a recycled view
            // carried before.
            coverParams.topMargin = originalTopMargin
            binding.cvStoreCover.layoutParams = coverParams
        }


        val view = binding.ivStoreCover
        loadImageWithBase(
            view,
            item.coverImage,
            "https://api-order.example",
            ColorDrawable(
                item.backgroundColorPlaceholder.resolve(binding.root.context)
            )
        )

        // `setSaturation(0f)` renders the cover in greyscale, and `1f` leaves it unchanged.
        val matrix = ColorMatrix()
        matrix.setSaturation(item.coverFilterColorSaturation)
        view.colorFilter = ColorMatrixColorFilter(matrix)

        //item UiModel is closed branch BG
        var nextItem: HomeListUiModel? = null
        // getItem throws past the last row. The exception is swallowed, so the last row is treated
        // as having no store item after it.
        try {
            nextItem = getItem(position + 1)
        } catch (e: Exception) {

        }
        setClosedBranchBackground(
            binding,
            nextItem !is HomeListUiModel.ItemUiModel
        )

        binding.tvStoreName.text = item.name.resolve(binding.root.context)
        binding.tvStoreTags.text = item.tags.resolve(binding.root.context)
        binding.tvAdditionalOrderingInfo.text = item.additionalInfoText.resolve(binding.root.context)
        // `OPENED` yields null, so `setTextOrGone` hides the label. `CLOSED` shows the formatted
        // opening time. Every other status shows the busy text.
        val statusText = when (item.workStatus) {
            StoreStatus.OPENED -> null
            StoreStatus.CLOSED -> {
                val openingTime = AppUtils.formatOpeningTime(
                    binding.root.context,
                    item.openingTime
                )
                binding.root.context.getString(R.string.closed_opens_at, openingTime)
            }
            else -> {
                binding.root.context.getString(R.string.busy)
            }
        }

        binding.tvClosedBranch.setTextOrGone(statusText)

        // With a measured width of 1080 and padding 48, the card is 984, the minimum 590 and the
        // maximum 787. A row bound before its first layout, not measured yet, takes the screen's width.
        val rowWidth = binding.root.measuredWidth.takeIf { it > 0 } ?: binding.root.resources.displayMetrics.widthPixels
        val cardWidth = (rowWidth - (2 * binding.root.context.resources.getDimension(R.dimen.ordering_card_horizontal_padding))).toInt()
        binding.tvPromotion.setMinWidth((cardWidth * .6).toInt())
        binding.tvPromotion.setMaxWidth((cardWidth * .8).toInt())
        binding.tvPromotion.setTextOrGone(item.promotionText?.resolve(binding.root.context))

        // When there is no points text, the whole points layout is hidden, not just the text.
        if (item.pointsText != null) {
            binding.layoutPoints.setVisible()
            binding.tvPoints.text = item.pointsText.resolve(binding.root.context)
        } else {
            binding.layoutPoints.setGone()
        }

        // The listener is replaced on each bind so a recycled row opens the item it now shows.
        binding.root.setOnClickListener {
            onStoreClicked(item,binding, it)

        }

        // When following is disabled, the group is hidden and the count is left untouched.
        if (isFollowStoreEnabled){
            binding.groupFollowers.visibility = View.VISIBLE
            binding.tvFollowersNum.text= item.followersCount.toString()
        }
        else
            binding.groupFollowers.visibility=View.GONE
    }
}

/*
 * A horizontal row of image tiles. Each tile's width follows its weight share, and a shimmer shows
 * in its place until the image arrives. bind adds a shimmer to the row for each tile at once. When
 * Glide delivers an image, that tile's shimmer is swapped for its ImageView.
 */
package app.onboarding.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.SectionTilesViewBinding
import app.entrypoints5.SectionUiModel
import app.entrypoints5.TileItemUiModel
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import tech.renlerex.shopx.R

class ShimmerImageLayout @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {
    private var binding: SectionTilesViewBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so every tile view goes into binding.root rather than
        // directly into this layout.
        this.binding = SectionTilesViewBinding.inflate(inflater, this, true)
        this.orientation = HORIZONTAL
    }

    fun bind(
        model: SectionUiModel.TilesSectionUiModel,
        deviceWith: Int,
        onItemClicked: (TileItemUiModel) -> Unit,
    ) {
        // Shimmers count as children, so once one bind has added a view per tile, any later call
        // returns at once. For example, 3 tiles and 3 shimmers still loading give 3 children, and
        // the call returns.
        if (binding?.root != null && binding!!.root.childCount >= model.tiles.size) {
            return
        }
        // The weights are summed as they are, so weights 1.5 and 2.5 give a total of 4. An empty
        // tile list gives 0 and adds nothing.
        val totalWeight = model.tiles.sumOf { it.weight.toDouble() }.toFloat()

        model.tiles.forEach { item ->
            // The shimmer stands in for the image until it has loaded
            val shimmer = ShimmerFrameLayout(context)
            // Shimmers are added at once in tile order, before any image view is attached.
            binding?.root?.addView(shimmer)
            shimmer.startShimmer()

            val imageView = ImageView(context)
            val space8 = context.resources.getDimensionPixelSize(R.dimen._8px)
            val space4 = context.resources.getDimensionPixelSize(R.dimen._4px)
            // Height depends only on the device width, total weight and spacing, so every tile in
            // the row gets the same height.
            val height = CommonUtils.calculateHeight(deviceWith, totalWeight, space8)
            val width = CommonUtils.calculateWeightedWidth(deviceWith, item.weight, totalWeight, space8)
            val params = LayoutParams(width, height)
            // The margins are 8px on the left, right and bottom, and 4px on the top.
            params.setMargins(space8, space4, space8, space8)
            params.weight = item.weight
            imageView.layoutParams = params

            imageView.clipToOutline = true
            imageView.scaleType = ImageView.ScaleType.FIT_XY

            Glide
                .with(imageView.context)
                .load(item.image)
                .placeholder(R.color.secondaryTextColor)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // addView without an index appends, so images appear in the order their
                        // loads finish, not in tile order. Returning false lets Glide still set
                        // the drawable on the image view.
                        shimmer.stopShimmer()
                        binding?.root?.removeView(shimmer)
                        binding?.root?.addView(imageView)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the shimmer stays and the image view is never added to the
                        // row.
                        return false
                    }
                })
                .into(imageView)
            // The listener is set before the view is attached, so a tile becomes clickable only
            // once its image shows.
            imageView.setOnClickListener { onItemClicked(item) }
        }
    }
}

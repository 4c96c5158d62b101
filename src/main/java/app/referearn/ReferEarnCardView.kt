/*
 * Shows a single refer-and-earn tile: the view inflates its tile layout into itself, and bind
 * loads a fixed drawable into the tile image and routes taps on it to the caller's callback with
 * the given model.
 */
package app.referearn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.entrypoints5.SectionUiModel
import com.bumptech.glide.Glide
import app.binding.SectionTilesViewBinding
import tech.renlerex.shopx.R

class ReferEarnCardView(
    context: Context
) : LinearLayout(context) {

    private var binding: SectionTilesViewBinding? = null

    init {
        // Inflating here makes binding non-null before bind runs, which the !! on tilesImage
        // relies on.
        binding = SectionTilesViewBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = HORIZONTAL
    }

    fun bind(
        model: SectionUiModel.ReferAndEarnSectionUiModel,
        position: Int,
        onItemClicked: ((SectionUiModel.ReferAndEarnSectionUiModel) -> Unit)
    ) {

        val referAndEarnDrawable =
            context.getDrawable(R.drawable.refer_earn)
        Glide.with(context).load(referAndEarnDrawable)
            .placeholder(R.color.secondaryTextColor).into(binding?.tilesImage!!)
        // Each bind replaces the previous click listener, so only the latest model and callback
        // are used.
        binding?.tilesImage?.setOnClickListener {
            handleItemClick(onItemClicked, model, it)
        }

    }

    private fun handleItemClick(
        onItemClicked: ((SectionUiModel.ReferAndEarnSectionUiModel) -> Unit),
        model: SectionUiModel.ReferAndEarnSectionUiModel,
        view: View
    ) {
        onItemClicked.invoke(model)
    }
}

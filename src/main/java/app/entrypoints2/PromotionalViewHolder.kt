/*
 * Wraps a PromotionalBannersView and passes each promotional section model to it on bind; the
 * holder keeps no state of its own.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints.promo.PromotionalBannersView
import app.entrypoints5.SectionUiModel

class PromotionalViewHolder(
	private val promotionalBannersView: PromotionalBannersView
) : RecyclerView.ViewHolder(promotionalBannersView) {

	fun bind(section: SectionUiModel.PromotionalSectionUiModel) {
		promotionalBannersView.setPromotionalModel(section)
	}
}

/*
 * Binds a refer-and-earn section to its card view together with the click callback given at
 * construction. The adapter passes screenWidth as bind's position argument.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import app.referearn.ReferEarnCardView

class ReferAndEarnViewHolder(
	private val referAndEarnSectionView: ReferEarnCardView,
	private val onReferClicked: (SectionUiModel.ReferAndEarnSectionUiModel) -> Unit
) : RecyclerView.ViewHolder(referAndEarnSectionView) {

	fun bind(section: SectionUiModel.ReferAndEarnSectionUiModel, position: Int) {
		referAndEarnSectionView.bind(section, position, this.onReferClicked)
	}
}

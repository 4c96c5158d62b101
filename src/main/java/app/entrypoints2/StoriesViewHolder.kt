/*
 * Wraps a StoriesSectionView and forwards each stories section to it through bindSection; it keeps
 * no other state.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import explore.StoriesSectionView

class StoriesViewHolder(
	private val storiesSectionView: StoriesSectionView
) : RecyclerView.ViewHolder(storiesSectionView) {

	fun bind(section: SectionUiModel.StoriesSectionUiModel) {
		storiesSectionView.bindSection(
			section
		)
	}
}

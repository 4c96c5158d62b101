/*
 * Binds a tiles section and the tile click callback to a ShimmerImageLayout. The adapter supplies
 * screenWidth as the position argument, which is passed on unchanged.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import app.entrypoints5.TileItemUiModel
import app.onboarding.ui.ShimmerImageLayout

class TilesViewHolder(
	private val tilesSectionsView: ShimmerImageLayout,
	private val onTileClicked: (TileItemUiModel) -> Unit
) : RecyclerView.ViewHolder(tilesSectionsView) {

	fun bind(section: SectionUiModel.TilesSectionUiModel, position: Int) {
		tilesSectionsView.bind(
			section,
			position ,
			this.onTileClicked
		)
	}
}

/*
 * Binds a scroll-list section to its view with the adapter position and a visibility callback, so
 * the view can later report its visibility tagged with that position.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import app.store.list.ScrollListSectionView

class ScrollListViewHolder(
	private val view: ScrollListSectionView,
	private val onVisibilityChanged: (position: Int, visibility: Boolean) -> Unit
) : RecyclerView.ViewHolder(view) {

	fun bind(
		section: SectionUiModel.ScrollListSectionUiModel,
		position: Int
	) {
		view.bind(
			section,
			this.onVisibilityChanged,
			position
		)
	}
}

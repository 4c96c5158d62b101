/*
 * Holds a BindingFrameView for divider sections and hands each divider model to that view on bind.
 */
package app.entrypoints2

import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import app.ui.BindingFrameView

class DividerViewHolder(
	private val view: BindingFrameView
) : RecyclerView.ViewHolder(view) {

	fun bind(uiModel: SectionUiModel.DividerSectionUiModel) {
		view.bindUiModel(uiModel)
	}
}

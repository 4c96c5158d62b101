/*
 * Renders SectionUiModel sections in a RecyclerView by choosing one of seven holder types for each
 * section subclass. Callers replace the whole list through setItems or clearItems. Scroll-list
 * sections report visibility changes back to the adapter. The adapter posts each report to the
 * main thread and waits until the attached RecyclerView is not computing layout. It then shows or
 * hides the divider directly above that section and rebinds it.
 */
package app.entrypoints2

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setSize
import app.entrypoints.promo.PromotionalBannersView
import app.entrypoints5.SectionUiModel
import app.entrypoints5.TileItemUiModel
import app.onboarding.ui.ShimmerImageLayout
import app.referearn.ReferEarnCardView
import app.store.list.ScrollListSectionView
import app.ui.BindingFrameView
import app.ui.mapimage.MapImageView
import explore.StoriesSectionView
import util.CollectionUtils

class EntryPointsAdapter(
	private val screenWidth: Int,
	private val tileItemClickListener: (tileItem: TileItemUiModel) -> Unit,
	private val scrollListSectionSeeAllClickListener: ((clickData: SectionUiModel.ScrollListSectionUiModel) -> Unit)?,
	private val referEarnClickListener: (clickData: SectionUiModel.ReferAndEarnSectionUiModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Set only while attached; postVisibilityUpdate reads it to decide whether a divider update
	 * can run now.
	 */
	private var recyclerView: RecyclerView? = null
	/**
	 * When the visibility of a [SectionUiModel.ScrollListSectionUiModel] changes,
	 * the [SectionUiModel.DividerSectionUiModel] placed right before it is updated too.
	 */
	val items: MutableList<SectionUiModel> = ArrayList()

	companion object {}

	/**
	 * Read only when a map holder is created, so a later change does not reach map holders that
	 * already exist.
	 */
	var location: Location? = null

	/**
	 * These codes must match the branches in onCreateViewHolder; a section subclass missing here
	 * makes error() throw.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is SectionUiModel.ImageSectionUiModel -> 1
			is SectionUiModel.TilesSectionUiModel -> 2
			is SectionUiModel.ScrollListSectionUiModel -> 3
			is SectionUiModel.DividerSectionUiModel -> 5
			is SectionUiModel.PromotionalSectionUiModel -> 6
			is SectionUiModel.StoriesSectionUiModel -> 7
			is SectionUiModel.ReferAndEarnSectionUiModel -> 8
			else -> error("Unsupported view type")
		}
	}

	fun clearItems() {
		items.clear()
		notifyDataSetChanged()
	}

	/**
	 * Clears and refills the same backing list in place, then redraws everything; clearItems does
	 * the same without refilling.
	 */
	fun setItems(list: List<SectionUiModel>) {
		items.clear()
		items.addAll(list)
		notifyDataSetChanged()
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	/**
	 * Each cast relies on getItemViewType and onCreateViewHolder pairing every section type with
	 * its holder, and a mismatch throws ClassCastException. Tiles and refer-and-earn holders get
	 * screenWidth as their second argument, while scroll lists get the adapter position.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val sectionUiModel = items[position]
		when (holder) {
			is TilesViewHolder -> {
				holder.bind(
					sectionUiModel as SectionUiModel.TilesSectionUiModel,
					screenWidth
				)
			}
			is ScrollListViewHolder -> holder.bind(
				sectionUiModel as SectionUiModel.ScrollListSectionUiModel,
				position
			)
			is PromotionalViewHolder -> holder.bind(
				sectionUiModel as SectionUiModel.PromotionalSectionUiModel
			)
			is MapViewHolder -> holder.bindMap(sectionUiModel as SectionUiModel.ImageSectionUiModel)
			is DividerViewHolder -> holder.bind(
				sectionUiModel as SectionUiModel.DividerSectionUiModel
			)
			is StoriesViewHolder -> holder.bind(
				sectionUiModel as SectionUiModel.StoriesSectionUiModel
			)
			is ReferAndEarnViewHolder -> holder.bind(
				sectionUiModel as SectionUiModel.ReferAndEarnSectionUiModel,
				screenWidth
			)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			1 -> {
				MapViewHolder(
					MapImageView(parent.context).setSize(),
					this.location
				)
			}
			2 -> {
				TilesViewHolder(
					ShimmerImageLayout(parent.context).setSize(),
					this.tileItemClickListener
				)
			}
			// The callback carries the scroll list's own position and goes through
			// postVisibilityUpdate, because the view may report while a layout pass is running.
			3 -> {
				ScrollListViewHolder(
					ScrollListSectionView(parent.context).also {
						it.seeAllClickListener = this.scrollListSectionSeeAllClickListener
					}.setSize()
				) { position, visible ->
					postVisibilityUpdate(position, visible)
				}
			}
			5 -> {
				DividerViewHolder(BindingFrameView(parent.context).setSize())
			}
			6 -> {
				PromotionalViewHolder(PromotionalBannersView(parent.context).setSize())
			}
			7 -> {
				StoriesViewHolder(
					StoriesSectionView(parent.context).setSize()
				)
			}
			8 -> {
				ReferAndEarnViewHolder(
					ReferEarnCardView(parent.context).setSize(),
					this.referEarnClickListener
				)
			}
			else -> error("unsupported view type ..")
		}
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		this.recyclerView = null
	}

	/**
	 * Example: a scroll list at position 4 reporting false sets isVisible = false on the divider
	 * at 3 and rebinds item 3.
	 */
	private fun updateItemVisibility(position: Int, visible: Boolean) {
		/**
		 * Show or hide the [SectionUiModel.DividerSectionUiModel] placed right before
		 * the [SectionUiModel.ScrollListSectionUiModel]
		 */
		getSectionItem(position)?.isVisible = visible
		/**
		 * Update UI
		 */
		notifyItemChanged(position - 1)
	}

	/**
	 * Returns the item just above position only if it is a divider; any other section type yields
	 * null.
	 */
	private fun getSectionItem(position: Int): SectionUiModel.DividerSectionUiModel? {
		val updateDivider = CollectionUtils.getOrNull(items, position - 1)
		return (updateDivider as? SectionUiModel.DividerSectionUiModel)
	}

	private fun postVisibilityUpdate(position: Int, visible: Boolean) {
		Handler(Looper.getMainLooper()).post {
			// Retry later while the list is detached or computing its layout
			val computingLayout = recyclerView?.isComputingLayout != false
			if (computingLayout) {
				postVisibilityUpdate(position, visible)
			} else {
				updateItemVisibility(position, visible)
			}
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}
}

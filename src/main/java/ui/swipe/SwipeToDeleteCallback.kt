/*
 * Makes RecyclerView rows swipeable toward the start edge to delete them, with no drag reordering.
 * Drawing, selection and reset calls move only the view that a SwipeableViewHolder returns,
 * through ItemTouchHelper's default UI helper. Holders without the interface are not moved at all,
 * since super is never called.
 */
package ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeToDeleteCallback(
    private val deleteItemAt: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    /**
     * Resets the translation left on the swiped view once the swipe ends or is cancelled.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.getItemView())
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                viewHolder.getItemView(),
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
                c,
                recyclerView,
                viewHolder.getItemView(),
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has no
        // adapter position, and that value is passed on unchanged.
        deleteItemAt(viewHolder.getBindingAdapterPosition())
    }

    /**
     * viewHolder is null when the selection is cleared, which the type check skips.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(viewHolder.getItemView())
        }
    }
}

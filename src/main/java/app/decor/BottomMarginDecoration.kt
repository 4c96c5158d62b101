/*
 * Adds a bottom offset to rows that belong to one adapter inside a RecyclerView whose positions
 * start after concatGlobalPositionOffset other rows. getItemOffsets asks getBottomMarginFor, which
 * maps the view's position back into the adapter and picks marginBottom or 0.
 */
package app.decor

import adapters.BaseRecyclerAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomMarginDecoration(
    private val marginBottom: Int,
    private val adapter: BaseRecyclerAdapter,
    private val concatGlobalPositionOffset: Int
) : RecyclerView.ItemDecoration() {

    private fun getBottomMarginFor(parent: RecyclerView, view: View): Int {
        // Subtracting the offset gives the adapter's own position: global 7 with offset 5 is 2. An
        // unbound view (-1) or a row outside this adapter's range fails the bounds check and gets
        // 0.
        val position = parent.getChildAdapterPosition(view) - concatGlobalPositionOffset
        return if (position >= 0 && position < adapter.itemCount && (adapter.getItemViewType(position) == 100 || adapter.isAvailable))
            marginBottom
        else
            0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = getBottomMarginFor(parent, view)
    }
}

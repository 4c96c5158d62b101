/*
 * Adds a fixed gap before every RecyclerView item except the first, along either the horizontal or
 * the vertical axis.
 */
package app.store.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.isArabic

class SpaceItemDecoration(
    private val spaceSize: Int,
    private val orientation: Int = RecyclerView.HORIZONTAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Orientation is fixed at construction, and any value other than HORIZONTAL is treated as
        // vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            // Position 0 gets no offset, so gaps appear only between items; with spaceSize 8 and
            // three items, items 1 and 2 each get 8 px on their leading side.
            if (parent.getChildAdapterPosition(view) != 0) {
                // Right-to-left layouts put the gap on the right side
                if (isArabic()) {
                    outRect.right = spaceSize
                } else {
                    outRect.left = spaceSize
                }
            }
        } else {
            // Vertical lists put the gap above each item after the first.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = spaceSize
            }
        }
    }
}

/*
 * Gives every row the same bottom offset of bottomMargin pixels, whatever its position or view
 * type.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomMargin
    }

}

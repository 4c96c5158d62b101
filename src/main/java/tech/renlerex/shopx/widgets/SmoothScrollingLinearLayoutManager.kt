/*
 * Makes smoothScrollToPosition on a linear list use a LinearSmoothScroller that takes its
 * direction from this layout manager. Each call builds a new scroller for the requested position
 * and starts it. The scroller is an inner class so it can ask the enclosing manager for the scroll
 * vector.
 */
package tech.renlerex.shopx.widgets

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class SmoothScrollingLinearLayoutManager(
    context: Context, orientation: Int, reverseLayout: Boolean
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val scroller: RecyclerView.SmoothScroller = PositionSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    inner class PositionSmoothScroller(context: Context): LinearSmoothScroller(context) {
        /**
         * Delegates to the manager so the direction reflects its orientation and reverseLayout
         * settings.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF?  = this@SmoothScrollingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
    }
}

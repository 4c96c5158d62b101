/*
 * Customizes the app bar's coordinator behavior so the bar cannot be dragged by touch and does not
 * start a nested scroll while it is fully expanded and the RecyclerView content fits. The drag
 * callback is set once at construction. onStartNestedScroll checks the bar offset and the list's
 * scroll range before handing off to the base behavior.
 */
package tech.renlerex.shopx.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

class EntryPointsAppBarLayoutBehavior(private val context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    init {
        setDragCallback(NoDragCallback())
    }

    private fun isRecyclerViewScrollable(recyclerView: RecyclerView): Boolean {
        // Scrollable when the content is taller than the height left below the list's top edge.
        // For example, a range of 900, a height of 1000 and a top of 200 gives 900 > 800, so this
        // returns true.
        return recyclerView.computeVerticalScrollRange() > recyclerView.height - recyclerView.top
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Skip nested scrolling while the app bar is fully expanded and the list fits on screen
        if (target is RecyclerView) {
            // Zero only when the bar's bottom equals its height. For example, with height 200 and
            // bottom 200 the offset is 0, and a bar collapsed by 50 has bottom 150 and offset 50.
            val appBarLayoutOffset = child.height - child.bottom
            if (appBarLayoutOffset == 0 && !isRecyclerViewScrollable(target)) {
                return false
            }
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

}

package app.analytics

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 scrolls through an inner RecyclerView; these switches reach that inner list, so a
 * pager nested in a vertical list can leave vertical flings to its parent.
 */
object ViewPagerScrollHelper {

    fun setNestedScrollingEnabled(viewPager: ViewPager2, enabled: Boolean) {
        for (i in 0 until viewPager.childCount) {
            val child = viewPager.getChildAt(i)
            if (child is RecyclerView) {
                child.isNestedScrollingEnabled = enabled
                // Without nested scrolling there is no parent to hand the edge glow to either.
                if (!enabled) child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }
    }
}

package tech.renlerex.shopx.utils

import com.google.android.material.appbar.AppBarLayout

// Prevents the app bar from being dragged directly
class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * Always false, so the bar moves only through nested scrolls.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}

/*
 * Lets a row hand out the view that swipe gestures move.
 */
package ui.swipe

import android.view.View

interface SwipeableViewHolder {
    fun getItemView(): View
}

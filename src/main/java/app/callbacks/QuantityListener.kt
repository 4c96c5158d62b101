/*
 * Callbacks for a position change and for a visibility change at a position.
 */
package app.callbacks

interface QuantityListener {
    fun onPositionChanged(position: Int)
    fun onVisibilityChanged(isVisible: Boolean, position: Int, visibility: Int)
}

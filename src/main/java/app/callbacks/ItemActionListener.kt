/*
 * Generic list callback for selecting an item at a position, or for retrying.
 */
package app.callbacks

interface ItemActionListener<T> {

    fun onItemSelected(item: T, position: Int)
    fun onRetry()
}

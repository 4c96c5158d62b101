/*
 * Generic callback for a click on an item at its adapter position.
 */
package app.callbacks

interface ItemClickListener<T> {

    fun onItemClick(item: T, adapterPosition: Int)
}

/*
 * Single callback reporting which index was selected.
 */
package app.callbacks

interface IndexListener {

    fun onIndexSelected(index: Int)
}

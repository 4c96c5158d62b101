/*
 * Callbacks for an item changed at a position, a new title, and submitted text.
 */
package app.callbacks

interface MessageListener {

    fun onItemChanged(model: Any, position: Int)

    fun onTitleChanged(title: String)

    fun onTextSubmitted(message: String)
}

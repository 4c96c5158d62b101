/*
 * Callback reporting a piece of text that was selected.
 */
package app.callbacks

interface TextSelectListener {

    fun onTextSelected(text: String)
}

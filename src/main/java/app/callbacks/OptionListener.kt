/*
 * Callback reporting the selected option as a string.
 */
package app.callbacks

interface OptionListener {
    fun onOptionSelected(option: String)
}

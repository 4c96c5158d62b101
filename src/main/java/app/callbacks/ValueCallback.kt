/*
 * Callback reporting a changed value as a string.
 */
package app.callbacks

interface ValueCallback {
    fun onValueChanged(value: String)
}

/*
 * Declares one callback, onAction, that takes no arguments and returns nothing, for implementers
 * to supply.
 */
package app.analytics

interface ActionListener {
    fun onAction()
}

/*
 * Single-method callback signalling that a confirmation happened.
 */
package app.callbacks

interface ConfirmListener {
    fun onConfirmed()
}

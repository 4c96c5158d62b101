/*
 * Declares a single no-argument callback, onFinished, which passes no result back.
 */
package sharing

interface ShareCallback {

    fun onFinished()
}

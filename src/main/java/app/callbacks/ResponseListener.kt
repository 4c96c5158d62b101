/*
 * Success and failure callbacks taking any number of untyped, nullable values.
 */
package app.callbacks

interface ResponseListener {

    fun onSuccess(vararg response: Any?)
    fun onFailure(vararg response: Any?)
}

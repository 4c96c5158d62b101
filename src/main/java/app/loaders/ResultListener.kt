/*
 * Callback through which StoreFetchTask hands back its Store result, which may be null.
 */
package app.loaders

interface ResultListener {
    fun onResult(result: Any?)
}

/*
 * Collects results from a fixed number of handlers and passes the first non-null one to the
 * callback, or null once every handler has submitted null; later submissions are ignored until
 * reset.
 */
package app.analytics

class ResultAggregator<T>(private val handlersCount: Int) {

    private var invocationCount = 0
    private var completed = false
    private var callback: ((T?) -> Unit)? = null

    fun submit(result: T?) {
        synchronized(this) {
            invocationCount++
            if (!completed) {
                when {
                    result != null -> deliver(result)
                    invocationCount == handlersCount -> deliver(null)
                }
            }
        }
    }

    private fun deliver(result: T?) {
        callback?.invoke(result)
        completed = true
    }

    fun reset() {
        invocationCount = 0
        completed = false
    }

    fun setCallback(newCallback: ((T?) -> Unit)?) {
        callback = newCallback
    }
}

package app.result

/**
 * Result that carries a keyed event.
 * @property key name of the event
 * @property additionalParams extra/optional parameters
 */
class KeyedEvent(
    val key: String,
    vararg additionalParams: Any?
) : ResultBase() {
    private val additionalParams: Array<out Any?> = additionalParams

    /**
     * Every event built by create has the fixed key "unknown_error".
     */
    companion object Factory {
        /** Create event with given [additionalParams] in case of unknown error. */
        fun create(vararg additionalParams: Any?) = KeyedEvent("unknown_error", *additionalParams)
    }
}

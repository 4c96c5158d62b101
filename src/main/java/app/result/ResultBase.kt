package app.result

abstract class ResultBase {
    /**
     * Indicates whether the result has been handled.
     */
    var isHandled: Boolean = false
        /**
         * The flag can only go from false to true through markHandled. Nothing resets it.
         */
        private set

    fun markHandled() {
        isHandled = true
    }
}

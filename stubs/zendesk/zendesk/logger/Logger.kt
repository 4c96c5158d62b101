// Stand-in for the Zendesk SDK's logger switch.
package zendesk.logger

object Logger {
    var isLoggable = false
        private set

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        isLoggable = loggable
    }
}

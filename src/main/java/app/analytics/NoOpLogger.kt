package app.analytics

/**
 * A no-operation logger that discards all log messages.
 */
object NoOpLogger {

    /**
     * Both arguments are ignored, and a call has no side effects.
     */
    fun log(tag: String, message: String) {
        // Intentionally left blank – disables logging
    }
}

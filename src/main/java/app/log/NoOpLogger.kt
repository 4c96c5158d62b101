package app.log

// Logger that discards every message
class NoOpLogger : Logger(LogLevel.NONE) {
    // Overridden to never log
    override fun log(
        level: LogLevel,
        msg: String
    ) {
    }
}

package app.log

import kotlin.jvm.functions.Function0 as Producer

abstract class Logger(level: LogLevel) {
    private val minLevel: LogLevel = level
    val level: LogLevel
        get() = minLevel

    abstract fun log(lvl: LogLevel, msg: String)
    private fun emitIfEnabled(
        lvl: LogLevel,
        msg: String
    ) {
        if (shouldLog(lvl)) {
            log(lvl, msg)
        }
    }

    // Each of these logs only when its level is enabled
    fun debug(msg: String) {
        emitIfEnabled(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        emitIfEnabled(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        emitIfEnabled(LogLevel.INFO, msg)
    }

    /**
     * True when lvl is at or after minLevel in declaration order; for example, an INFO minimum
     * allows INFO and ERROR but not DEBUG.
     */
    fun isEnabled(lvl: LogLevel): Boolean = minLevel.compareTo(lvl) <= 0

    // The message is only built when the level is enabled
    fun logLazy(
        lvl: LogLevel,
        msg: Producer<String>
    ) {
        if (isEnabled(lvl)) {
            // emitIfEnabled checks the same threshold again, so the result is unchanged.
            emitIfEnabled(lvl, msg())
        }
    }

    /**
     * Determine if [level] is at or above the configured minimum threshold.
     */
    private fun shouldLog(level: LogLevel): Boolean = minLevel.compareTo(level) <= 0
}

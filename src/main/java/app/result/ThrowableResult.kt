package app.result

/**
 * Represents a failure that occurred with a [Throwable].
 */
class ThrowableResult(val throwable: Throwable) : ResultBase()

/*
 * Declaration order is severity: loggers emit levels at or above their minimum.
 */
package app.log

enum class LogLevel { DEBUG, INFO, ERROR, NONE }

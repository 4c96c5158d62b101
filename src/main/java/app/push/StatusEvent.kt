/*
 * Event object carrying a single integer status value.
 */
package app.push

class StatusEvent(val status: Int)

/*
 * Marks a model that exposes its creation time as a Long.
 */
package app.model2

interface Timestamped {
    val createdAt: Long
}

/*
 * Defines one top-level Long constant, typed as Long by its L suffix.
 */
package app.config.constants

val DEFAULT_VALUE = 3L

/*
 * Shorthands for by-delegation inside a ConfigOwner; each returns a new delegate, and the receiver
 * is otherwise unused.
 */
package app.remoteconfig

fun ConfigOwner.remoteBoolean(key: String, defaultValue: Boolean) = BooleanDelegate(key, defaultValue)
fun ConfigOwner.remoteInt(key: String, defaultValue: Int) = IntDelegate(key, defaultValue)
fun ConfigOwner.remoteString(key: String, default: String) = StringDelegate(key, default)

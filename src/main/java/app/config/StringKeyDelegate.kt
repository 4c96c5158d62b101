/*
 * A read-only delegate whose getter ignores the owner and property and always returns the fixed
 * key.
 */
package app.config

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StringKeyDelegate(private val key: String) : ReadOnlyProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = key

    companion object
}

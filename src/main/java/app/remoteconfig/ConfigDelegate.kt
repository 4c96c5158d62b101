/*
 * Base for remote config delegates: provideDelegate runs when an owning ConfigOwner's property is
 * initialized, registers key and default with RemoteKonfig, then serves reads itself.
 */
package app.remoteconfig

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ConfigDelegate<out T : Any>(private val key: String, private val default: T) : ReadOnlyProperty<ConfigOwner, T> {

    operator fun provideDelegate(thisRef: ConfigOwner, property: KProperty<*>): ReadOnlyProperty<ConfigOwner, T> {
        RemoteKonfig.register(thisRef.javaClass, key, default)
        return this
    }
}

/*
 * A Koin qualifier for a class, whose value is the getTypeName result computed once at
 * construction. Equality and hashing use only that name and require the exact TypeKey class.
 */
package app.key

import app.typenames.getTypeName
import org.koin.core.qualifier.Qualifier

import kotlin.reflect.KClass

class TypeKey(private val type: KClass<*>) : Qualifier {

    private val typeName = getTypeName(type)

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TypeKey::class != other::class) return false

        other as TypeKey

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}

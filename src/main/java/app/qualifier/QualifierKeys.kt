/*
 * Builds a colon-joined key from the type name, the type qualifier's value (empty when null) and
 * the scope qualifier.
 */
package app.qualifier

import org.koin.core.qualifier.Qualifier
import app.typenames.getTypeName
import kotlin.reflect.KClass

fun instanceKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val qualifierValue = typeQualifier?.value ?: ""
    return "${clazz.getTypeName()}:$qualifierValue:$scopeQualifier"
}

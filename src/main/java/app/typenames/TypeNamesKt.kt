package app.typenames

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

private val typeNameCache = KoinPlatformTools.safeHashMap<KClass<*>, String>()

val KClass<*>.typeName: String
    get() = typeNameCache[this] // cached
        ?: computeTypeName() // calculate

fun KClass<*>.computeTypeName(): String {
    val typeName = KoinPlatformTools.getClassName(this)
    typeNameCache[this] = typeName
    return typeName
}

/** The cached full name of a class, as the instance keys and type qualifiers use it. */
@JvmName("typeNameOfClass")
fun KClass<*>.getTypeName(): String = typeName

@JvmName("typeNameOf")
fun getTypeName(type: KClass<*>): String = type.typeName

package app.typenames

import bo.b_2
import ej.d_2

private val typeNameCache = b_2.f()

val d_2<*>.typeName: String
    get() = typeNameCache[this] // cached
        ?: computeTypeName() // calculate

fun d_2<*>.computeTypeName(): String {
    val typeName = b_2.d(this)
    typeNameCache[this] = typeName
    return typeName
}

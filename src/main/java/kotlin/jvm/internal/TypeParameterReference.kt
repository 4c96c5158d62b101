/*
 * Holds a type parameter's name, variance, reified flag and bounds; the companion renders a
 * parameter as its variance keyword plus its name.
 */
package kotlin.jvm.internal

import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

public class TypeParameterReference(
    override val name: String,
    override val variance: KVariance,
    override val isReified: Boolean,
    override val upperBounds: List<KType>,
) : KTypeParameter {
    public companion object {
        /**
         * Example: OUT variance with the name T yields "out T", while INVARIANT yields just "T".
         */
        public fun a(typeParameter: KTypeParameter): String = buildString {
            when (typeParameter.variance) {
                KVariance.IN -> append("in ")
                KVariance.OUT -> append("out ")
                KVariance.INVARIANT -> {}
            }

            append(typeParameter.name)
        }
    }
}

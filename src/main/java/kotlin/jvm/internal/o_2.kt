package kotlin.jvm.internal

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * A [KType] that also exposes its Java reflection type.
 */
public interface o_2 : KType {
    /**
     * The java.lang.reflect counterpart of this Kotlin type, for Java interop.
     */
    public val javaType: Type
}

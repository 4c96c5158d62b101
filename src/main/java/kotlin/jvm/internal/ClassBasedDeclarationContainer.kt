package kotlin.jvm.internal

/**
 * Implemented by reference objects which represent some kind of JVM class.
 */
public interface ClassBasedDeclarationContainer : ej.f_2 {
    /**
     * Implementations such as PackageReference base equality and hashing on this class.
     */
    public val jClass: Class<*>
}

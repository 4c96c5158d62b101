/*
 * Wraps a package's JVM class; equality, hashing and toString depend only on jClass and never on
 * moduleName.
 */
package kotlin.jvm.internal

public class PackageReference(public override val jClass: Class<*>, private val moduleName: String) :
    ClassBasedDeclarationContainer {
    public override fun equals(other: Any?): Boolean = other is PackageReference && jClass == other.jClass

    public override fun hashCode(): Int = jClass.hashCode()

    public override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}

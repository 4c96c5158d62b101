package types

/**
 * The kind a resolved entry belongs to. Each concrete kind derives from [Base]; the resolvers keep
 * one kind per entry, or none.
 */
sealed class Category2 {

    /** The common root of the concrete kinds, such as a file path. */
    abstract class Base : Category2()
}

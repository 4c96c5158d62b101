package di

/** Supplies a value each time it is invoked, so the value is read only when needed. */
typealias Producer<T> = () -> T

package util.collections

import util.collections.i_2

/**
 * Returns an [Iterator] over the values of this collection, walking the indices from 0 up to its size.
 */
public inline fun <T> i_2<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    // Size is re-read on every check, not captured once.
    override fun hasNext() = index < this@iterator.t()
    override fun next() = this@iterator.u(index++)
}

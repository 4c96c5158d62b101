/*
 * Walks an array from index 0 upward and signals the end with NoSuchElementException.
 */
package kotlin.jvm.internal

private class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that a failed call leaves index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

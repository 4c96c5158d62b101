package util

/**
 * Small null-tolerant list helpers used across the app.
 */
object CollectionUtils {

    /** The element at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]

    /** Sorts [list] in place; a null list is left alone. */
    @JvmStatic
    fun <T> sort(list: MutableList<T>?, comparator: Comparator<in T>) {
        list?.sortWith(comparator)
    }

    /** True when [collection] holds [element]; false for a null collection. */
    @JvmStatic
    fun <T> contains(collection: Collection<T>?, element: T?): Boolean =
        collection != null && collection.contains(element)

    /** A new empty list. */
    @JvmStatic
    fun <T> emptyList(): List<T> = ArrayList()

    /** A new mutable copy of [collection]; empty for a null collection. */
    @JvmStatic
    fun <T> toArrayList(collection: Collection<T>?): ArrayList<T> =
        if (collection == null) ArrayList() else ArrayList(collection)
}

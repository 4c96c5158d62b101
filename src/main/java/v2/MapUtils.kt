package v2

object MapUtils {

    /** A copy of [map] that keeps its order, so the stored extras don't change with the caller's map. */
    fun <K, V> copy(map: Map<K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        else -> LinkedHashMap(map)
    }
}

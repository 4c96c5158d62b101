package util.collections

import util.collections.a_2

/**
 * Creates a new map sized for the given pairs, using the first value of each pair as the key
 * and the second as the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 */
public fun <K, V> mapOf(vararg pairs: Pair<out K, out V>): a_2<K, V> {
    // Capacity equals the pair count even when duplicate keys leave fewer entries.
    val map = a_2<K, V>(pairs.size)
    for (pair in pairs) map.put(pair.first, pair.second)
    return map
}

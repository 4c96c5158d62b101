/*
 * Reads from the strong level first and falls back to the weak level when it returns null. Writes
 * go only to the strong level, which decides what reaches the weak one. trimMemory passes the
 * level to the strong level and then to the weak level.
 */
package app.imagecache

import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value
import v2.MapUtils

internal class TwoLevelMemoryCache(private val strongCache : StrongCache,private val weakCache : WeakCache) : MemoryCache {

    override fun get(key: Key): Value? {
        val value: Value? = strongCache.get(key)
        return if (value == null) {
            weakCache.get(key)
        } else {
            value
        };
    }

    override fun put(key: Key, value: Value) {
        // Both extras maps go through MapUtils.copy, and the key is rebuilt with the copied extras
        // before it is stored.
        val requestExtras: Map<String, String> = MapUtils.copy(key.extras);
        val responseExtras: Map<String, Any> = MapUtils.copy(value.extras)
        strongCache.put(key.copy(extras = requestExtras), value.bitmap, responseExtras);
    }

    override fun trimMemory(level: Int) {
        strongCache.trimMemory(level)
        weakCache.trimMemory(level)
    }
}

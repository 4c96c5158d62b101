/*
 * sizeOf reports each entry's byte count, so maxSize is a byte budget. entryRemoved passes every
 * removed entry down to the weak level, whether it was evicted, replaced or trimmed.
 */
package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.util.LruCache
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value
import v2.BitmapUtils

/** Strong level bounded to [maxSize] bytes; entries it evicts go down to the weak level. */
internal class SizedStrongCache(maxSize: Int, private val weakCache: WeakCache) : StrongCache {

    private class Entry(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

    private val cache = object : LruCache<Key, Entry>(maxSize) {
        override fun sizeOf(key: Key, value: Entry): Int = value.size

        override fun entryRemoved(evicted: Boolean, key: Key, oldValue: Entry, newValue: Entry?) {
            weakCache.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }

    override fun get(key: Key?): Value? {
        if (key == null) return null
        return cache.get(key)?.let { Value(it.bitmap, it.extras) }
    }

    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapUtils.byteCount(bitmap)
        if (size > cache.maxSize()) {
            // Too big for this level: only the weak level keeps it.
            cache.remove(key)
            weakCache.put(key, bitmap, extras, size)
            return
        }
        cache.put(key, Entry(bitmap, extras, size))
    }

    override fun trimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll()
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Trims to half the current byte total, not half of maxSize: 3 MB held trims to 1.5
            // MB.
            cache.trimToSize(cache.size() / 2)
        }
    }
}

package app.imagecache

import android.graphics.Bitmap
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value
import java.lang.ref.WeakReference

/** Weak level that keeps its bitmaps through weak references, so the collector may drop them. */
internal class WeakReferenceCache : WeakCache {

    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)

    private val cache = LinkedHashMap<Key, Entry>()

    @Synchronized
    override fun get(key: Key?): Value? {
        if (key == null) return null
        val entry = cache[key] ?: return null
        val bitmap = entry.bitmap.get()
        if (bitmap == null) {
            cache.remove(key)
            return null
        }
        return Value(bitmap, entry.extras)
    }

    @Synchronized
    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        cache[key] = Entry(WeakReference(bitmap), extras, size)
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Drop the entries whose bitmaps were already collected.
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().bitmap.get() == null) iterator.remove()
        }
    }
}

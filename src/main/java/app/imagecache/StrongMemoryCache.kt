/*
 * Acts as a strong level that holds nothing itself: get always returns null, put passes every
 * entry to the weak cache along with the bitmap's byte count from BitmapUtils, and trimMemory does
 * nothing.
 */
package app.imagecache

import android.graphics.Bitmap
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value
import v2.BitmapUtils

internal class StrongMemoryCache(private val weakCache: WeakCache) : StrongCache {

    override fun get(key: Key?): Value? {
        return null
    }

    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        weakCache.put(key, bitmap, extras, BitmapUtils.byteCount(bitmap))
    }

    override fun trimMemory(level: Int) {
    }
}

package app.imagecache

import android.graphics.Bitmap
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value

/** The weak level of the two-level memory cache: holds bitmaps the strong level handed down. */
internal interface WeakCache {

    fun get(key: Key?): Value?

    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun trimMemory(level: Int)
}

package app.imagecache

import android.graphics.Bitmap
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value

/** The strong level of the two-level memory cache; what it evicts goes down to the weak level. */
internal interface StrongCache {

    fun get(key: Key?): Value?

    fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}

/*
 * Acts as a weak level that stores nothing: get always returns null, put ignores its arguments,
 * and trimMemory does nothing.
 */
package app.imagecache

import android.graphics.Bitmap
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value

internal class WeakMemoryCache : WeakCache {

    override fun get(key: Key?): Value? {
        return null
    }

    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {

    }

    override fun trimMemory(level: Int) {
    }
}

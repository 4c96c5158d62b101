/*
 * Defines a cache that maps a string key plus string extras to a bitmap with arbitrary extras, and
 * a Builder that puts together a two-level cache. The Builder picks a weak level and a strong
 * level, passes the same weak instance into the strong one, and wraps both in TwoLevelMemoryCache.
 * Key can be written to a Parcel and rebuilt from one, while Value compares by bitmap and extras.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import v2.ConfigurationUtils

interface MemoryCache {

    fun trimMemory(level: Int)

    fun get(key: Key): Value?

    fun put(key: Key, value: Value)

    /**
     * As a data class, Key's equality and hash cover both fields, so keys with the same string but
     * different extras are separate entries.
     */
    data class Key(
        val key: String,
        val extras: Map<String, String> = emptyMap()
    ) : Parcelable {
        // Writes the key string, then the extras count, then each name and value in map iteration
        // order; createFromParcel reads in exactly this order, so both sides must change together.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(extras.size)
            for ((key, value) in extras) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        private companion object {
            @Deprecated("Deprecated in Java")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Key> {
                override fun createFromParcel(source: Parcel): Key {
                    // The !! throws if the parcel holds null at this position, so a parcel written
                    // any other way than by writeToParcel can fail here.
                    val key = source.readString()!!
                    val size = source.readInt()
                    // Sized to the written count, and a LinkedHashMap keeps the pairs in the order
                    // they were read, which is the source map's iteration order.
                    val extras = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        val extraKey = source.readString()!!
                        val extraValue = source.readString()!!
                        extras[extraKey] = extraValue
                    }
                    return Key(key, extras)
                }

                override fun newArray(size: Int): Array<Key?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Equality and hashing are written by hand over both properties, and hashCode stays consistent
     * with equals, so values that are equal also hash equally.
     */
    class Value(val bitmap: Bitmap, val extras: Map<String, Any>) {

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is Value &&
                    bitmap == other.bitmap &&
                    extras == other.extras
        }

        override fun hashCode(): Int {
            var result = bitmap.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
    }

     class Builder(private val context: Context) {
        private var weakEnabled = true
        private var strongEnabled = true
        /**
         * A fraction above zero takes precedence over fixedCacheSize in getStrongCache.
         */
        private var cacheFraction = ConfigurationUtils.memoryFraction(context)
        /**
         * Read only when cacheFraction is zero or negative.
         */
        private var fixedCacheSize = 0

        fun build() : MemoryCache {
            // Both levels share one weak cache instance.
            val weakCache = getWeakCache()
            return TwoLevelMemoryCache(
                    getStrongCache(weakCache),
                    weakCache
            )
        }


        /**
         * When weakEnabled is false, WeakMemoryCache is used, which stores nothing.
         */
        private fun getWeakCache(): WeakCache =
                if (weakEnabled) WeakReferenceCache()
                else WeakMemoryCache()

        /**
         * Strong disabled gives StrongMemoryCache. Strong enabled with a size above zero gives
         * SizedStrongCache. Strong enabled with a size of zero or less falls back to
         * StrongMemoryCache, for example with cacheFraction 0F and fixedCacheSize 0.
         */
        private fun getStrongCache(weakCache: WeakCache): StrongCache {

            return if (strongEnabled) {
                val cacheSize = if (cacheFraction > 0F) {
                    // The fraction is turned into a size by ConfigurationUtils, and only a result
                    // above zero leads to a sized cache.
                    ConfigurationUtils.cacheSize(context, cacheFraction)
                } else {
                    fixedCacheSize
                }

                if (cacheSize > 0) {
                    SizedStrongCache(cacheSize, weakCache)
                } else {
                    StrongMemoryCache(weakCache)
                }

            } else {
                StrongMemoryCache(weakCache)
            }
        }
    }
}

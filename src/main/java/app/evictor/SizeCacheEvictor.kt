package app.evictor

import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

/**
 * Keeps the video cache under [maxBytes], evicting the least recently used spans first.
 */
class SizeCacheEvictor(maxBytes: Long) : CacheEvictor by LeastRecentlyUsedCacheEvictor(maxBytes)

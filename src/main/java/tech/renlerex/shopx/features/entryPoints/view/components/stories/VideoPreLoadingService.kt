/*
 * Runs as a WorkManager worker that downloads a list of video URLs into the application-wide
 * ExoPlayer cache. createWorkRequest packs the URLs into input data under one key, and doWork
 * reads them back. doWork builds an HTTP source that allows cross-protocol redirects and a
 * cache-backed source over the shared cache. It then caches the URLs one at a time, from first to
 * last. A failure on one video is printed, and the worker still reports success.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.stories

import com.google.android.exoplayer2.upstream.DataSpec
import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import tech.renlerex.shopx.KoinzApplication

class VideoPreLoadingService(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private val cache = KoinzApplication.cache

    private var videos: MutableList<String>? = null
    private lateinit var mContext: Context

    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private lateinit var dataSourceFactory: DefaultDataSourceFactory
    private lateinit var cacheDataSourceFactory: CacheDataSource

    override fun doWork(): Result {
        mContext = applicationContext
        httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        dataSourceFactory = DefaultDataSourceFactory(mContext, httpDataSourceFactory)
        if (cache != null) {
            // Reads go to the HTTP upstream, and the bytes are written into the shared cache.
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .createDataSource()
        }

        // A missing key yields null. The array is copied into a mutable list because cacheVideos
        // uses up the list by removing entries.
        videos = inputData.getStringArray(VIDEOS)?.toMutableList()

        if (!videos.isNullOrEmpty()) {
            cacheVideos(videos)
        }

        // Returns success whether or not any video was cached, because cacheVideo catches its own
        // errors.
        return Result.success()
    }

    /**
     * cache() blocks until the data for the spec has been written, and it runs on the worker's
     * background thread. Any Throwable is printed and swallowed, so the next URL is still tried.
     */
    private fun cacheVideo(dataSpec: DataSpec, listener: CacheWriter.ProgressListener) {
        try {
            //dataSpec specifies which data should be downloaded.
            val cacheWriter = CacheWriter(cacheDataSourceFactory, dataSpec, null, listener)
            cacheWriter.cache()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the head of the list, caches it, and then recurses on the rest. For example, [a, b]
     * caches a, then b, and stops once the list is empty. A null or blank head ends the recursion,
     * so any entries after it are not cached.
     */
    private fun cacheVideos(list: MutableList<String>?) {

        var path: String? = null

        if (!list.isNullOrEmpty()) {
            path = list[0]
            list.removeAt(0)
        }

        if (!path.isNullOrBlank()) {

            val videoUri = Uri.parse(path)
            val dataSpec = DataSpec(videoUri)

            // Progress updates are ignored
            cacheVideo(dataSpec) { _, _, _ -> }
            cacheVideos(list)
        }
    }

    companion object {

        private const val VIDEOS = "videoList"


        /**
         * Stores the array under VIDEOS, the same key that doWork reads, and builds a request that
         * runs this worker once.
         */
        fun createWorkRequest(videosList: Array<String>): OneTimeWorkRequest {
            val data = Data.Builder().putStringArray(VIDEOS, videosList).build()
            return OneTimeWorkRequest.Builder(VideoPreLoadingService::class.java).setInputData(data).build()
        }

    }
}

package tech.renlerex.shopx.features.entryPoints.view.components.stories

import a9.l_2
import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import b9.e_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.h_2
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import tech.renlerex.shopx.KoinzApplication

/**
 * Caches each URL passed in under VIDEOS, one at a time and in order.
 */
class VideoPreLoadingService(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private val cache = KoinzApplication.cache

    private var videos: MutableList<String>? = null
    private lateinit var mContext: Context

    private lateinit var httpDataSourceFactory: h_2
    private lateinit var dataSourceFactory: DefaultDataSourceFactory
    private lateinit var cacheDataSourceFactory: CacheDataSource

    override fun doWork(): Result {
        mContext = applicationContext
        httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        dataSourceFactory = DefaultDataSourceFactory(mContext, httpDataSourceFactory)
        // With no cache, this stays uninitialised. Reading it in cacheVideo then throws, and the
        // catch there only prints the error.
        if (cache != null) {
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .f(httpDataSourceFactory)
                .createDataSource()
        }

        videos = inputData.getStringArray(VIDEOS)?.toMutableList()

        // A missing or empty array does no work but still reports success.
        if (!videos.isNullOrEmpty()) {
            cacheVideos(videos)
        }

        // Success is returned even if downloads failed, because cacheVideo swallows every
        // Throwable.
        return Result.success()
    }

    private fun cacheVideo(dataSpec: l_2, listener: e_2.a_2) {
        try {
            //dataSpec specifies which data should be downloaded.
            val cacheWriter = e_2(cacheDataSourceFactory, dataSpec, null, listener)
            cacheWriter.a()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Consumes the list from the front and recurses once per URL. A null or blank entry stops the
     * run, and later entries are skipped.
     */
    private fun cacheVideos(list: MutableList<String>?) {

        var path: String? = null

        if (!list.isNullOrEmpty()) {
            path = list[0]
            list.removeAt(0)
        }

        if (!path.isNullOrBlank()) {

            val videoUri = Uri.parse(path)
            val dataSpec = l_2(videoUri)

            // Progress updates are ignored
            cacheVideo(dataSpec) { _, _, _ -> }
            cacheVideos(list)
        }
    }

    companion object {

        private const val VIDEOS = "videoList"


        /**
         * WorkManager's Data has a size limit, and build() throws if a long URL list exceeds it.
         */
        fun createWorkRequest(videosList: Array<String>): r1.l_2 {
            val data = Data.Builder().putStringArray(VIDEOS, videosList).build()
            return r1.l_2.a_2(VideoPreLoadingService::class.java).j(data).a()
        }

    }
}

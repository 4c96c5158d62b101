// Stand-in for androidx.paging:paging-runtime, which the registry does not serve:
// a LiveData of PagedList: loads the first page from a new DataSource off the main thread, and
// starts again with a new DataSource whenever the current one is invalidated.
package androidx.paging

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

class LivePagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config,
) {
    constructor(dataSourceFactory: DataSource.Factory<Key, Value>, pageSize: Int) :
        this(dataSourceFactory, PagedList.Config.Builder().setPageSize(pageSize).build())

    private var initialLoadKey: Key? = null
    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null

    @SuppressLint("RestrictedApi")
    private var fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()

    fun setInitialLoadKey(key: Key?) = apply { initialLoadKey = key }

    fun setBoundaryCallback(callback: PagedList.BoundaryCallback<Value>?) = apply { boundaryCallback = callback }

    fun setFetchExecutor(executor: Executor) = apply { fetchExecutor = executor }

    fun build(): LiveData<PagedList<Value>> = PagedListLiveData(
        dataSourceFactory, config, initialLoadKey, boundaryCallback, fetchExecutor
    )

    private class PagedListLiveData<Key : Any, Value : Any>(
        private val factory: DataSource.Factory<Key, Value>,
        private val config: PagedList.Config,
        private val initialKey: Key?,
        private val boundaryCallback: PagedList.BoundaryCallback<Value>?,
        private val fetchExecutor: Executor,
    ) : LiveData<PagedList<Value>>() {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val notifyExecutor = Executor { mainHandler.post(it) }
        private var started = false
        private var dataSource: DataSource<Key, Value>? = null
        private val invalidated = DataSource.InvalidatedCallback { load() }

        override fun onActive() {
            super.onActive()
            if (!started) {
                started = true
                load()
            }
        }

        private fun load() {
            fetchExecutor.execute {
                dataSource?.removeInvalidatedCallback(invalidated)
                val source = factory.create()
                dataSource = source
                source.addInvalidatedCallback(invalidated)
                // After an invalidation, paging-runtime starts the new list from the old list's
                // last key, but this stub always starts again from the key given to
                // setInitialLoadKey.
                @Suppress("DEPRECATION")
                val list = PagedList.Builder(source, config)
                    .setNotifyExecutor(notifyExecutor)
                    .setFetchExecutor(fetchExecutor)
                    .setBoundaryCallback(boundaryCallback)
                    .setInitialKey(initialKey)
                    .build()
                postValue(list)
            }
        }
    }
}

package app.data

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import tech.renlerex.shopx.base.data.NoContentException

/**
 * Paging source keyed by page number, starting at page 0.
 */
abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {

  companion object {
    /**
     * pageSize: 1ページあたりの要素個数
     * initialLoadSize: 初期ロードのサイズ
     * prefetchDistance: ページ境界からの距離が [prefetchDistance] 以下になると次のページが読み込まれる
     */
    fun createConfig(
      pageSize: Int = 8,
      initialLoadSize: Int = 8,
      prefetchDistance: Int = 2
    ): PagingConfig = PagingConfig(
      pageSize = pageSize,
      prefetchDistance = prefetchDistance,
      initialLoadSize = initialLoadSize
    )
  }

  override fun getRefreshKey(state: PagingState<Int, T>): Int? {
    // Null when there is no anchor or no page near it.
    return state.anchorPosition?.let {
      state.closestPageToPosition(it)?.run {
        // Example: a nearest page with prevKey 3 gives 4; with no prevKey, nextKey 3 gives 2.
        prevKey?.plus(1)
          ?: nextKey?.minus(1)
      }
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
    // A null key means the first load, starting at page 0.
    val currentLoadingPageKey = params.key ?: 0
    try {
      val loadSize = params.loadSize
      // A short or null result ends paging: 5 items for loadSize 8 sets nextKey to null.
      val orderList = loadPage(currentLoadingPageKey, loadSize)

      // If the data is the last page, specify null for nextPageNumber
      val nextPageNumber = if (orderList?.size != loadSize) null else currentLoadingPageKey + 1
      // prevKey is always null, so pages are only ever appended forward.
      return LoadResult.Page(
        data = orderList ?: listOf(),
        prevKey = null,
        nextKey = nextPageNumber
      )
    } catch (e: Exception) {
      // NoContentException ends paging with an empty page; any other exception surfaces as a load
      // error.
      return if (e is NoContentException) emptyPage() else LoadResult.Error(e)
    }
  }

  private fun emptyPage(): LoadResult.Page<Int, T> {
    return LoadResult.Page(listOf(), prevKey = null, nextKey = null)
  }

  /**
   * Loads the page at [currentLoadingPageKey]; null is treated as an empty page.
   */
  abstract suspend fun loadPage(currentLoadingPageKey: Int, loadSize: Int): List<T>?
}

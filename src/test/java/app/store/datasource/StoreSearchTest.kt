/*
 * Wires the store repository by hand from a Retrofit client aimed at the test server and the app's
 * Room database. It runs one refresh of the paging source for two words, then saves a recent
 * search and reads it back through the use cases over the same database.
 */
package app.store.datasource

import androidx.paging.PagingSource
import app.customer.api.CustomerApi
import app.customer.api.OrderingApi
import app.data.Resource
import app.dto.StoreSearchDto
import app.usecase2.GetRecentSearchesUseCase
import app.usecase2.SaveRecentSearchUseCase
import app.util2.ContextHolder
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recentsearch.RecentSearchLocalDataSourceImpl
import recentsearch.RecentSearchRepoImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.models.RecentSearch

@RunWith(RobolectricTestRunner::class)
class StoreSearchTest : ServerTest() {
    @Test
    fun searchListsTheServersStoresAndKeepsTheRecentSearch() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Gson turns the server's JSON into the DTOs that the CustomerApi and OrderingApi
        // interfaces return.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The same database instance serves both the store repository here and the recent search
        // repository further down.
        val db = AppDatabase.getInstance(app)
        val storeRepo = StoreRepoImpl(
            StoreLocalDataSourceImpl(db.getReviewDao()),
            StoreRemoteDataSourceRetrofitImpl(retrofit.create(CustomerApi::class.java), retrofit.create(OrderingApi::class.java)),
            ContextHolder(app), LocationChecker(), EventFlow()
        )

        // The search goes to the server page by page, as the explore search list loads it.
        val found = StoresSearchPagingDataSource("bean", "eg", storeRepo)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, StoreSearchDto>
        // Refresh with a null key and a load size of 10 asks for the first page. The cast fails if
        // the source returns an error result instead of a page.
        assertEquals(listOf("Bean House"), found.data.map { it.enName })
        // A store of another country is not found from here.
        val elsewhere = StoresSearchPagingDataSource("palm", "eg", storeRepo)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, StoreSearchDto>
        // The same call with the country code "eg" returns no page data for "palm".
        assertTrue(elsewhere.data.isEmpty())

        // The word searched is kept in the local database and read back.
        val recentRepo = RecentSearchRepoImpl(RecentSearchLocalDataSourceImpl(db), LocationChecker(), EventFlow())
        // first suspends until the save flow emits Success, so the read that follows runs after
        // the word is stored.
        SaveRecentSearchUseCase(recentRepo).saveRecentSearch(RecentSearch(word = "bean", wordPreserveCase = "Bean"))
            .first { it is Resource.Success }
        val kept = GetRecentSearchesUseCase(recentRepo).getRecentSearches().first { it is Resource.Success } as Resource.Success
        // The word is stored lowercase while wordPreserveCase keeps "Bean" as typed, and the list
        // read back holds that one entry.
        assertEquals(listOf("Bean"), kept.data.map { it.wordPreserveCase })
    }
}

/*
 * Fetches countries, the governments of one country, and stores filtered by country and city from
 * the remote API, and exposes each result as a LiveData of Resource. Each public method builds a
 * fresh API client with the saved token, posts a loading state, enqueues the call and returns the
 * LiveData at once. A nested callback class later posts success or error into that same LiveData.
 * Only the store path sorts its results, through the repository reference handed to
 * StoresCallback.
 */
package app.delivery2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.dto.CityResponse
import app.dto.CountriesResponse
import app.dto.StoreListResponse
import app.governments.Government
import app.countries.Country
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shop.filter.FilterStoresRequest
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.models.Store

class LocationRepository {

    fun getAllCountries(): LiveData<Resource<List<Country>>> {

        // A new LiveData is made per call, so each caller observes only its own request and
        // nothing is cached between calls.
        val data = MutableLiveData<Resource<List<Country>>>()

        // App version name and version code
        val call = ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-core.example/")
            .createApi()
            .getCountriesList()

        // postValue hands the value to the main thread, so the callbacks may also post from a
        // background thread; loading is posted before the call is queued.
        data.postValue(Resource.loading())
        // enqueue runs the request asynchronously, so this method returns before any result
        // arrives.
        call.enqueue(CountriesCallback(data))

        return data
    }

    /**
     * The nullable ISO code is passed to the API unchanged.
     */
    fun getCitiesForCountry(countryISOCode: String?): LiveData<Resource<List<Government>>> {

        val data = MutableLiveData<Resource<List<Government>>>()

        val call = ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-core.example/")
            .createApi()
            .getGovernmentsByIsoCode(countryISOCode)

        data.postValue(Resource.loading())
        call.enqueue(CitiesCallback(data))

        return data
    }

    fun getStoresGeographically(countryCode: String?, cityCode: String?): LiveData<Resource<List<Store>>> {

        val data = MutableLiveData<Resource<List<Store>>>()

        val call = ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-core.example/")
            .createApi()
            .getStores(2, FilterStoresRequest(countryCode, cityCode))

        data.postValue(Resource.loading())
        // The repository itself is passed so the callback can reach the private sortStores.
        call.enqueue(StoresCallback(data, this))

        return data
    }

    // Sorts the list in place by ascending store status
    private fun sortStores(list: MutableList<Store>) {
        // The difference is negative when store1 has the lower status, e.g. statuses 1 and 3 give
        // -2, so store1 comes first; the sort is stable, so stores with equal status keep the
        // server's order.
        list.sortWith(Comparator { store1: Store, store2: Store ->
            store1.status - store2.status
        })
    }

    class CountriesCallback(private val data: MutableLiveData<Resource<List<Country>>>) : Callback<CountriesResponse> {
        override fun onFailure(call: Call<CountriesResponse>, t: Throwable) {
            Log.d(TAG, "getAllCountries onFailure")
            data.postValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(call: Call<CountriesResponse>, response: Response<CountriesResponse>) {
            Log.d(TAG, "getAllCountries onResponse")
            // Only exactly 200 counts as success; any other code, including other 2xx codes, is
            // posted as an HttpErrorResult with the code and error body.
            if (response.code() == 200) {
                data.postValue(Resource.success(response.body()!!.countries))
            } else {
                data.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
            }
        }
    }

    class CitiesCallback(private val data: MutableLiveData<Resource<List<Government>>>) : Callback<CityResponse> {
        override fun onFailure(call: Call<CityResponse>, t: Throwable) {
            Log.d(TAG, "getAllCitiesForCountry onFailure")
            data.postValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(call: Call<CityResponse>, response: Response<CityResponse>) {
            Log.d(TAG, "getAllCitiesForCountry onResponse")
            if (response.code() == 200) {
                data.postValue(Resource.success(response.body()!!.cities))
            } else {
                data.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
            }
        }
    }

    /**
     * Holds the repository only to call sortStores before posting.
     */
    class StoresCallback(
        private val data: MutableLiveData<Resource<List<Store>>>,
        private val repository: LocationRepository
    ) : Callback<StoreListResponse> {

        override fun onFailure(call: Call<StoreListResponse>, t: Throwable) {
            Log.d(TAG, "getStoresGeographically onFailure")
            data.postValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(call: Call<StoreListResponse>, response: Response<StoreListResponse>) {
            Log.d(TAG, "getStoresGeographically onResponse")
            // Success needs code 200 plus a non-null body and a non-null stores list; a 200 with a
            // missing body or list falls to the error branch as an HttpErrorResult carrying code
            // 200.
            if (response.code() == 200 &&
                response.body() != null && response.body()!!.stores != null
            ) {

                // Sorting happens in place, so the list posted on the next line is the same,
                // already ordered object.
                response.body()?.stores?.let { repository.sortStores(it) }

                data.postValue(Resource.success(response.body()!!.stores))

            } else {
                data.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
            }
        }
    }

    companion object {

        /**
         * Tag used by the nested callbacks' debug logs; simpleName is nullable.
         */
        private val TAG = LocationRepository::class.simpleName
    }

}

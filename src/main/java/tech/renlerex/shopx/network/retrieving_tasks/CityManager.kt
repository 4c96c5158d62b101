/*
 * Loads a country's cities from the server and keeps the country and city lists in one lazily
 * created instance, reporting everything through the default EventBus instead of return values.
 * getAllCities sends the country's ISO code, posts an IN_PROGRESS CitiesResult and enqueues the
 * call. Its callback either hands the body to getAllCitiesSuccess or posts FAILED. A parsed reply
 * rebuilds the city list with an "all cities" entry at index 0, ahead of the server's cities.
 * setSelectedCity reads from whatever list is current, so it needs a prior load or setCities that
 * leaves the index in range.
 */
package tech.renlerex.shopx.network.retrieving_tasks

import android.util.Log
import android.widget.Toast
import app.api.ApiBuilder
import app.countries.Country
import app.dto.CityResponse
import app.governments.Government
import app.analytics.LoadingDialog
import analytics.LogBundleBuilder as RequestLogger
import app.util2.getToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import java.io.IOException

class CityManager private constructor() {

    /**
     * Filled only by setCountries; resetCountries rebuilds it with a single entry made from the
     * all_countries string resources.
     */
    private val allCountries = ArrayList<Country>()
    private val allCities = ArrayList<Government>()
    /**
     * Holds the in-flight request; each getAllCities call overwrites it.
     */
    private var citiesWebServiceCall: Call<ResponseBody>? = null

    companion object {

        const val CANCELED_STATUS = "CANCELED"
        const val FAILED_STATUS = "FAILED"
        const val IN_PROGRESS_STATUS = "IN_PROGRESS"
        const val SUCCESS_STATUS = "SUCCESS"

        /**
         * Matches the "all cities" entry that resetCities puts first, so the default selection is
         * that entry.
         */
        const val DEFAULT_SELECTED_CITY_INDEX = 0
        const val DEFAULT_SELECTED_COUNTRY_INDEX = 1
        private val TAG = CityManager::class.java.name

        private var instance: CityManager? = null
        fun getInstance(): CityManager {
            // Locks on the AnnouncementSync class object rather than on CityManager's own class,
            // so creation is serialized with any other code using that lock; the first call
            // creates the instance and later calls return it.
            synchronized(AnnouncementSync::class.java) {
                if (instance == null) instance =
                    CityManager()
                return instance!!
            }
        }
    }

    private fun getAllCitiesSuccess(response: Response<ResponseBody>, selectedCountryIndex: Int) {
        // Is an empty string when the body is null or reading it fails.
        val res = getResponseString(response)
        Log.v(TAG, "onResponse response str $res")

        try {
            // For an empty string Gson returns null, so the dereference below throws into the
            // catch, which clears the list and leads to FAILED.
            val response2 = Gson().fromJson<CityResponse>(res, CityListTypeToken().type)
            // Runs only after parsing, so a server city at position k ends up at index k+1.
            resetCities()
            response2.cities?.let { allCities.addAll(it) }
        } catch (ex: Exception) {
            Log.d(TAG, ex.message!!)
            allCities.clear()
        }
        // After a parse that throws nothing the placeholder is always present, so the size is at
        // least 1: a reply with null cities gives [placeholder] and still posts SUCCESS.
        if (allCities.size > 0) {
            selectedCity = DEFAULT_SELECTED_CITY_INDEX
            EventBus.getDefault()
                .post(CitiesResult(
                    SUCCESS_STATUS,
                    allCities,
                    selectedCity,
                    selectedCountryIndex
                ))
        } else {
            // Sends the shared, now empty list object rather than null.
            EventBus.getDefault().post(CitiesResult(FAILED_STATUS, allCities, null, null))
        }
    }

    private fun getCityParams(ISOCode: String?): JsonObject {
        val params = JsonObject()
        // A null ISO code is sent as JSON null.
        params.addProperty("ISO_code", ISOCode)
        return params
    }

    private fun getResponseString(response: Response<ResponseBody>): String {
        var res = ""
        try {
            res = response.body()!!.string()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return res
    }

    private fun handleError(t: Throwable?) {
        // Only IOExceptions show the no-connection toast; any other failure produces just the
        // FAILED event.
        if (t is IOException) {
            printErrorNetwork()
        }
    }

    private fun printErrorNetwork() {
        Toast.makeText(KoinzApplication.appContext, R.string.error_no_internet_connection, Toast.LENGTH_LONG)
            .show()
    }

    private fun resetCities() {
        allCities.clear()
        allCities.add(
            Government(
                null,
                KoinzApplication.appContext.getString(R.string.all_cities_en),
                null,
                null,
                KoinzApplication.appContext.getString(R.string.all_cities_ar),
                null,
                null,
                null
            )
        )
    }

    private fun resetCountries() {
        allCountries.clear()
        val allCountriesEn = KoinzApplication.appContext.getString(R.string.all_countries_en)
        val allCountriesAr = KoinzApplication.appContext.getString(R.string.all_countries_ar)
        allCountries.add(
            Country(
                null,
                allCountriesAr,
                null,
                allCountriesEn,
                null,
                null
            )
        )
    }

    fun getAllCities(country: Country, selectedCountryIndex: Int) {
        Log.v(TAG, "getAllCities ")
        val params = getCityParams(country.getISOCode())
        citiesWebServiceCall =
            ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders)
                .createApi()
                .getGovernmentsForBody(params)
        // Posted before enqueueing, so subscribers see loading before either callback runs.
        EventBus.getDefault().post(CitiesResult(IN_PROGRESS_STATUS, null, null, null))
        citiesWebServiceCall ?.enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                LoadingDialog.dismissLoading()
                Log.v(TAG, "getAllCities onFailure " + throwable.message)
                // FAILED is posted even for a canceled call; cancellation only skips the toast.
                EventBus.getDefault().post(CitiesResult(FAILED_STATUS, null, null, null))
                if (call.isCanceled) return
                handleError(throwable)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The loading dialog is dismissed on every response, whether it succeeded or not.
                LoadingDialog.dismissLoading()
                Log.v(TAG, "getAllCities response code " + response.code())
                if (response.isSuccessful) {
                    getAllCitiesSuccess(response, selectedCountryIndex)
                } else {
                    EventBus.getDefault().post(CitiesResult(FAILED_STATUS, null, null, null))
                    printErrorNetwork()
                }
            }
        })
    }

    /**
     * A null argument leaves the list empty.
     */
    fun setCities(cities: ArrayList<Government>?) {
        allCities.clear()
        cities?.let {
            allCities.addAll(cities)
        }
    }

    fun setCountries(countries: ArrayList<Country>?) {
        allCountries.clear()
        countries?.let {
            allCountries.addAll(countries)
        }
    }

    fun setSelectedCity(selectedCityIndex: Int) {
        this.selectedCity = selectedCityIndex
        // The index is not checked: an out-of-range value throws after selectedCity has already
        // been updated, and no event is posted.
        val city = allCities.get(selectedCityIndex)
        EventBus.getDefault()
            .post(CitySelection(city, selectedCityIndex))
    }

    /**
     * Stays -1 until a successful load or a setSelectedCity call.
     */
    private var selectedCity = -1

    /**
     * A subclass gives Gson the full CityResponse type at runtime.
     */
    private class CityListTypeToken :
        TypeToken<CityResponse>()

    /**
     * The event posted for every city load; cities and both indices are null for IN_PROGRESS and
     * for failures raised in the callback.
     */
    class CitiesResult(
        var status: String,
        var cities: ArrayList<Government>?,
        var selectedCityIndex: Int?,
        var selectedCountryIndex: Int?
    )


    class CitySelection(
        var city: Government,
        var selectedCityIndex: Int
    )

    class CountriesResult(
        var status: String,
        var countries: ArrayList<Country>?,
        var selectedCountryIndex: Int?
    )

}

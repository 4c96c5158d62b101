/*
 * Shows a sliding panel with a country list and a city list so the user can pick a city, and
 * reports the choice to a serializable callback taken from the arguments. The starting lists and
 * indices arrive through newInstance's bundle and are also passed to the CityManager singleton.
 * Tapping a country asks CityManager for that country's cities. The result comes back as an
 * EventBus event on the main thread, which replaces the city list and refreshes both adapters.
 * Tapping a city reports the country index, the city index and a copy of the cities, records the
 * city in CityManager, then slides the panel out and goes back.
 */
package app.location.picker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.analytics.AppUtils
import app.analytics.LoadingDialog
import app.binding.FragmentCountryCityFilterDialogBinding
import app.countries.Country
import app.governments.Government
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.network.retrieving_tasks.CityManager
import java.io.Serializable

class StoreFilterFragment : Fragment(), CountryAdapter.CountryClickListener, CityAdapter.CityClickListener {

    companion object {
        private val TAG = StoreFilterFragment::class.simpleName


        /**
         * Both indices are unboxed with !!, so a null index throws; the lists and callback may be
         * null here, but later code dereferences them with !!.
         */
        fun newInstance(
            countriesList: ArrayList<Country>?,
            citiesList: ArrayList<Government>?,
            filterStoresCallback: FilterStoresCallback?,
            selectedCountryIndex: Int?,
            selectedCityIndex: Int?
        ): StoreFilterFragment {
            val filterStoreFragment = StoreFilterFragment()
            val args = Bundle()
            args.putParcelableArrayList("countries_list", countriesList)
            args.putParcelableArrayList("cities_list", citiesList)
            // The callback is stored in the bundle as Serializable, so whatever implements it must
            // be serializable if the bundle gets saved.
            args.putSerializable("filter_stores_callback", filterStoresCallback)
            args.putInt("selected_country", selectedCountryIndex!!)
            args.putInt("selected_city", selectedCityIndex!!)
            filterStoreFragment.arguments = args
            return filterStoreFragment
        }

    }

    private lateinit var binding: FragmentCountryCityFilterDialogBinding
    private var countriesList: ArrayList<Country>? = null
    private var cities: ArrayList<Government>? = null
    private var filterCallback: FilterStoresCallback? = null
    private var retrievingTasks: CityManager? = null

    private var countryAdapter: CountryAdapter? = null
    private var cityAdapter: CityAdapter? = null

    private var selectedCityIndex: Int? = null
    private var selectedCountryIndex: Int? = null

    //region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment unregisters only in onDestroy, so the handlers below stay subscribed for
        // the fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this)
        // This must be set before onCreateView, because readArguments uses it with !!.
        retrievingTasks = CityManager.getInstance()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCountryCityFilterDialogBinding.inflate(inflater, container, false)

        // The arguments are read before onViewCreated, so setupAdapters finds the lists already
        // filled.
        readArguments(arguments)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupAdapters()
    }

    override fun onResume() {
        super.onResume()

        binding.llContentContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
//endregion

    //region callbacks implementation
    override fun onCountryClicked(index: Int) {
        LoadingDialog.showLoading(requireContext())
        // The fetched cities come back through the CitiesResult handler; the country index is
        // stored at once, before that result arrives.
        retrievingTasks!!.getAllCities(
            countriesList!![index],
            index
        )
        selectedCountryIndex = index
    }

    override fun onCityClicked(index: Int) {
        filterCallback!!.onFiltersApplied(
            selectedCountryIndex ?: 0,
            index,
            cities!!.clone() as ArrayList<Government>
        )
        retrievingTasks!!.setSelectedCity(index)
        hideWithAnimation()

    }
    //endregion

    //region subscribe methods
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(citiesLoudedEvent: CityManager.CitiesResult) {
        val status = citiesLoudedEvent.status
        Log.d(TAG, " event listen status :: $status")

        // On success the city selection resets to -1, and the country index is taken from the
        // event rather than from the last click.
        if (status == "SUCCESS") {
            val cities = citiesLoudedEvent.cities
            AppUtils.sortCities(cities)
            this.cities = cities
            this.selectedCityIndex = -1
            this.selectedCountryIndex = citiesLoudedEvent.selectedCountryIndex
            updateAdapters()
        }
        // IN_PROGRESS empties the current list in place and refreshes it, so the city list is
        // blank while loading; any other status is only logged.
        if (status == "IN_PROGRESS") {
            cities!!.clear()
            updateAdapters()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(countriesLoudedEvent: CityManager.CountriesResult) {
        val status = countriesLoudedEvent.status
        Log.d(TAG, " event listen status :: $status")

        if (status == "SUCCESS") {
            countriesList = countriesLoudedEvent.countries
            selectedCountryIndex = countriesLoudedEvent.selectedCountryIndex
            updateAdapters()
        }
        // The same in-place clear applies to countries, and it throws if no country list was ever
        // set.
        if (status == "IN_PROGRESS") {
            countriesList!!.clear()
            updateAdapters()
        }
    }
    //endregion

    //region update/close functions
    private fun hideWithAnimation() {
        val slideDown =
            AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The fragment leaves through the activity's back action once the slide-out ends,
                // not at the moment of the tap.
                requireActivity().onBackPressed()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        binding.llContentContainer.startAnimation(slideDown)
    }

    private fun setupAdapters() {
        // Tapping the area around the content also closes the panel.
        binding.containerLayout.setOnClickListener { hideWithAnimation() }
        // The adapters are created once and reused afterwards; if no index was read, the country
        // list starts at 1 and the city list at 0.
        if (countryAdapter == null) countryAdapter =
            CountryAdapter(
                countriesList!!,
                this,
                selectedCountryIndex ?: 1
            )
        binding.countryRecycler.adapter = countryAdapter

        if (cityAdapter == null) cityAdapter = CityAdapter(
            cities!!,
            this,
            selectedCityIndex ?: 0

        )
        binding.cityRecycler.adapter = cityAdapter
    }

    private fun readArguments(args: Bundle?) {
        if (args != null) {
            countriesList = args.getParcelableArrayList("countries_list")
            cities = args.getParcelableArrayList("cities_list")
            filterCallback = args.getSerializable("filter_stores_callback") as FilterStoresCallback?
            selectedCountryIndex = args.getInt("selected_country")
            selectedCityIndex = args.getInt("selected_city")
            // The same list objects are handed to CityManager, so both hold references to them.
            retrievingTasks!!.setCountries(countriesList)
            retrievingTasks!!.setCities(cities)
        }
    }

    private fun updateAdapters() {
        // The adapters are built here if an event arrives before onViewCreated, which relies on
        // binding already being inflated.
        if (countryAdapter == null || cityAdapter == null) setupAdapters()
        countryAdapter!!.updateCountries(countriesList!!, selectedCountryIndex!!)
        // Throws if the cities or either index is null.
        cityAdapter!!.updateCities(cities!!, selectedCityIndex!!)
    }
    //endregion

    //region Filter Callback
    interface FilterStoresCallback : Serializable {
        fun onFiltersApplied(countryIndex: Int, cityIndex: Int, cities: ArrayList<Government>)
    }
    //endregion
}

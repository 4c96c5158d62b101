/*
 * Lets the user pick a delivery sub-district by drilling from cities to districts to
 * sub-districts, or by a location lookup, then returns the choice to the caller. onCreate reads
 * the intent extras, builds the list adapter, wires the view model, starts the first load and only
 * then installs the listeners. After that, the view model's level LiveData decides which list is
 * drawn. Its result LiveData report load errors or the resolved sub-district. Location lookups go
 * through LocationRetriever, and its callbacks, the permission result and the activity result each
 * dismiss or re-show the shared loading dialog.
 */
package tech.renlerex.shopx.ui.activities

import app.ui.adapter.PlaceAdapter
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DeliveryCallback
import app.binding.ChooseDeliveryZoneBinding
import app.errors.ErrorDispatcher
import error.handling.HttpErrorHandler
import error.handling.NetworkErrorHandler
import app.analytics.KeyboardUtils
import app.analytics.LoadingDialog
import app.analytics.LocationRetriever
import app.analytics.ShimmerRefresher
import app.delivery2.DeliveryZonePrefs
import data.resource.Resource
import app.result.HttpErrorResult
import app.result.ResultBase
import app.result.ThrowableResult
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLeafEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryNamedEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.LocalizedEntity
import app.tracking.PaymentMappings
import app.util2.CommonUtils
import app.ordering3.DeliveryLocationViewModel

/**
 * Acts as the DeliveryCallback for the view model and the RetrieverCallback for location lookups,
 * so both paths end in the same return logic.
 */
class ChooseDeliveryZoneActivity : AppCompatActivity(), DeliveryCallback, LocationRetriever.RetrieverCallback {
    private lateinit var binding: ChooseDeliveryZoneBinding
    private lateinit var viewModel: DeliveryLocationViewModel
    private var adapter: PlaceAdapter? = null
    private var locationRetriever: LocationRetriever? = null
    private var store: Store? = null
    private var source: String? = null
    private var deliveryAddress: DeliveryAddress? = null
    /**
     * Set only by readIntentExtras and read once by loadLevel. The default of 1 falls into
     * loadLevel's else branch, so the screen starts on cities.
     */
    private var selectedLevel: Int = 0
    /**
     * Filters the adapter on every edit, but swaps the icon, the cancel label and the input's end
     * margin only when the text moves between empty and non-empty. The close icon's visibility
     * records which state is current.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (adapter != null) {
                adapter!!.filter(charSequence.toString())
            }
            if (charSequence.isEmpty()) {
                // Checking the close icon first keeps the layout params from being reassigned on
                // every keystroke while the field stays empty.
                if (binding.clSearchBar.closeIcon.visibility == View.VISIBLE) {
                    binding.apply {
                        clSearchBar.searchIcon.setImageResource(R.drawable.ic_black_search)
                        clSearchBar.closeIcon.visibility = View.GONE
                        tvCancelSearch.visibility = View.GONE
                        (clSearchBar.searchInput.layoutParams as ConstraintLayout.LayoutParams).also {
                            // With the cancel label hidden, the input gets the wider 14sdp end
                            // margin. The non-empty branch narrows it to 7sdp.
                            it.marginEnd = resources.getDimension(R.dimen._14sdp).toInt()
                            clSearchBar.searchInput.layoutParams = it
                        }
                    }
                }
            } else {
                if (binding.clSearchBar.closeIcon.visibility == View.GONE) {
                    binding.apply {
                        clSearchBar.searchIcon.setImageResource(R.drawable.ic_search_gray)
                        clSearchBar.closeIcon.visibility = View.VISIBLE
                        tvCancelSearch.visibility = View.VISIBLE
                        (clSearchBar.searchInput.layoutParams as ConstraintLayout.LayoutParams).also {
                            it.marginEnd = resources.getDimension(R.dimen._7sdp).toInt()
                            clSearchBar.searchInput.layoutParams = it
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}

    }

    /**
     * The order matters. Extras must be read before setupViewModel uses source, store and
     * deliveryAddress. The adapter must exist before the observers can call adapter!!. loadLevel
     * creates the locationRetriever that the listeners dereference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseDeliveryZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupPlacesList()
        setupViewModel()
        loadLevel(selectedLevel)
        showGpsFailureIfNeeded()
        setupListeners()
        trackOpenSource()
    }

    /**
     * A selection reported through DeliveryCallback goes through the same support check and
     * routing as a tapped sub-district row.
     */
    override fun onDeliverySelected(deliverySubDistrict: DeliverySubDistrict) {
        handleSubDistrictSelected(deliverySubDistrict)
    }

    override fun onLocationPermissionDenied() {
        LoadingDialog.dismissLoading()
        // The request code 110 ties this request to the branch in onRequestPermissionsResult that
        // retries the lookup.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 110
        )
    }

    override fun onSettingsMismatch() {
        LoadingDialog.dismissLoading()
    }

    override fun onLocationUnknownError() {
        LoadingDialog.dismissLoading()
        Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
    }

    /**
     * A null sub-district means the lookup found no zone. A non-null one is returned as is,
     * without the store support check or searchSubDistricts.
     */
    override fun onSubDistrictLoaded(deliverySubDistrict: DeliverySubDistrict?) {
        LoadingDialog.dismissLoading()
        if (deliverySubDistrict == null) {
            Toast.makeText(this, R.string.failed_getting_delivery_zone_by_gps, Toast.LENGTH_LONG).show()
            return
        }
        returnSubDistrict(deliverySubDistrict)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the location request is repeated with the loader shown again. On cancel
        // only the loader is closed. Other result codes are ignored.
        if (requestCode == 111) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    LoadingDialog.showLoading(this)
                    locationRetriever!!.requestLocation(this)
                }
                Activity.RESULT_CANCELED -> LoadingDialog.dismissLoading()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == 110) {
            // A single denied entry is enough to stop. The early return also skips the super call.
            if ((grantResults.contains(PackageManager.PERMISSION_DENIED))) {
                LoadingDialog.dismissLoading()
                return
            }
            LoadingDialog.showLoading(this)
            locationRetriever!!.requestLocation(this)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setupListeners() {
        // This steps the view model up a level instead of finishing. The screen closes only when
        // the level becomes -1.
        binding.ivBackIcon.setOnClickListener { viewModel.updateLevel() }
        binding.clSearchBar.closeIcon.setOnClickListener {
            // Clearing the text fires searchWatcher while the close icon is still visible, so the
            // icon, the cancel label and the margin are restored before the icon is hidden here.
            binding.clSearchBar.searchInput.setText("")
            binding.clSearchBar.closeIcon.visibility = View.GONE
        }
        binding.tvCancelSearch.setOnClickListener {
            binding.clSearchBar.searchInput.setText("")
            KeyboardUtils.hide(this)
            CommonUtils.refocusEditText(binding.clSearchBar.searchInput)
        }
        binding.rvPlaces
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    KeyboardUtils.hide(this@ChooseDeliveryZoneActivity)
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        binding.clSearchBar.searchInput.addTextChangedListener(searchWatcher)
        // Reloads the current level. The refresh spinner is stopped in resetSearchState when the
        // next level change arrives.
        binding.srlPlaces.setOnRefreshListener { viewModel.loadCurrentLevel() }
        binding.clGetDeliveryZoneByGps.setOnClickListener {
            LoadingDialog.showLoading(this)
            // Shows the loader first. Each retriever callback and the permission and activity
            // results are responsible for dismissing it.
            locationRetriever!!.requestLocation(this)
        }
    }

    private fun readIntentExtras() {
        intent?.let {
            store = it.getParcelableExtra("store")
            source = it.getStringExtra("choose_delivery_zone_open_source")
            deliveryAddress = it.getParcelableExtra("delivery_address")
            // selected_level is read only when a delivery address is present, since only then can
            // the view model be prefilled with a city and district. Otherwise the level is 1.
            selectedLevel = if (deliveryAddress != null) it.getIntExtra("selected_level", 1) else 1
        }
    }

    private fun handleSubDistrictSelected(deliverySubDistrict: DeliverySubDistrict) {
        // Comparing with false lets a null support flag through as if delivery were supported.
        if (deliverySubDistrict.isDeliverySupportedForStore == false) {
            LoadingDialog.dismissLoading()
            Toast.makeText(
                this, "${store?.name} ${getString(R.string.doesnt_deliver_to_this_area)}", Toast.LENGTH_LONG
            ).show()
            return
        }
        // When opened from addresses, the city and district are filled from the current selection,
        // falling back to the existing address, and the zone is returned at once. Otherwise the id
        // is sent to searchSubDistricts, and the answer arrives in onSubDistrictResource.
        if ("opened_from_addresses" == source) {
            deliverySubDistrict.city = viewModel.selectedCity ?: deliveryAddress?.deliverySubDistrict?.city
            deliverySubDistrict.district = viewModel.selectedDistrict ?: deliveryAddress?.deliverySubDistrict?.district
            returnSubDistrict(deliverySubDistrict)
        } else {
            LoadingDialog.showLoading(this)
            viewModel.searchSubDistricts(deliverySubDistrict.id)
        }
    }

    private fun returnSubDistrict(deliverySubDistrict: DeliverySubDistrict?) {
        val returnedIntent = Intent()
        returnedIntent.putExtra("delivery_sub_district", deliverySubDistrict)
        // The caller receives result code 105 with the zone under "delivery_sub_district". The
        // extra may be null if the resolved data was null.
        setResult(105, returnedIntent)
        finish()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[DeliveryLocationViewModel::class.java]
        if ("opened_from_addresses" == source) {
            // Opened from addresses, the activity does not register itself as the view model's
            // selection listener. In every other mode it does.
            viewModel.selectionListener = null
        } else {
            viewModel.selectionListener = this
        }
        viewModel.searchQuery = store?.id
        // Prefilling the city and district lets loadLevel start directly at districts (2) or
        // sub-districts (3), and gives onLevelChanged the non-null selection it dereferences.
        if (deliveryAddress != null) {
            viewModel.selectedCity = deliveryAddress?.deliverySubDistrict?.city
            viewModel.selectedDistrict = deliveryAddress?.deliverySubDistrict?.district
        }
        viewModel.level.observe(this) { onLevelChanged(it) }
        viewModel.subDistrictResult.observe(this) { onSubDistrictResource(it) }
        viewModel.cityResult.observe(this) { onCityResult(it) }
        viewModel.districtResult.observe(this) { onDistrictResult(it) }
        viewModel.subDistrictListResult.observe(this) { onSubDistrictListResult(it) }
    }

    /**
     * Only errors are handled here. Successful list loads reach the screen through the level
     * LiveData. On failure, sub-district lists fall back to level 2, districts to 1 and cities to
     * 0.
     */
    private fun onSubDistrictListResult(result: Resource<*>) {
        if (result.isError) {
            handleResourceError(result.error, 2)
        }
    }

    private fun onDistrictResult(result: Resource<*>) {
        if (result.isError) {
            handleResourceError(result.error, 1)
        }
    }

    private fun onCityResult(result: Resource<*>) {
        if (result.isError) {
            handleResourceError(result.error, 0)
        }
    }

    /**
     * The loader is dismissed for any outcome. On success the zone is saved to preferences and
     * tracked before the screen finishes with it. Errors use the default dispatcher without
     * changing the level.
     */
    private fun onSubDistrictResource(result: Resource<DeliverySubDistrict>) {
        LoadingDialog.dismissLoading()
        if (result.isSuccess) {
            DeliveryZonePrefs.saveSelectedZone(this, result.data)
            trackSelectedAddress(result.data)
            returnSubDistrict(result.data)
        } else {
            if (result.isError) {
                ErrorDispatcher.Builder().build().handleError(this, result.error)
            }
        }
    }

    // Levels: 0 cities, 1 districts, 2 sub-districts, -1 closes the screen
    private fun onLevelChanged(level: Int?) {
        // Every level change clears the search, stops the refresh spinner, scrolls to the top and
        // hides the keyboard, so a filter never carries over to the next list.
        resetSearchState()
        when (level) {
            0 -> showCities(viewModel.cities)
            // The selected city or district must already be set on the view model, by a row tap or
            // by the address prefill, or this throws.
            1 -> showDistricts(viewModel.districts, viewModel.selectedCity!!)
            2 -> showSubDistricts(viewModel.subDistricts, viewModel.selectedDistrict!!)
            -1 -> finish()
        }
    }

    /**
     * Both HTTP and throwable errors run their default handling and then write errorLevel into the
     * level LiveData. For example, a failed district load writes 1, and onLevelChanged then
     * redraws districts from viewModel.districts. Other result types use the builder's default
     * handling.
     */
    private fun handleResourceError(it: ResultBase, errorLevel: Int) {
        ErrorDispatcher.Builder().setApiErrorHandler(object : HttpErrorHandler() {
            override fun handleError(activity: Activity, errorResult: HttpErrorResult) {
                super.handleError(activity, errorResult)
                viewModel.level.value = errorLevel
            }
        }).setThrowableErrorHandler(object : NetworkErrorHandler() {
            override fun handleError(activity: Activity, throwableResult: ThrowableResult) {
                super.handleError(activity, throwableResult)
                viewModel.level.value = errorLevel
            }
        }).build().handleError(this, it)
    }

    private fun showCities(cities: List<LocalizedEntity>?) {
        // A null list shows a toast and leaves the previous title, hint and rows in place.
        if (cities == null) {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show()
            return
        }
        binding.tvTitle.text = getString(R.string.location)
        binding.clSearchBar.searchInput.hint = getString(R.string.search_in_locations)
        adapter!!.setPlaces(cities)
    }

    private fun showDistricts(districts: List<LocalizedEntity>?, city: DeliveryNamedEntity) {
        if (districts == null) {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show()
            return
        }
        // The title is picked from the English or Arabic name and is reused in the hint, giving
        // "search in <title>".
        val title = CommonUtils.selectLocalizedText(city.enName, city.arName)
        binding.tvTitle.text = title
        binding.clSearchBar.searchInput.hint = "${getString(R.string.search_string)} ${getString(R.string.`in`)} $title"
        adapter!!.setPlaces(districts)
    }

    private fun showSubDistricts(subDistricts: List<LocalizedEntity>?, district: DeliveryLeafEntity) {
        if (subDistricts == null) {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show()
            return
        }
        val title = CommonUtils.selectLocalizedText(district.enName, district.arName)
        binding.tvTitle.text = title
        binding.clSearchBar.searchInput.hint = "${getString(R.string.search_string)} ${getString(R.string.`in`)} $title"
        adapter!!.setPlaces(subDistricts)
    }

    // 2 loads districts, 3 loads sub-districts, anything else loads cities
    private fun loadLevel(level: Int) {
        LoadingDialog.showLoading(this)
        when (level) {
            2 -> viewModel.loadDistricts()
            3 -> viewModel.loadSubDistricts()
            else -> viewModel.loadCities()
        }
        // The retriever is created after the first load starts. The GPS button and the permission
        // and activity results use it with !!.
        locationRetriever = LocationRetriever(this)
    }

    private fun setupPlacesList() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The row's runtime type picks the step. Named entities are cities and load districts.
        // Leaf entities are districts and load sub-districts. Sub-districts finish the selection.
        adapter = PlaceAdapter { deliveryEntity, _ ->
            when (deliveryEntity) {
                is DeliveryNamedEntity -> {
                    LoadingDialog.showLoading(this)
                    viewModel.selectedCity = deliveryEntity
                    viewModel.loadDistricts()
                }
                is DeliveryLeafEntity -> {
                    LoadingDialog.showLoading(this)
                    viewModel.selectedDistrict = deliveryEntity
                    viewModel.loadSubDistricts()
                }
                is DeliverySubDistrict -> {
                    handleSubDistrictSelected(deliveryEntity)
                }
            }
        }
        binding.rvPlaces.layoutManager = linearLayoutManager
        binding.rvPlaces.adapter = adapter
        binding.clSearchBar.searchInput.hint = getString(R.string.search_in_locations)
    }

    private fun showGpsFailureIfNeeded() {
        // The toast is shown only when the caller opened this screen with the "gps_failed" source.
        if ("gps_failed" == source) {
            Toast.makeText(this, R.string.failed_getting_delivery_zone_by_gps, Toast.LENGTH_LONG).show()
        }
    }

    private fun resetSearchState() {
        ShimmerRefresher.stopRefreshing(binding.srlPlaces)
        // Scrolls to the top so the new list opens at its first row.
        binding.rvPlaces.scrollToPosition(0)
        binding.clSearchBar.searchInput.setText("")
        CommonUtils.refocusEditText(binding.clSearchBar.searchInput)
        KeyboardUtils.hide(this)
    }

    override fun onBackPressed() {
        // System back follows the same path as the back icon and moves up one level.
        viewModel.updateLevel()
    }

    private fun trackSelectedAddress(deliverySubDistrict: DeliverySubDistrict?) {
        // Missing city, district or names pass into the analytics event as nulls.
        val cityEnName = deliverySubDistrict?.city?.enName
        val districtEnName = deliverySubDistrict?.district?.enName
        val subDistrictEnName = deliverySubDistrict?.enName
        Analytics.getInstance().trackEvent(AnalyticsEvents.selectedManualZoneEvent(cityEnName, districtEnName, subDistrictEnName))
    }

    override fun onPause() {
        super.onPause()
        binding.clSearchBar.searchInput.removeTextChangedListener(searchWatcher)
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps the watcher registered exactly once, even though onCreate
        // already attached it before the first onResume.
        binding.clSearchBar.searchInput.removeTextChangedListener(searchWatcher)
        binding.clSearchBar.searchInput.addTextChangedListener(searchWatcher)
    }

    private fun trackOpenSource() {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.viewedManualZoneSheetEvent(PaymentMappings.triggerMap[source]))
    }

    companion object IntentFactory {
        fun create(context: Context, store: Store?, sourceOfOpen: String): Intent {
            val intent = Intent(context, ChooseDeliveryZoneActivity::class.java)
            // The store is added only when present. The open source is always set, and the
            // activity compares it with "opened_from_addresses" and "gps_failed".
            store?.let { intent.putExtra("store", it) }
            intent.putExtra("choose_delivery_zone_open_source", sourceOfOpen)
            return intent
        }
    }
}

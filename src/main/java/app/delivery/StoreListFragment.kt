/*
 * Shows stores for the customer explore screen in a two-column grid, filtered by a country and
 * city chosen in a picker. An activity-scoped CustomerExploreViewModel drives the flow. Country
 * results set the country index and trigger store and city loads, city results restore the city
 * choice, and store results switch between shimmer, list and empty views. The chosen indexes are
 * written into the fragment's arguments under "country" and "city", so a recreated view restores
 * them. Follow changes come from the adapter, the activity callback and EventBus; each updates the
 * row, saves the store and posts a StoreFollowEvent tagged "explore".
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.StorePickupNavigator
import app.binding.FragmentCustomerExploreBinding
import app.callbacks.CartListener
import app.callbacks.FollowListener
import app.delivery2.LocationRepository
import app.delivery2.StoreFollowRepository
import app.errors.ErrorDispatcher
import app.countries.Country
import app.governments.Government
import app.location.picker.StoreFilterFragment
import app.ordering3.CustomerExploreViewModel
import app.push.StoreFollowEvent
import app.ui.adapter.StoreAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import data.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames

class StoreListFragment : Fragment(), StoreFilterFragment.FilterStoresCallback, FollowListener {

    companion object Factory {
        fun newInstance() = StoreListFragment().apply { arguments = Bundle() }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so getBinding only works while the view
     * exists.
     */
    private var binding: FragmentCustomerExploreBinding? = null
    private var adapter: StoreAdapter? = null

    /**
     * Scoped to the activity, so loaded countries, cities and stores outlive this fragment's view
     * and are reused when it is recreated.
     */
    private val viewModel: CustomerExploreViewModel by activityViewModels(
        factoryProducer = { createViewModelFactory() }
    )

    /**
     * Removing the old observers on the view owner first keeps a repeated call from attaching a
     * second observer to those streams.
     */
    private fun observeViewModel() = viewModel?.run {
        countryLiveData.removeObservers(viewLifecycleOwner)
        cityLiveData.removeObservers(viewLifecycleOwner)
        storeLiveData.removeObservers(viewLifecycleOwner)
        storeDetail.removeObservers(viewLifecycleOwner)
        detailLiveData.removeObservers(viewLifecycleOwner)
        countryLiveData.observe(viewLifecycleOwner) { onCountriesLoaded(this@StoreListFragment, it) }
        cityLiveData.observe(viewLifecycleOwner) { onCitiesLoaded(this@StoreListFragment, it) }
        selectedIndexLiveData.observe(viewLifecycleOwner) { updateFilterVisibility(this@StoreListFragment, it) }
        storeLiveData.observe(viewLifecycleOwner) { onStoresChanged(this@StoreListFragment, it) }
    }

    /**
     * A fresh instance has an empty Bundle, so the country index defaults to 1 and the saved city
     * to 0; the "all countries" entry is passed alongside the loaded list.
     */
    private fun onCountriesLoaded(fragment: StoreListFragment, it: Resource<List<Country>>) {
        if (it.isSuccess) {
            with(fragment) {
                viewModel?.updateSelectedIndex(requireArguments().getInt("country", 1))
                val savedCityIndex = requireArguments().getInt("city", 0)
                viewModel?.apply {
                    selectCountry(
                        it.data as List<Country>, Country(
                            englishName = getString(R.string.all_countries_en),
                            arabicName = getString(R.string.all_countries_ar)
                        )
                    )
                }
                // Stores load only when none are cached yet, so returning to this view reuses the
                // view model's list instead of refetching.
                if (viewModel?.stores == null) {
                    viewModel?.apply {
                        loadStores(selectedIndexValue!!, selectedIndex!!)
                    }
                }
                // Cities reload when none are cached, or when a nonzero city was saved and
                // selectedIndexValue is not 1. For example, a saved city of 2 with
                // selectedIndexValue 3 refetches even with cached cities, using the ISOCode of the
                // country at selectedIndexValue.
                if (viewModel?.cities == null || viewModel?.cities!!.isEmpty() || (savedCityIndex != 0 && viewModel?.selectedIndexValue != 1))
                    viewModel?.loadCities(viewModel?.countries!![viewModel?.selectedIndexValue!!].ISOCode)
            }
        }
    }

    private fun onCitiesLoaded(fragment: StoreListFragment, it: Resource<List<Government>>) {
        if (it.isSuccess) {
            with(fragment) {
                // The saved city index is applied before selectCity, so the restored choice is in
                // place when the list is set.
                viewModel?.selectedIndex = requireArguments().getInt("city", 0)
                viewModel?.apply {
                    selectCity(
                        it.data as List<Government>, Government(
                            englishName = getString(R.string.all_cities_en),
                            arabicName = getString(R.string.all_cities_ar)
                        )
                    )
                }
            }
        }
    }

    /**
     * The dot is hidden only when both indexes are zero. For example, (0, 0) hides it, (0, 2)
     * shows it, and a null value shows it.
     */
    private fun updateFilterVisibility(fragment: StoreListFragment, it: Int?) {
        fragment.getBinding().layoutSearchAndFilter.filterDot.visibility =
            if (it == 0 && fragment.viewModel?.selectedIndex == 0) View.GONE else View.VISIBLE
    }

    private fun onStoresChanged(fragment: StoreListFragment, it: Resource<List<Store>>) {
        when {
            it.isLoading -> {
                fragment.getBinding().noDataForFilterLayout.visibility = View.GONE
                fragment.getBinding().layoutShimmer.visibility = View.VISIBLE
                fragment.getBinding().recyclerView.visibility = View.GONE
            }
            it.isSuccess -> {
                fragment.getBinding().layoutShimmer.visibility = View.GONE
                fragment.getBinding().recyclerView.visibility = View.VISIBLE
                // The empty-state check below reads the adapter's list after this update, so it
                // reflects the new data.
                fragment.adapter!!.updateStores(it.data)
                // The click handler is attached only after a successful load, so clSearch does
                // nothing before the first store list arrives.
                fragment.setupRetryListener()
                if (fragment.adapter!!.currentStores.isEmpty())
                    fragment.getBinding().noDataForFilterLayout.visibility = View.VISIBLE
                else
                    fragment.getBinding().noDataForFilterLayout.visibility = View.GONE
            }
            it.isError -> {
                fragment.getBinding().layoutShimmer.visibility = View.GONE
                // On error the list stays visible with whatever it last showed, and the dispatcher
                // reports the failure against the activity.
                fragment.getBinding().recyclerView.visibility = View.VISIBLE
                ErrorDispatcher.Builder().build().handleError(fragment.activity, it.error)
            }

        }
    }

    /**
     * The fragment is registered from onStart until onDestroy. Events this fragment posts carry
     * source "explore" and are skipped; any other source reloads stores with the current country
     * and city indexes.
     */
    @Subscribe
    fun onEventFired(storeFollowEvent: StoreFollowEvent) {
        if (storeFollowEvent.source != "explore")
            viewModel?.loadStores(
                viewModel!!.selectedIndexValue!!,
                viewModel!!.selectedIndex!!
            )
    }

    /**
     * Called from the activity callback; the response position indexes currentStores directly, so
     * it must match the adapter's current list.
     */
    private fun applyFollowResult(followStoreResponse: FollowStoreResponse) {
        adapter?.let {
            val store = it.currentStores[followStoreResponse.position]

            store.followersCount = followStoreResponse.followersCount
            store.isFollowed = followStoreResponse.isFollowed

            // Passing the store as payload lets the adapter rebind only the changed row.
            it.notifyItemChanged(followStoreResponse.position, store)

            viewModel?.saveStore(requireContext(), store)

            EventBus.getDefault()
                .post(StoreFollowEvent().apply { source = "explore" })
        }
    }

    private fun onRetryClicked(fragment: StoreListFragment, v: View) {
        // Navigation happens only once stores have been loaded.
        if (fragment.viewModel != null && fragment.viewModel!!.stores != null)
            fragment.navigateToParent()
    }

    /**
     * Handles one follow request's reply. On success it updates the row's counts, persists the
     * store, refreshes the row and broadcasts the change. On error it shows a short toast.
     */
    private fun onFollowResult(
        position: Int,
        fragment: StoreListFragment,
        it: Resource<FollowStoreResponse>
    ) {
        // The observer passes the response's own position, so each reply updates its own row.
        if (it.isSuccess && position == it.data.position) {
            fragment.adapter?.currentStores!![position].followersCount =
                it.data.followersCount
            fragment.adapter?.currentStores!![position].isFollowed =
                it.data.isFollowed
            val store = fragment.adapter?.currentStores!![position]
            fragment.viewModel?.saveStore(fragment.requireContext(), store)
            fragment.adapter?.notifyItemChanged(position, store)
            EventBus.getDefault()
                .post(StoreFollowEvent().apply { source = "explore" })
        } else if (it.isError) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.resources.getString(R.string.error_follow), Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * The binding is stored first because every later helper goes through getBinding. LiveData
     * delivers values only once the view lifecycle is started, so the adapter exists before the
     * observers set up here receive values.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCustomerExploreBinding.inflate(inflater).apply {
        binding = this
        logFirebaseScreenView()
        trackScreenOpen()
        observeViewModel()
        setupRecyclerView()
        registerFollowCallback()

    }.root

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        getBinding().recyclerView.layoutManager = layoutManager
        // Starts with an empty list; the store observer fills it.
        adapter = StoreAdapter(arrayListOf(), createStoreClickListener(), this)
        getBinding().recyclerView.adapter = adapter
        getBinding().layoutSearchAndFilter.clFilter.setOnClickListener { onPickerClicked(this@StoreListFragment, it) }
    }

    private fun onPickerClicked(fragment: StoreListFragment, it: View) {
        // The cities list is cloned, so edits inside the picker reach the view model only through
        // onFiltersApplied.
        fragment.showPickerFragment(StoreFilterFragment.newInstance(fragment.viewModel?.countries,
            fragment.viewModel?.cities?.clone() as ArrayList<Government>,
            fragment, fragment.viewModel?.selectedIndexValue, fragment.viewModel?.selectedIndex))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding releases the RecyclerView's hold on
        // it.
        getBinding().recyclerView.adapter = null
        binding = null
    }

    /**
     * Acts only when this fragment is hosted inside CustomerExploreFragment; otherwise it does
     * nothing.
     */
    private fun navigateToParent() {
        val parent = parentFragment
        if (parent is CustomerExploreFragment) {
            parent.showAlternateFragment()
        }
    }

    private fun logFirebaseScreenView() {
        activity?.let {
            val analyticsItem = Bundle()
            analyticsItem.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.customerNearbyTabScreen)
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsItem)
        }
    }

    /**
     * Reports the English name of the country at selectedIndexValue, so it must run after that
     * index is updated.
     */
    private fun setAnalyticsCity() = Analytics.getInstance()
        .trackEvent(AnalyticsEvents.exploreLocationEvent(viewModel?.countries!![viewModel?.selectedIndexValue!!].englishName))

    private fun showPickerFragment(fragment: StoreFilterFragment) {
        requireActivity().supportFragmentManager.beginTransaction().run {
            // The picker is added over the container rather than replacing it, and the back-stack
            // entry lets Back close it.
            add(R.id.fl_countryCityPicker_container, fragment)

            addToBackStack(null)
            commit()
        }

    }

    private fun trackScreenOpen() = Analytics.getInstance().trackEvent(
        AnalyticsEvents.visitedExploreTabEvent(null)
    )

    /**
     * When adding is true, this requests the follow state and observes the result; otherwise it
     * opens the store at that position through the activity.
     */
    override fun onFollowChanged(storeId: String, adding: Boolean, position: Int) {
        if (adding) {
            viewModel?.loadFollowState(
                storeId, adding, position
            )
            // LiveData replays its current value to a new observer. Remembering that value and
            // comparing by identity skips the reply from an earlier request.
            val previous = viewModel?.followResource?.value
            // Observers are tied to the fragment's lifecycle, and the old one is removed first, so
            // only one reply handler is active at a time.
            viewModel?.followResource?.removeObservers(this)
            viewModel?.followResource?.observe(this) {
                // The row comes from the response's own position, falling back to the clicked
                // position when data is null.
                if (it !== previous) onFollowResult(it.data?.position ?: position, this, it)
            }
        } else {
            (activity as CustomerMainActivity).openExploreStoreFragment(
                adapter?.currentStores?.get(position)?.id,
                adapter?.currentStores?.get(position)?.enName, adapter?.currentStores?.get(position)?.arName
                , position
            )
        }
    }

    /**
     * Applies the country and city chosen in the picker and reloads the stores.
     */
    override fun onFiltersApplied(selectedIndex: Int, citySelectedIndex: Int, cities: ArrayList<Government>) {
        // Cities and the city index are set before the country index and the reload, so the reload
        // uses the new pair.
        viewModel?.setCities(cities)
        viewModel?.selectedIndex = citySelectedIndex
        viewModel?.updateSelectedIndex(selectedIndex)
        viewModel?.reloadStores()
        setAnalyticsCity()
        // Saving both indexes in the arguments lets onCountriesLoaded and onCitiesLoaded restore
        // them after the view is recreated.
        if (arguments != null) {
            requireArguments().putInt("city", citySelectedIndex)
            requireArguments().putInt("country", selectedIndex)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment starts, and EventBus throws if the same subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun registerFollowCallback() {
        (activity as CustomerMainActivity).setSelectedBundle(object : CartListener {
            override fun onQuantityChanged(totalCount: Int) {
                adapter?.notifyItemChanged(totalCount)
            }

            override fun onStoreFollowChanged(followStoreResponse: FollowStoreResponse) {
                applyFollowResult(followStoreResponse)
            }
        })
    }

    private fun setupRetryListener() {
        // The click handler is bound to the search area and is reset on each successful load.
        getBinding().layoutSearchAndFilter.clSearch.setOnClickListener { onRetryClicked(this, it) }
    }

    // Opens the clicked store's page
    private fun createStoreClickListener(): (Store) -> Unit = { store ->
        StoreMainActivity.newIntent(requireContext()).apply {
            // The navigator receives the store id, the activity and the StoreMainActivity intent
            // built just above.
            StorePickupNavigator(store.id, requireActivity(), this).start()
        }
    }

    private fun createViewModelFactory(): CustomerExploreViewModel.Factory {
        return CustomerExploreViewModel.Factory(
            exploreRepository = LocationRepository(),
            followOnBoardRepository = StoreFollowRepository()
        )
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentCustomerExploreBinding = binding!!
}

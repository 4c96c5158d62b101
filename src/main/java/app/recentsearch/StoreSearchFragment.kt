/*
 * Runs a store search screen that filters a passed-in store list as the user types and keeps a
 * short list of recent search terms in shared preferences. onActivityCreated reads the arguments,
 * sorts the stores and wires the views; after that the text watcher drives everything, switching
 * between the recent-searches view for blank input and filtered results otherwise. Recent terms
 * are read from one "|"-joined preference string into recentSearchList, which backs
 * RecentSearchAdapter and is rewritten on save or removal. Tapping a result saves the term, logs
 * an analytics event and opens either the delivery or the pickup flow, depending on the stored
 * ordering type.
 */
package app.recentsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.analytics.AppUtils
import app.analytics.KeyboardUtils
import app.analytics.StorePickupNavigator
import app.analytics.gone
import app.analytics.visible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.FragmentSearchStoresBinding
import app.callbacks.ItemClickListener
import app.prefs.RecentSearchesStore
import app.util2.getString2
import app.util2.putString2
import org.koin.android.ext.android.inject
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.SelectableItem as StoreCategory
import tech.renlerex.shopx.data.models.StoreBranch as StoreSearchItem
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class StoreSearchFragment : Fragment(), ItemClickListener<StoreSearchItem>,
    RecentSearchAdapter.RecentSearchClickListener {

    /**
     * Set from the arguments, then replaced by the sorted copy in onActivityCreated before any
     * adapter is built.
     */
    lateinit var storeSearchItems: ArrayList<StoreSearchItem>
    private lateinit var storeSearchAdapter: StoreSearchAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter
    private var storeTags: ArrayList<StoreTag>? = null
    lateinit var storeCategories: ArrayList<StoreCategory>
    lateinit var orderingType: String
    private var deliverySubDistrict: DeliverySubDistrict? = null
    /**
     * Filled by loadRecentSearches, which must run before setupAdapters and before any save or
     * removal touches it.
     */
    private lateinit var recentSearchList: MutableList<String>
    private val recentSearchesStore: RecentSearchesStore by inject()

    private var binding: FragmentSearchStoresBinding? = null


    @SuppressLint("NotifyDataSetChanged")
    private fun saveRecentSearch() {
        // The app's recent-searches store keeps the newest three, a repeated term moved to the
        // front, in the same "|"-joined preference that loadRecentSearches reads.
        recentSearchesStore.addRecentSearch(binding!!.etSearch.text.toString())
        // recentSearchList is the list passed to RecentSearchAdapter at setup, so it is refilled
        // in place rather than reassigned.
        recentSearchList.clear()
        recentSearchList.addAll(recentSearchesStore.getRecentSearches())
        recentSearchAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSearchResults(searchTerm: String) {
        binding!!.rvStores.visible()
        binding!!.searchForGroup.gone()
        binding!!.recentSearchGroup.gone()

        // A true result shows the "searching for" label. A false result shows the empty state when
        // no items remain, or the results groups otherwise.
        val isSearchActive = storeSearchAdapter.filter(searchTerm)
        if (isSearchActive) {
            binding!!.tvSearchFor.text = "${getString(R.string.searching_for)} “$searchTerm”"
            showSearchingLabel()
        } else {
            if (storeSearchAdapter.itemCount < 1) {
                // Only reveals noResultsGroup; the other groups keep whatever visibility they
                // already had.
                showEmptyState()
            } else {
                showStoreResults()
            }
        }
    }


    private fun showSearchingLabel() {
        binding!!.tvSearchFor.visible()
        binding!!.noSearchResultsGroup.gone()
        binding!!.noResultsGroup.gone()
    }

    private fun showEmptyState() {
        binding!!.noResultsGroup.visible()
    }

    private fun showStoreResults() {
        binding!!.tvSearchFor.gone()
        binding!!.noSearchResultsGroup.visible()
        binding!!.noResultsGroup.gone()
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(activity, binding!!.etSearch)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity, binding!!.etSearch)
    }

    private fun trackSearch() {
        // The second event argument is whether the "searching for" label is showing, so it must be
        // read after updateSearchResults has run for the current text.
        val hasResults = binding!!.tvSearchFor.visibility == View.VISIBLE
        val event = AnalyticsEvents.searchOrderingStoresEvent(binding!!.etSearch.text.toString(), hasResults)
        Analytics.getInstance().trackEvent(event)
    }

    /**
     * Hides every results view, then shows either the recent list or the search prompt, depending
     * on whether any recent terms exist.
     */
    private fun updateRecentSearchVisibility() {
        binding!!.noSearchResultsGroup.gone()
        binding!!.noResultsGroup.gone()
        binding!!.searchForGroup.gone()
        binding!!.rvStores.gone()
        binding!!.tvSearchFor.gone()

        if (!recentSearchList.isEmpty()) {
            binding!!.recentSearchGroup.visible()
        } else {
            binding!!.searchForGroup.visible()
        }
    }

    private fun focusSearchInput() {
        binding!!.etSearch.requestFocus()
    }

    private fun readArguments() {
        // Defaults to "delivery" when the preference is unset; onItemClick branches on this value.
        orderingType = getString2(requireContext(), "shared", "order_choice", "delivery")!!
        val arguments = arguments
        if (arguments != null) {
            storeSearchItems =
                arguments.getParcelableArrayList<StoreSearchItem>("storeSearchItems") as ArrayList<StoreSearchItem>
            // newInstance always stores these lists, using empty ones in place of null, so the
            // casts find a list when the fragment is built that way.
            storeTags = arguments.getParcelableArrayList<StoreTag>("storeTags") as ArrayList<StoreTag>
            storeCategories =
                arguments.getParcelableArrayList<StoreCategory>("storeCategories") as ArrayList<StoreCategory>
            // Setting delivery sub district if available and ordering for delivery
            if (arguments.containsKey("delivery_sub_district") && orderingType == "delivery") {
                // newInstance always adds this key, even for a null sub-district, so this can
                // still assign null.
                deliverySubDistrict = arguments.getParcelable("delivery_sub_district")
            }
        }
    }

    private fun loadRecentSearches() {
        recentSearchList = ArrayList()
        val fetchedRecentSearch =
            getString2(requireContext(), "shared", "recentSearches", "")

        if (fetchedRecentSearch != null && !fetchedRecentSearch.isBlank()) {
            // For example, "shoes|bags" becomes ["shoes", "bags"]. A blank string leaves the list
            // empty rather than holding one empty term.
            recentSearchList.addAll(fetchedRecentSearch.split("|"))
        }

        updateRecentSearchVisibility()
    }


    private fun setupBackButton() {
        binding!!.tvCancel.setOnClickListener {
            // Called with no view, unlike hideKeyboard, which passes the search field.
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
    }

    private fun setupAdapters() {
        storeSearchAdapter = StoreSearchAdapter(
            storeSearchItems,
            storeTags,
            storeCategories,
            orderingType,
            requireContext()
        )
        storeSearchAdapter.setOnItemClickListener(this)
        binding!!.rvStores.adapter = storeSearchAdapter

        // Needs recentSearchList, so loadRecentSearches must run first in initViews.
        recentSearchAdapter = RecentSearchAdapter(recentSearchList)
        recentSearchAdapter.setOnRecentSearchClickListener(this)
        binding!!.rvRecentSearch.adapter = recentSearchAdapter
    }

    private fun initViews() {
        focusSearchInput()
        showKeyboard()
        loadRecentSearches()
        setupAdapters()
        setupListeners()
    }

    private fun setupListeners() {
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Check if search is blank
                if (s?.isBlank()!!) {
                    updateRecentSearchVisibility()
                    binding!!.ivRemove.gone()
                } else {
                    updateSearchResults(s.toString())
                    binding!!.ivRemove.visible()
                }
            }
        })

        // Listen to if the search button of keyboard is pressed
        binding!!.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank queries are neither saved nor tracked.
                if (!binding!!.etSearch.text.toString().isBlank()) {
                    saveRecentSearch()
                    trackSearch()
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }

        binding!!.ivRemove.setOnClickListener {
            binding!!.etSearch.text.clear()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRecentSearchSelected(recentSearch: String) {
        // The chosen term is dropped and the rest is written back. For example, ["a","b","c"]
        // minus "b" stores "a|c". An empty list stores "", which loadRecentSearches reads as no
        // entries.
        recentSearchList.remove(recentSearch)
        val recentSearchesString = recentSearchList.joinToString(separator = "|")
        putString2(requireContext(), "shared", "recentSearches", recentSearchesString)
        recentSearchAdapter.notifyDataSetChanged()
        if (recentSearchList.isEmpty()) {
            binding!!.recentSearchGroup.gone()
            binding!!.searchForGroup.visible()
        }
    }

    override fun onRecentSearchDeleted(recentSearch: String) {
        // setText fires the text watcher, so the results are filtered before trackSearch reads the
        // label visibility.
        binding!!.etSearch.setText(recentSearch)
        // Moves the cursor to the end of the inserted term.
        binding!!.etSearch.setSelection(binding!!.etSearch.text.toString().length)
        trackSearch()
        hideKeyboard()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment instance, with its fields, is kept across configuration changes while the
        // view is rebuilt each time.
        retainInstance = true
        readArguments()
        // Sorting must follow readArguments and come before initViews, because setupAdapters hands
        // this list to the store adapter.
        storeSearchItems = AppUtils.instance.sortStoresByOpenStatus(storeSearchItems)
        initViews()
        setupBackButton()
        // Runs after setupListeners, so restoring the text also fires the watcher and re-filters
        // the results.
        restoreSearchText(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = FragmentSearchStoresBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detach adapters from the recycler views
        binding!!.rvRecentSearch.adapter = null
        binding!!.rvStores.adapter = null

        super.onDestroyView()

        binding = null
    }

    private fun restoreSearchText(savedInstanceState: Bundle?) {
        // On a first launch there is no saved state, and the field stays empty.
        if (savedInstanceState != null) {
            binding!!.etSearch.setText(savedInstanceState.getString("searchTextState"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding is null between onDestroyView and the next onCreateView, so the text is
        // saved only while a view exists.
        if (binding != null) {
            outState.putSerializable("searchTextState", binding!!.etSearch.text.toString())
        }
    }

    // Click listener of search item
    override fun onItemClick(item: StoreSearchItem, position: Int) {
        saveRecentSearch()
        trackSearch()
        if (orderingType == "delivery") {
            val startIntent = StoreMainActivity.FACTORY.createDeliveryIntent(requireContext(), "ordering_tab", deliverySubDistrict)
            // The delivery flow gets an intent built with the sub-district read from the
            // arguments, which may be null.
            StorePickupNavigator(item.store?.id, requireActivity(), startIntent).start()
        } else if (orderingType == "pickup" && context != null && item.store?.id != null && item.store?.enName != null) {
            startActivity(
                PickupBranchesActivity.newIntent(
                    requireContext(),
                    item.store!!.id,
                    item.store!!.enName,
                    "ordering_tab"
                )
            )
        }
    }

    companion object {

        /**
         * Builds the argument bundle that readArguments expects, turning null tag or category
         * lists into empty ones.
         */
        fun newInstance(
            storeSearchItems: List<StoreSearchItem>,
            storeTags: List<StoreTag>?,
            deliverySubDistrict: DeliverySubDistrict?,
            storeCategories: List<StoreCategory>?
        ): StoreSearchFragment {
            val args = Bundle().apply {
                putParcelableArrayList("storeSearchItems", ArrayList(storeSearchItems))
                putParcelableArrayList("storeTags", ArrayList(storeTags ?: emptyList<StoreTag>()))
                putParcelableArrayList("storeCategories",
                    ArrayList(storeCategories ?: emptyList<StoreCategory>())
                )
                putParcelable("delivery_sub_district", deliverySubDistrict)
            }
            return StoreSearchFragment().apply { arguments = args }
        }
    }



}

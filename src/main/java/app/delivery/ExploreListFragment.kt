/*
 * Search screen over the stores held by an activity-scoped CustomerExploreViewModel: the stores go
 * into a two-column StoreAdapter, typed text filters it, and tapping a store opens its pickup
 * branches. Follow taps reach onFollowChanged, which asks the view model and applies a successful
 * result to the store. Follow results pushed through the CartListener registered on
 * CustomerMainActivity update the shown row directly. Both paths save the store and post a
 * StoreFollowEvent. The binding exists only from onCreateView to onDestroyView, and the search
 * text is carried across recreation in the saved state and filtered again.
 */
package app.delivery

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.KeyboardUtils
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.FragmentSearchExploreBinding
import app.callbacks.CartListener
import app.callbacks.FollowListener
import app.delivery2.LocationRepository
import app.delivery2.StoreFollowRepository
import app.ordering3.CustomerExploreViewModel
import app.push.StoreFollowEvent
import app.ui.adapter.StoreAdapter
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

class ExploreListFragment : Fragment(), FollowListener {
    /**
     * Set only between onCreateView and onDestroyView; getBinding throws through !! outside that
     * window.
     */
    private var binding: FragmentSearchExploreBinding? = null
    private fun getBinding() = binding!!
    /**
     * Owned by the activity, so the stores and follow results outlive this fragment's view; the
     * factory is used only when the activity has no instance yet.
     */
    private val viewModel: CustomerExploreViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { createViewModelFactory() }
    )
    /**
     * Null until setupAdapter finds stores; every use goes through a safe call, so without stores,
     * filtering and follow updates do nothing.
     */
    private var adapter: StoreAdapter? = null

    companion object Factory {
        fun create() = ExploreListFragment()
    }

    private fun createViewModelFactory(): CustomerExploreViewModel.Factory {
        return CustomerExploreViewModel.Factory(
            LocationRepository(),
            StoreFollowRepository()
        )
    }

    /**
     * filterStores passes the search text itself as the message, so the no-results area shows the
     * query.
     */
    private fun showMessage(message: String) {
        setGone(this.getBinding().rvStores)
        setVisible(this.getBinding().noResultsGroup)
        this.getBinding().tvNoResultsText.text = message
    }

    private fun showResultsList() {
        setGone(this.getBinding().noResultsGroup)
        setVisible(this.getBinding().rvStores)
    }

    private fun focusSearchInput() {
        val etSearch = this.getBinding().etSearch
        etSearch.requestFocus()
        KeyboardUtils.showKeyboard(this.activity, this.getBinding().etSearch)
    }

    @SuppressLint("SetTextI18n")
    private fun filterStores(searchText: String) {
        setVisible(this.getBinding().rvStores)
        // filter reports whether any store matched; a null adapter yields null rather than true,
        // so the message path is taken. The grid made visible above is hidden again in that case.
        if (adapter?.filter(searchText) == true) {
            showResultsList()
        } else {
            showMessage(searchText)
        }
    }

    /**
     * The response position indexes currentStores, the rows shown under the current filter, unlike
     * onFollowChanged, which works with the full list. The store is changed in place and redrawn
     * with itself as payload.
     */
    private fun updateFollowStatus(followStoreResponse: FollowStoreResponse) {
        adapter?.let {
            val store = it.currentStores[followStoreResponse.position]
            store.followersCount = followStoreResponse.followersCount
            store.isFollowed = followStoreResponse.isFollowed
            it.notifyItemChanged(followStoreResponse.position, store)
            viewModel.saveStore(requireContext(), store)
            // Saving and posting the event keep storage and EventBus subscribers in step with the
            // new follow state.
            EventBus.getDefault().post(StoreFollowEvent())
        }
    }

    private fun logStoreFilterEvent(isValid: Boolean) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.searchForFoodEvent(isValid))
    }

    /**
     * A click made while the search text is not blank counts as a successful search in analytics;
     * the logo is always passed as an empty string.
     */
    private fun createStoreClickListener(): (Store?) -> Unit {
        return { storeBundle ->
            if (!this.getBinding().etSearch.text.toString().isBlank())
                logStoreFilterEvent(true)

            openStoreBranches(storeBundle?.name, storeBundle?.id, "")
        }
    }

    private fun openStoreBranches(brandNameEn: String?, brandId: String?, brandLogo: String) {
        // A null store or a store without an id opens nothing.
        if (brandId != null)
            this@ExploreListFragment.startActivity(
                PickupBranchesActivity.newIntent(
                    requireContext(),
                    brandId,
                    brandNameEn,
                    brandLogo
                )
            )
    }

    /**
     * The adapter gets a copied list holding the same Store objects, so a store changed through
     * viewModel.stores is the one that indexOf finds in currentStores. With null stores, no
     * adapter is made.
     */
    private fun setupAdapter() {
        viewModel.stores?.let { stores ->
            adapter = StoreAdapter(ArrayList(stores), createStoreClickListener(), this)
            this.getBinding().rvStores.layoutManager = GridLayoutManager(context, 2)
            this.getBinding().rvStores.adapter = adapter
        }
    }

    private fun setupViews() {
        focusSearchInput()
        setupAdapter()
        setupSearch()
    }

    private fun setupSearch() {
        val etSearch = this.getBinding().etSearch
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Example: typing "pi" filters by "pi" and shows ivRemove; deleting both letters
                // resets the full list and hides the no-results group.
                if (p0?.isBlank()!!) {
                    adapter?.resetStores()
                    setVisible(getBinding().rvStores)
                    setGone(getBinding().noResultsGroup)
                } else {
                    filterStores(p0.toString())
                    setVisible(getBinding().ivRemove)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // On the search action with non-blank text, the grid's visibility stands for whether the
        // last filter matched. Returning false leaves the action's default handling in place.
        this.getBinding().etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!this.getBinding().etSearch.text.toString().isBlank()) {
                    logStoreFilterEvent(this.getBinding().rvStores.visibility == View.VISIBLE)
                    KeyboardUtils.hideKeyboard(this.activity)
                }
            }
            false
        }

        this.getBinding().ivRemove.setOnClickListener {
            // Clearing fires afterTextChanged with blank text, which resets the list.
            this.getBinding().etSearch.text.clear()
        }
    }

    private fun setupBackButton() {
        this.getBinding().tvCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }
    }

    private fun restoreSearchText(savedState: Bundle?) {
        if (savedState != null) {
            this.getBinding().etSearch.setText(savedState.getString("searchTextState"))
        }
    }

    /**
     * The host must be CustomerMainActivity or the cast throws. The listener it receives forwards
     * follow results to updateFollowStatus and quantity changes to the adapter.
     */
    private fun registerFollowCallback() {
        (activity as CustomerMainActivity).setSelectedBundle(object : CartListener {

            override fun onStoreFollowChanged(followStoreResponse: FollowStoreResponse) {
                updateFollowStatus(followStoreResponse)
            }

            override fun onQuantityChanged(position: Int) {
                adapter?.notifyItemChanged(position)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchExploreBinding.inflate(inflater, container, false)
        return this.getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView drops its adapter before the binding goes; the adapter field keeps its
        // instance until setupAdapter replaces it for the next view.
        this.getBinding().rvStores.adapter = null
        binding = null
    }

    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)
        // Skipped when no view exists, because getBinding would throw. The text is stored as a
        // Serializable String and read back with getString.
        if (binding != null) {
            savedState.putSerializable("searchTextState", this.getBinding().etSearch.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps this fragment instance across configuration changes, so fields such as adapter
        // survive while the view is rebuilt.
        setRetainInstance(true)
        setupViews()
        setupBackButton()
        // Runs after setupViews so the text watcher already exists: restoring the text fires it
        // and applies the filter again.
        restoreSearchText(savedInstanceState)
        registerFollowCallback()
    }

    override fun onFollowChanged(storeBrandId: String, isFollow: Boolean, position: Int) {
        // In the else branch, position indexes currentStores, the rows shown under the current
        // filter.
        if (isFollow) {
            // Following goes through the ViewModel. Any other change opens the explore store
            // screen for that position instead.
            // The store's index in the full list, which a search typed before the answer leaves
            // as it is; the shown rows change with the search.
            viewModel.loadFollowState(storeBrandId, isFollow, viewModel.stores!!.indexOfFirst { s -> s.id == storeBrandId })

            // Each call replaces the previous observer on the same LiveData. The result's own
            // position selects the store it updates, whose row is redrawn while shown. The result
            // already held when it is added belongs to an earlier tap and is skipped.
            val previous = viewModel.followResource.value
            viewModel.followResource.removeObservers(this)
            viewModel.followResource.observe(this) {
                if (it === previous) return@observe
                // Results that are neither success nor error change nothing.
                if (it.isSuccess) {
                    adapter?.let { adp ->
                        val store = viewModel.stores!![it.data!!.position]
                        // The store is changed in place; the adapter's list holds the same object.
                        store.followersCount = it.data!!.followersCount
                        store.isFollowed = it.data!!.isFollowed
                        val resultPosition = adp.currentStores.indexOf(store)
                        if (resultPosition >= 0) adp.notifyItemChanged(resultPosition, store)
                        viewModel.saveStore(requireContext(), store)
                        EventBus.getDefault().post(StoreFollowEvent())
                    }
                } else if (it.isError) {
                    // A failed follow only shows a short toast and leaves the store unchanged.
                    Toast.makeText(
                        requireContext(),
                        this.resources?.getString(R.string.error_follow),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            (activity as CustomerMainActivity).openExploreStoreFragment(
                adapter?.currentStores?.get(position)?.id,
                adapter?.currentStores?.get(position)?.enName,
                adapter?.currentStores?.get(position)?.arName,
                position
            )
        }
    }
}

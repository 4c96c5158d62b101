/*
 * Renders one scrollable section of store cards and keeps it in sync with a per-section
 * ScrollListSectionViewModel. bind stores the section model, a visibility callback and the adapter
 * position; onAttached then obtains the view model under the section's viewModelKey, starts
 * loading, sets up the header and the RecyclerView for the section style, and starts collecting
 * state. A Success with stores shows the section and feeds the adapter, while an empty Success or
 * Idle hides it, and each change is reported to visibilityListener with the position. Error
 * messages become toasts, and taps on a store go to navigation methods on EntryPointsFragment.
 */
package app.store.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsClient
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.ScrollListSectionBinding
import app.dto.EntryPointSectionItemDto
import app.entrypoints5.EntryPointsViewModel
import app.entrypoints5.SectionHeaderUiModel
import app.entrypoints5.SectionUiModel
import entrypoints.EntryPointsFragment
import app.model.FollowStatus
import app.model.StoreUiModel
import order.FulfillmentType
import app.payment.findActivity
import org.json.JSONObject as JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomView
import tech.renlerex.shopx.base.view.BaseViewModel.ErrorMessage

class ScrollListSectionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCustomView(context, attrs) {

    /**
     * Inflated once in init and attached to this view.
     */
    private var binding: ScrollListSectionBinding? = null

    init {
        binding = ScrollListSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stays null until onAttached, so the safe calls elsewhere do nothing before the view is
     * attached.
     */
    private var recentOrdersViewModel: ScrollListSectionViewModel? = null
    /**
     * bind must run before onAttached; otherwise reading this property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scrollListSectionUiModel: SectionUiModel.ScrollListSectionUiModel
    /**
     * Both jobs are kept so that a repeat attach cancels the earlier collectors instead of adding
     * duplicates.
     */
    private var observeJob: Job? = null
    private var errorJob: Job? = null
    var seeAllClickListener: ((SectionUiModel.ScrollListSectionUiModel) -> Unit)? = null
    /**
     * Receives the bound position and whether the section is now visible.
     */
    private var visibilityListener: ((Int, Boolean) -> Unit)? = null
    private var isRecentOrdersSection: Boolean = false

    // Resolved from the hosting fragment when there is one, otherwise from the activity.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val entryPointsViewModel: EntryPointsViewModel by lazy {
        val view: View = this
        // Throws NullPointerException if no ViewModelStoreOwner is set on the view tree.
        val owner = view.findViewTreeViewModelStoreOwner()!!
        // findFragment throws when the view has no fragment or the fragment is not an
        // EntryPointsFragment; the catch turns either case into null, which selects the activity
        // branch.
        val entryPointsFragment = try {
            view.findFragment<EntryPointsFragment>()
        } catch (e: Exception) {
            null
        }
        if (entryPointsFragment != null) {
            // The view model is stored in the view-tree owner, but its Koin scope comes from the
            // nearest fragment.
            val ownerProducer = { owner }
            val fragment = view.findFragment<Fragment>()
            fragment.viewModels<EntryPointsViewModel>(ownerProducer) {
                KoinViewModelFactory(EntryPointsViewModel::class, fragment.getKoinScope())
            }.value
        } else {
            // This cast throws if the context is not itself a FragmentActivity, for example a
            // ContextWrapper.
            val activity = view.context as FragmentActivity
            activity.viewModels<EntryPointsViewModel> {
                KoinViewModelFactory(EntryPointsViewModel::class, activity.getKoinScope())
            }.value
        }
    }

    /**
     * Only stores its arguments; nothing is rendered until onAttached reads them.
     */
    fun bind(
        scrollListSectionUiModel: SectionUiModel.ScrollListSectionUiModel,
        visibilityListener: ((Int, Boolean) -> Unit)?,
        position: Int,
    ) {
        this.scrollListSectionUiModel = scrollListSectionUiModel
        this.visibilityListener = visibilityListener
        this.position = position
    }

    private fun getLayoutResId(style: EntryPointSectionItemDto.SectionStyle) = when (style) {
        EntryPointSectionItemDto.SectionStyle.FULL_WIDTH -> R.layout.view_full_width_store
        EntryPointSectionItemDto.SectionStyle.PERCENTAGE_WIDTH_64 -> R.layout.card_percent_64_width_store
        EntryPointSectionItemDto.SectionStyle.PERCENTAGE_WIDTH_40 -> R.layout.card_percent_40_width_store
        EntryPointSectionItemDto.SectionStyle.PERCENTAGE_WIDTH_32 -> R.layout.card_percent_32_width_store
    }

    private fun isPercentageWidth(style: EntryPointSectionItemDto.SectionStyle) =
        style != EntryPointSectionItemDto.SectionStyle.FULL_WIDTH

    /**
     * Stays at -1 until bind sets it, and that value is what visibilityListener receives before
     * binding.
     */
    var position: Int = -1
    /**
     * Created once for each view instance and reused each time setAdapterData runs.
     */
    private val sectionAdapter =
        StoreListAdapter(
            onItemSelected = ::onItemSelected,
            onFollowSelected = ::onFollowSelected,
        )

    private fun onFollowSelected(store: StoreUiModel) {
        // The launch is tied to the parent view lifecycle scope, so it is cancelled when that
        // lifecycle ends.
        parentViewLifecycleOwner.lifecycleScope.launch {
            recentOrdersViewModel?.followStore(store)
        }
    }

    override fun onAttached() {
        val viewModelOwner =
            entryPointsViewModel.getViewModelStoreOwner()

        // The provider returns the existing instance for the same viewModelKey in that owner, so
        // the factory arguments only matter the first time a key is requested.
        recentOrdersViewModel =
            ViewModelProvider(
                viewModelOwner,
                ScrollListSectionViewModelFactory(
                    scrollListSectionUiModel.dataUrl,
                    scrollListSectionUiModel.hasAutoRefresh
                )
            )[scrollListSectionUiModel.viewModelKey, ScrollListSectionViewModel::class.java]
        // Runs on every attach, even when an existing view model instance is reused.
        recentOrdersViewModel?.loadPaginatedStores(scrollListSectionUiModel.dataUrl)
        setHeaderUiModel(scrollListSectionUiModel.header)
        setAdapterData(scrollListSectionUiModel.style)
        // Only this exact key turns on the analytics in trackRecentOrdersViewed.
        if (scrollListSectionUiModel.key == "recent_orders_section") {
            isRecentOrdersSection = true
        }
        observeStateFlow()
    }

    private fun observeStateFlow() {
        observeJob?.cancel()
        observeJob =
            parentViewLifecycleOwner.lifecycleScope.launch {
                // Collection starts each time the parent reaches STARTED and is cancelled when it
                // drops below STARTED.
                parentViewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        val uiStateFlow = recentOrdersViewModel?.uiStateFlow

                        uiStateFlow?.collect { uiState ->
                            when (uiState.contentState) {
                                is StoresState.Success -> {
                                    binding?.storesRecycler?.onRefreshComplete()
                                    // Runs before the emptiness check, so an empty or null list is
                                    // tracked too, with its count logged as 0.
                                    trackRecentOrdersViewed(uiState.stores?.size)
                                    // Example: an empty list hides the section and calls
                                    // visibilityListener(position, false). Loading or other states
                                    // fall to else and leave visibility as it was.
                                    if (uiState.stores.isNullOrEmpty()) {
                                        hideSection()
                                    } else {
                                        showSection()
                                        sectionAdapter.submitStores(uiState.stores)
                                        onStoresLoaded(uiState.stores)
                                    }
                                }

                                is StoresState.Idle -> hideSection()
                                else -> Unit
                            }
                        }
                    }
                }
            }
        errorJob?.cancel()
        // Error messages are delivered only while the parent lifecycle is at least STARTED.
        errorJob = recentOrdersViewModel?.errorMessages?.flowWithLifecycle(
            parentViewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )?.onEach { errorMessage ->
            when (errorMessage) {
                is ErrorMessage.StringErrorMessage -> Toast.makeText(
                    findActivity()?.applicationContext, errorMessage.message, Toast.LENGTH_SHORT
                ).show()

                is ErrorMessage.StringResErrorMessage -> Toast.makeText(
                    findActivity()?.applicationContext, errorMessage.messageResId, Toast.LENGTH_SHORT
                ).show()
            }

        }?.launchIn(parentViewLifecycleOwner.lifecycleScope)
    }

    private fun onItemSelected(store: StoreUiModel) {
        // Stores with delivery fees open the main store screen; the others open pickup branches,
        // using the name resolved against this context.
        if (store.hasDeliveryFees) openStore(store.id)
        else openStoreRedirect(store.getName().resolve(context), store.id)
    }

    private fun openStore(storeId: String) {
        // findFragment throws if the view is not inside an EntryPointsFragment.
        findFragment<EntryPointsFragment>().openStoreMain(storeId, scrollListSectionUiModel.key)
    }

    private fun openStoreRedirect(name: String, storeId: String) {
        // The section key is set as the selected filter before the branches screen is opened.
        findFragment<EntryPointsFragment>().selectedFilter = scrollListSectionUiModel.key
        findFragment<EntryPointsFragment>().openPickupBranches(name, storeId)

    }

    private fun hideSection() {
        binding?.root?.setGone()
        visibilityListener?.invoke(position, false)
    }

    private fun showSection() {
        binding?.root?.setVisible()
        visibilityListener?.invoke(position, true)
    }

    private fun onStoresLoaded(stores: List<StoreUiModel>) {
        // Only the first store whose follow status is SUCCESS is passed on, with true as the flag.
        stores.firstOrNull { it.followStatus == FollowStatus.SUCCESS }?.let {
            recentOrdersViewModel?.onFollowClicked(context, it.id, true)
        }
    }

    private fun createLayoutManager(style: EntryPointSectionItemDto.SectionStyle): LinearLayoutManager =
        when (style) {
            // FULL_WIDTH lists scroll vertically; every percentage-width style scrolls
            // horizontally.
            EntryPointSectionItemDto.SectionStyle.FULL_WIDTH -> LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            else -> LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

    /**
     * This runs on every attach, so any earlier spacing decoration is removed before a new one is
     * added; otherwise the gaps would add up.
     */
    private fun setAdapterData(style: EntryPointSectionItemDto.SectionStyle) {
        sectionAdapter.style = style
        binding?.storesRecycler?.apply {
            setForPercentageWidth(getLayoutResId(style), isPercentageWidth(style))
            setAdapter(sectionAdapter)
            setLayoutManager(createLayoutManager(style))
            // Keeps up to five off-screen item views cached instead of rebinding them.
            setItemViewCacheSize(5)
            // Nested scrolling is turned off on both the real list and the veiled placeholder
            // list.
            recyclerView.isNestedScrollingEnabled = false
            veiledRecyclerView.isNestedScrollingEnabled = false
        }
        // Only the real list's count is checked, but index 0 is removed from both lists, because
        // this method always adds the same decoration to both.
        if ((binding?.storesRecycler?.recyclerView?.itemDecorationCount ?: 0) > 0) {
            binding?.storesRecycler?.apply {
                recyclerView.removeItemDecorationAt(0)
                veiledRecyclerView.removeItemDecorationAt(0)
            }
        }
        createSpacingDecoration(style)?.let {
            binding?.storesRecycler?.apply {
                veiledRecyclerView.addItemDecoration(it)
                recyclerView.addItemDecoration(it)
            }
        }
    }

    /**
     * PERCENTAGE_WIDTH_64 gets the _8px spacing and PERCENTAGE_WIDTH_40 gets the _4px spacing;
     * FULL_WIDTH and PERCENTAGE_WIDTH_32 get no decoration.
     */
    private fun createSpacingDecoration(style: EntryPointSectionItemDto.SectionStyle): SpaceItemDecoration? =
        when (style) {
            EntryPointSectionItemDto.SectionStyle.PERCENTAGE_WIDTH_64 -> SpaceItemDecoration(
                context.resources.getDimensionPixelSize(
                    R.dimen._8px
                )
            )

            EntryPointSectionItemDto.SectionStyle.PERCENTAGE_WIDTH_40 -> SpaceItemDecoration(
                context.resources.getDimensionPixelSize(
                    R.dimen._4px
                )
            )

            else -> null
        }

    private fun setHeaderUiModel(headerUiModel: SectionHeaderUiModel) {
        binding?.header?.setUiModel(headerUiModel)
        // Removes the header placeholder once the real model has been applied.
        binding?.header?.hideVeil()
        // The click hands over whatever section model is bound when the click happens.
        binding?.header?.onSeeAllClicked = {
            seeAllClickListener?.invoke(scrollListSectionUiModel)
        }
    }

    private fun trackRecentOrdersViewed(
        restaurantsCount: Int?,
    ) {
        // When no order type is selected, the event is treated as pickup.
        var orderType =
            entryPointsViewModel.currentState
                .selectedOrderType ?: FulfillmentType.PICKUP

        // isRefreshing marks that the pickup event has already been logged. Example: pickup with 3
        // stores and isRefreshing false logs count 3 and sets the flag, so later Success emissions
        // do not log again while it stays true.
        if ((isRecentOrdersSection && recentOrdersViewModel?.isRefreshing == false)
            && orderType == FulfillmentType.PICKUP
        ) {
            AnalyticsClient.getInstance().logEvent(
                "viewed recent orders", JsonObject()
                    .put("count", restaurantsCount ?: 0).put("order type", orderType.label)
            )
            recentOrdersViewModel?.isRefreshing = true
        }
        // isPaused plays the same role for delivery, so each order type has its own logged-once
        // flag.
        if (isRecentOrdersSection && recentOrdersViewModel?.isPaused == false
            && orderType == FulfillmentType.DELIVERY
        ) {
            AnalyticsClient.getInstance().logEvent(
                "viewed recent orders", JsonObject()
                    .put("count", restaurantsCount ?: 0).put("order type", orderType.label)
            )
            recentOrdersViewModel?.isPaused = true
        }
    }

    companion object
}

/*
 * Shows a store's ordering menu as one flat RecyclerView list built from the menu resource, the
 * current branch and the shared BasketManager singleton. When the view is created, gifts are read
 * from the database on the IO dispatcher first, and only then are the view model observers
 * attached, so the gift header is filled before the first list build. Each successful menu result
 * and each EventBus basket-change event rebuild the list through buildMenuItems. Scrolling keeps
 * the host activity's category selection in step with the list, and item taps open an ordering
 * bottom sheet. The host must be a StoreMainActivity, because most methods cast to it.
 */
package app.delivery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.KeyboardUtils
import app.analytics.AnalyticsTargets
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.analytics3.EventValue
import app.basket.BasketManager
import app.binding.StoreMenuFragmentBinding
import app.callbacks.LoyaltyItemListener
import data.resource.Resource
import dialogs.GiftBasketBottomSheet
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import app.errors.ErrorDispatcher
import app.modifiers.OrderingItem
import app.modifiers.OrderingMenu
import app.push.StateHolder
import app.ui.adapter.PickupMenuAdapter
import app.util2.CommonUtils
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.BasketCategory
import tech.renlerex.shopx.data.models.ExpandableCount
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.models.CustomGiftsDataWrapper as LoyaltyData
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.experiments.upselling.view.UpsellingNextGiftProgressbar
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.store.StoreItemsSearchActivity
import org.json.JSONObject as AnalyticsEventParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreOrderingMenuFragment : BaseFragment<StoreMenuContainerViewModel>() {


    private val storeViewModel: StoreMainViewModel by sharedViewModel()

    /**
     * Activity-scoped like storeViewModel; this instance is also what getViewModel hands to the
     * base class.
     */
    private val basketViewModel: StoreMenuContainerViewModel by sharedViewModel()


    override fun getViewModel(): StoreMenuContainerViewModel {
        return basketViewModel
    }

    private var binding: StoreMenuFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws on
     * the null binding.
     */
    private fun binding(): StoreMenuFragmentBinding {
        return binding!!
    }

    private var adapter: PickupMenuAdapter? = null
    /**
     * One instance reused across every rebuild; its points and loyalty items are mutated in place,
     * and it is inserted as the first list entry when gifts are shown.
     */
    private val storeGiftsHeader = LoyaltyData()
    /**
     * Holds "closed" until a branch is known, then that branch's closedState; passed to the
     * adapter and to the search screen.
     */
    private var closedState: String? = null
    /**
     * The menu last passed to buildMenuItems, kept so openSearch can hand it to the search screen.
     */
    private var orderingMenu: OrderingMenu? = null
    /**
     * One-shot flag set by scrollToCategory, so the first onScrolled callback from that
     * programmatic jump does not re-select a category in the activity.
     */
    private var isScrollSuppressed = false
    /**
     * Updated by scrolling and by scrollToCategory; used as the category name when a BasketItem
     * row is tapped directly.
     */
    private var selectedCategoryEnName: String? = null
    private var storyId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; onBasketChangeEventFired checks binding for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreMenuFragmentBinding.inflate(inflater)


        binding().root.layoutDirection = if (CommonUtils.isArabic()) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR

        // The adapter must exist before observers start, since menu updates go through
        // adapter?.updateData and are skipped while it is null.
        setupRecycler()

        // Reads the story id before any click handler needs it.
        loadStoreFromArguments()

        setupScrollListener()

        // The block runs once the view reaches CREATED and is cancelled with the view;
        // loadGiftsFromDatabase suspends until the IO work ends, so the observers start only after
        // the gift header is filled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeat on CREATED state
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Load gifts from DB
                launch{
                    loadGiftsFromDatabase()
                    observeViewModels() // Start observing
                }
            }
        }
        return binding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupRecycler() {
        setupAdapter()
    }



    private fun setupScrollListener() {
        binding().menuItemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The callback raised by scrollToCategory's jump is swallowed once, then normal
                // handling resumes.
                if (isScrollSuppressed) {
                    isScrollSuppressed = false
                    return
                }

                // Any vertical movement hides the soft keyboard.
                if (dy != 0) {
                    KeyboardUtils.hideKeyboard(activity)
                }

                try {
                    val layoutManager = binding().menuItemsList.layoutManager as LinearLayoutManager
                    // Returns -1 when no row is fully visible, for example when a row is taller
                    // than the list, and then the category is left unchanged.
                    val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                    if (firstVisiblePosition >= 0) {
                        val headerItem = adapter?.getHeaderItem(firstVisiblePosition)
                        if (headerItem != null) {
                            (requireActivity() as StoreMainActivity).selectCategory(headerItem)
                        }
                        // Set even when no header maps to this position, so it can become null.
                        selectedCategoryEnName = headerItem?.enName
                    }
                } catch (e: Exception) {
                    // Failures from the casts or from requireActivity are only printed, so
                    // scrolling never crashes here.
                    e.printStackTrace()
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun loadStoreFromArguments() {
        activity?.let {
            // Runs only while attached; promotions are reset for this store before the menu is
            // shown.
            BasketManager.getInstance().resetPromotions((it as StoreMainActivity).store.id)
            // The key matches the one written in newInstance.
            storyId = arguments?.getString("story id")

        }


    }


    private fun setupAdapter() {
        // If the fragment is detached, no adapter is created, and every later adapter?.updateData
        // becomes a no-op.
        val context = context ?: return
        val activity = activity ?: return

        val layoutManager = LinearLayoutManager(context)
        val store = (activity as StoreMainActivity).store

        // Asserted non-null; a store without a country code throws here.
        val countryIsoCode = store.countryIsoCode!!
        val followed = store.isFollowed
        val gifts = storeViewModel.areGiftsEnabled()

        // The followed and gifts flags are read once, so later changes reach the adapter only when
        // it is created again.
        adapter = PickupMenuAdapter(countryIsoCode,
        createBasketListener(),
        createScrollSyncCallback(),
        createItemClickHandler(),
        createPromoDialogAction(),followed,gifts)

        binding().menuItemsList.layoutManager = layoutManager
        binding().menuItemsList.adapter = adapter
    }

    private fun createBasketListener(): LoyaltyItemListener {
        val basketManager = BasketManager.getInstance()

        return object : LoyaltyItemListener {
            override fun onLoyaltyItemSelected(selectedGift: LoyaltyItem) {

                // Selecting a gift that is already in the basket does nothing and logs no event.
                if (!basketManager.containsLoyaltyItem(selectedGift.id)) {

                    trackLoyaltyItemShown(selectedGift)
                    basketManager.addOrUpdateLoyaltyItem(LoyaltyBasketItem(selectedGift))
                }
            }

            override fun onBasketItemSelected(item: LoyaltyBasketItem) {
                val loyaltyItem = item.loyaltyItem!!
                // Checked by the loyalty item's id but removed by the basket item's id; either !!
                // throws when that value is null.
                if (basketManager.containsLoyaltyItem(loyaltyItem.id)) {
                    basketManager.removeLoyaltyItem(item.id!!)
                }
            }

            // Only an increment of exactly 1 is checked against points: with 40 available and a
            // 50-point item, value 1 returns false and nothing is added, while value -1 always
            // passes through to addLoyaltyItem; missing points count as 0.
            override fun isOffsetAllowed(item: LoyaltyBasketItem, value: Int): Boolean {
                var allowed = true
                if (value == 1 && basketManager.availablePoints < (item.loyaltyItem?.points
                        ?: 0)
                ) {
                    allowed = false
                }

                if (allowed) {
                    basketManager.addLoyaltyItem(item, value)
                }
                return allowed
            }
        }
    }

    /**
     * The adapter reports a position and a target; the list jumps to the target only when the
     * position is the first visible row, so reports from off-screen rows are ignored.
     */
    private fun createScrollSyncCallback(): (Int, Int) -> Unit = { position, offset ->
        val layoutManager = binding().menuItemsList.layoutManager as LinearLayoutManager
        if (position == layoutManager.findFirstVisibleItemPosition()) {
            binding().menuItemsList.scrollToPosition(offset)
        }
    }

    /**
     * Logs the tap, then opens the gift basket sheet for this store with "menu list" as its
     * source.
     */
    private fun createPromoDialogAction(): () -> Unit = {
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedOnGiftListFabEvent())
        val dialog = GiftBasketBottomSheet.newInstance((requireActivity() as StoreMainActivity).store, "menu list")
        dialog.show(requireActivity().supportFragmentManager, dialog.getTag())
    }

    private fun createItemClickHandler(): (clickedItem: Parcelable?, position: Int) -> Unit =
        { clickedItem, _ ->
            if (activity != null && basketViewModel.isBranchOpened) {
                if (!basketViewModel.isPickupAllowed) {
                    // A category row wraps its OrderingItem in a new BasketItem, passes false and
                    // uses the row's own category name.
                    if (clickedItem is BasketCategory) {
                        val item = clickedItem.item
                        if (item != null) {
                            // Log analytics event
                            onItemSelected(item)

                            // Create and show bottom sheet
                            val basketItem = BasketItem(item)
                            val dialog = PickupMenuItemOrderingBottomSheetFragment.Companion.create(
                                basketItem,
                                (activity as StoreMainActivity).store,
                                basketViewModel.branchLiveData.value,
                                false,
                                clickedItem.categoryEnName,
                                storyId
                            )
                            dialog.show(requireActivity().supportFragmentManager, dialog.getTag())
                        }
                    } else if (clickedItem is BasketItem) {
                        // Direct BasketItem click
                        val dialog =
                            PickupMenuItemOrderingBottomSheetFragment.Companion.create(
                                clickedItem,
                                (requireActivity() as StoreMainActivity).store,
                                basketViewModel.branchLiveData.value,
                                true,
                                selectedCategoryEnName,
                                storyId
                            )
                        dialog.show(requireActivity().supportFragmentManager, dialog.getTag())
                    }
                }
            }
        }



    private suspend fun loadGiftsFromDatabase() {
        // Database reads run off the main thread; any failure, including a detached fragment in
        // requireActivity, is printed and leaves the header as it was.
        withContext(Dispatchers.IO) {
            try {
                val activity = requireActivity() as StoreMainActivity
                val storeId = activity.store.id
                val storePoints = activity.store.points
                val storeDao = AppDatabase.getInstance(requireContext()).getReviewDao()
                val loyaltyDao = AppDatabase.getInstance(requireContext()).getLoyaltyItemDao()

                // Header points exclude points already redeemed in the basket: 500 store points
                // with 120 redeemed gives 380.
                storeGiftsHeader.storePoints = storePoints - BasketManager.getInstance().redemptionPoints

                // The query uses the full store points, not the reduced header value.
                val items = loyaltyDao.getAvailable(storeId, storePoints)


                // A null or empty result falls back to all of the store's loyalty items from the
                // review DAO.
                if (items != null && items.isNotEmpty()) {
                    storeGiftsHeader.loyaltyItems = items.toMutableList()
                } else {
                    storeGiftsHeader.loyaltyItems = storeDao.getLoyaltyItems(storeId).toMutableList()
                }
                Log.i("gifts back", storePoints.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Same guard as the listener's onLoyaltyItemSelected; used for the gift passed in the
     * arguments.
     */
    private fun addLoyaltyItem(selectedGift: LoyaltyItem) {
        val basketManager = BasketManager.getInstance()
        if (!basketManager.containsLoyaltyItem(selectedGift.id)) {
            trackLoyaltyItemShown(selectedGift)
            basketManager.addOrUpdateLoyaltyItem(LoyaltyBasketItem(selectedGift))
        }
    }

    private fun trackLoyaltyItemShown(item: LoyaltyItem) {
        // No event is sent while the store is not yet loaded.
        val store = storeViewModel.getStore()
        val basketManager = BasketManager.getInstance()
        if (store != null) {
            // Only the exact string "visible" maps to FOLLOWERS; any other value, including null,
            // maps to REGULAR.
            val visibility =
                (if (item.followerVisibility == "visible") EventValue.FOLLOWERS else EventValue.REGULAR).label
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.addedGiftListItemEvent(
                    basketManager.isDelivery,
                    "menu list",
                    store.id,
                    store.enName,
                    store.enName,
                    store.arName,
                    basketManager.basketId,
                    item.name,
                    visibility
                )
            )
        }
    }

    override fun refreshData() {
        super.refreshData()
        // The view model's refresh drives a new orderDataResult emission, which the observer
        // renders.
        basketViewModel.refresh()
    }

    private fun observeViewModels() {
        // Observers are bound to the view lifecycle, so they are removed with the view and are
        // never left on a stale binding.
        basketViewModel.orderDataResult.observe(viewLifecycleOwner) { result ->
            handleMenuState(result)
        }

        basketViewModel.branchLiveData.observe(viewLifecycleOwner) { branch ->
            handleBranchChange(branch)

        }
    }

    private fun handleMenuState(result: Resource<OrderingMenu>) {
        when {
            // A success with null data falls through to the error branch, and success is checked
            // before loading.
            result.isSuccess && result.data != null -> {
                showSuccess(result)
            }

            result.isLoading -> {
                showLoading()
            }

            else -> {
                showError(result)
            }
        }
    }

    private fun showSuccess(result: Resource<OrderingMenu>) {
        binding().shimmerLayout.visibility = View.GONE
        binding().shimmerLayout.stopShimmer()
        binding().menuItemsList.visibility = View.VISIBLE

        // Defaults to "closed" so that, with no branch loaded yet, the adapter never treats the
        // store as open.
        closedState = "closed"

        if (basketViewModel.branchLiveData.value != null) {
            val branch = basketViewModel.branchLiveData.value
            closedState = branch!!.closedState
        }

        adapter?.updateData(buildMenuItems(result.data), closedState)

        val activity = requireActivity() as StoreMainActivity

        // The non-null data was already checked in handleMenuState.
        activity.updateCategories(result.data!!.categories)

    }

    /**
     * Besides building the list, this remembers the menu and refreshes the header points. A
     * category with four items, three of them disabled, yields the category, four BasketCategory
     * rows and ExpandableCount(3); with two disabled, no counter is added. A null menu or null
     * categories give an empty list, and a category whose items are null throws.
     */
    private fun buildMenuItems(orderingMenu: OrderingMenu?): ArrayList<Parcelable> {
        this.orderingMenu = orderingMenu
        val items = ArrayList<Parcelable>()
        val basketManager = BasketManager.getInstance()

        if (storeViewModel.getStore() != null) {
            val store = storeViewModel.getStore()
            storeGiftsHeader.storePoints = store!!.points - basketManager.redemptionPoints
        }

        val branch = basketViewModel.branchLiveData.value
        // An unknown branch is treated as open for deciding whether to show the gift header.
        val isBranchOpen = if (branch != null) branch.isBranchOpen else true


        val isPickupAllowed = basketViewModel.isPickupAllowed

        if (orderingMenu?.categories != null) {
            // The header leads the list only with gifts present, the branch open, pickup not
            // allowed and online gifts enabled.
            if (!storeGiftsHeader.loyaltyItems.isNullOrEmpty() && isBranchOpen && !isPickupAllowed && storeViewModel.shouldShowOnlineGifts()) {
                items.add(storeGiftsHeader)
            }

            var appendix: ExpandableCount
            for (category in orderingMenu.categories!!) {
                items.add(category)

                var i = 0
                for (item in category.items!!) {
                    // Disabled items are still listed; they are only counted for the expandable
                    // counter.
                    if (!item.isEnabled) {
                        i++
                    }

                    val menuItems = basketManager.getMenuItemsFor(item)
                    val basketCategory =
                        BasketCategory(category.enName, category.arName, item, menuItems)
                    items.add(basketCategory)
                }

                if (i > 2) {
                    appendix = ExpandableCount(i)
                    items.add(appendix)
                }
            }
        }

        return items
    }
    private fun onItemSelected(item: OrderingItem) {
        AnalyticsEventParams().put("item_id", item.id)
        val bundle = Bundle()
        bundle.putString("item_id", item.id)
        // Logs the selection with the item id only when a context is available.
        context?.let { FirebaseEventLogger.logEvent(it,AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_ITEM_SELECTOR"], bundle) }
    }




    /**
     * Every branch emission re-reads the gift from the arguments, and addLoyaltyItem's contains
     * check blocks a duplicate add.
     */
    private fun handleBranchChange(branch: Branch?) {
        // Handle loyalty item if present
        arguments?.getParcelable<LoyaltyItem>("loyalty item")
            ?.let { selectedGift ->
                addLoyaltyItem(selectedGift)
            }


        // The activity receives the branch even when it is null.
        if (activity != null && isAdded) {
            (activity as? StoreMainActivity)?.onBranchLoaded(branch)
        }
    }

    @Subscribe
    fun onBasketChangeEventFired(holder: StateHolder?) {
        // The view may be gone while the fragment stays registered, so events are dropped then.
        if (binding == null) return

        // Padding follows the combined count of items and gifts.
        updateBottomPadding(BasketManager.getInstance().allItemsAndGiftsCount)


        // Rebuilds only after the store details have loaded; a null menu yields an empty list.
        if (basketViewModel.isStoreAdditionalDetailsSuccess && context != null) {
            val result = basketViewModel.orderDataResult.getValue()

            val menu = result?.data
            adapter?.let {
                val items = buildMenuItems(menu)
                val branch = basketViewModel.branchLiveData.value
                it.updateData(items, branch?.closedState)
            }
        }
    }

    private fun showLoading() {
        binding().shimmerLayout.visibility = View.VISIBLE
        binding().shimmerLayout.startShimmer()
        binding().menuItemsList.visibility = View.GONE
    }

    /**
     * Hides both the shimmer and the list, then leaves the error display to ErrorDispatcher.
     */
    private fun showError(result: Resource<OrderingMenu>) {
        binding().shimmerLayout.visibility = View.GONE
        binding().shimmerLayout.stopShimmer()
        binding().menuItemsList.visibility = View.GONE

        val errorDispatcher = ErrorDispatcher.Builder().build()
        errorDispatcher.handleError(activity, result.error)
    }

    private fun updateBottomPadding(basketItemCount: Int) {
        // A basket with no items resets the bottom padding to 0 at once.
        var paddingBottom = 0
        if (basketItemCount > 0) {
            paddingBottom =
                paddingBottom + resources.getDimension(R.dimen._54sdp).toInt()
            // Applies the base dimension now; the progress bar height is added by a delayed
            // update. With a 150px base and a 60px bar, the padding becomes 150 and then 210.
            paddingBottom = computePaddingBottom(paddingBottom)
        }

        binding().menuItemsList.setPaddingRelative(
            binding().menuItemsList.paddingStart,
            binding().menuItemsList.paddingTop,
            binding().menuItemsList.paddingEnd,
            paddingBottom
        )
    }

    /**
     * The value is returned before the posted runnable runs, so it equals the input; the shared
     * IntRef lets the runnable add the bar height later and apply the new total.
     */
    private fun computePaddingBottom(paddingBottom: Int): Int {
        val finalPaddingBottom = Ref.IntRef()
        finalPaddingBottom.element = paddingBottom

        Handler(Looper.getMainLooper()).postDelayed({
            // After the 100 ms delay, the view or activity may already be gone, so the update is
            // skipped then.
            if (binding != null && activity != null) {
                updatePaddingAfterLayout(
                    finalPaddingBottom
                )
            }
        }, 100)


        return finalPaddingBottom.element
    }

    private fun updatePaddingAfterLayout(finalPaddingBottom: Ref.IntRef) {
        val upsellingNextGiftProgressbar =
            requireActivity().findViewById<UpsellingNextGiftProgressbar>(R.id.upselling_next_gift_progress)
        // Read after the delay so the bar has been laid out; !! throws if the activity layout
        // lacks it.
        val height = upsellingNextGiftProgressbar!!.height
        Log.v(
            StoreOrderingMenuFragment::class.java.simpleName,
            height.toString()
        )

        finalPaddingBottom.element += height

        binding().menuItemsList.setPaddingRelative(
            binding().menuItemsList.paddingStart,
            binding().menuItemsList.paddingTop,
            binding().menuItemsList.paddingEnd,
            finalPaddingBottom.element
        )
    }

    fun openSearch() {
        // The menu goes through the search activity's companion rather than the intent extras.
        StoreItemsSearchActivity.Companion.updateOrderingMenu(orderingMenu)
        val intent = Intent(getContext(), StoreItemsSearchActivity::class.java)
        intent.putExtra("store", storeViewModel.getStore())
        intent.putExtra("closed", closedState)
        intent.putExtra("branch", basketViewModel.branchLiveData.value as Parcelable?)
        intent.putExtra("story id", storyId)
        // The search activity is started for a result with request code 753.
        this.startActivityForResult(intent, 753)
    }

    /**
     * Counts rows up to the header with a matching id; if none matches, the position ends at the
     * list size, and with no adapter it stays 0.
     */
    fun scrollToCategory(category: ItemCategory) {
        val items = adapter?.items
        var position = 0
        selectedCategoryEnName = category.enName

        if (items != null) {
            for (item in items) {
                if (item is ItemCategory) {
                    if (item.id == category.id) {
                        break
                    }
                }
                position++
            }
        }

        try {
            // Suppresses the category re-selection that the jump below would otherwise trigger.
            isScrollSuppressed = true
            (requireActivity() as StoreMainActivity).forceCollapseAppBar()
            val layoutManager = binding().menuItemsList.layoutManager as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(position, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun updateStorePoints(storePoints: Int) {
        storeGiftsHeader.storePoints = storePoints
        // Refreshes only row 0, which is the gift header only when buildMenuItems added it.
        adapter?.notifyItemChanged(0)
    }

    fun scrollToTop() {
        binding().menuItemsList.smoothScrollToPosition(0)
    }

    override fun refreshStore() {
        // Asks the store view model to reload online gifts.
        storeViewModel.loadOnlineGifts()
    }

    companion object {
        /**
         * The keys must match those read in loadStoreFromArguments and handleBranchChange, and the
         * gift may be null.
         */
        fun newInstance(gift: LoyaltyItem?, storyId : String?): StoreOrderingMenuFragment {
            val fragment = StoreOrderingMenuFragment()
            val bundle = Bundle()
            bundle.putString("story id", storyId)
            bundle.putParcelable("loyalty item", gift)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

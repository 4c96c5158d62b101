/*
 * Shows one store's loyalty items and the customer's points there. It can also scroll to a
 * preselected item. newInstance packs the store, the item id and the gifts flag into arguments,
 * and onViewCreated reads them back. On each start, and on a StatusEvent with status 1, a loader
 * reloads the store and its items by store id. onLoadFinished then passes the items to a hosting
 * StoreMainActivity, rebuilds the adapter, restores the saved scroll position and schedules the
 * delayed scroll. A single analytics event per instance is sent the first time the activity's
 * loyalty item data emits a non-empty list while a store is known.
 */
package tech.renlerex.shopx.ui.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.MyPointsBinding
import app.dao.StoreDao
import app.push.StatusEvent
import app.ui.adapter.MyPointsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.widgets.SmoothScrollingLinearLayoutManager
import text.StringUtils
import kotlin.math.ceil
import kotlin.math.max

class MyPointsFragment : Fragment(), LoaderManager.LoaderCallbacks<Map<String, Any?>> {
    private var binding: MyPointsBinding? = null
    private var adapter: MyPointsAdapter? = null
    /**
     * Passed to the adapter's markTutorialShown, and it makes refreshVisibleHolder do nothing. It
     * is set true when a load finishes with a selected item id.
     */
    private var selectionPending = false
    private var giftsOn = false
    private var store: Store? = null
    /**
     * Guards sendPointsEvent, so the analytics event is sent at most once per fragment instance.
     */
    private var pointsEventSent = false
    /**
     * An empty string means nothing to scroll to. scrollToSelectedItem clears it after one scroll.
     */
    private var selectedItemId: String = ""
    /**
     * Returns the first item, in list order, that costs more than the store's points, or the last
     * item if none does. The list must not be empty. Example: items at 100, 150 and 300 with 120
     * points return the 150 item.
     */
    private fun findNextLoyaltyItem(
        store: Store, loyaltyItems: List<LoyaltyItem>
    ): LoyaltyItem {
        for (loyaltyItem in loyaltyItems) {
            if (loyaltyItem
                    .points > store.points
            ) {
                return loyaltyItem
            }
        }
        return loyaltyItems[loyaltyItems.size - 1]
    }

    /**
     * Returns the name of the last item, in list order, that the points cover, or null if none is
     * covered. Example: items at 100, 150 and 300 with 160 points give the 150 item's name.
     */
    private fun findReachedItemName(
        store: Store, loyaltyItems: List<LoyaltyItem>
    ): String? {
        var reachedItemName: String? = null
        for (loyaltyItem in loyaltyItems) {
            if (loyaltyItem.points <= store.points) {
                reachedItemName = loyaltyItem.name
            }
        }
        return reachedItemName
    }

    private fun hasReachedLoyaltyItem(
        store: Store, loyaltyItems: List<LoyaltyItem>
    ): Boolean {
        // True as soon as any item costs no more than the store's points.
        for (loyaltyItem in loyaltyItems) {
            if (loyaltyItem.points <= store.points) {
                return true
            }
        }
        return false
    }

    @Synchronized
    private fun sendPointsEvent(store: Store?, loyaltyItems: List<LoyaltyItem>?) {
        // Returns early after the first send, or when store or items are missing or empty. This
        // keeps findNextLoyaltyItem from indexing an empty list.
        if (pointsEventSent || loyaltyItems == null
            || loyaltyItems.isEmpty() || store == null
        ) {
            return
        }
        val nextLoyaltyItem = findNextLoyaltyItem(store, loyaltyItems)
        val storeId = store.id
        val enStoreName = store.enName
        val arStoreName = store.arName
        val storeType = store.getStoreType()
        val exchangeType = store.getOrderingType()
        val giftReached = hasReachedLoyaltyItem(store, loyaltyItems)
        val giftReachedName = findReachedItemName(store, loyaltyItems)
        val nextGiftName = nextLoyaltyItem.name
        // Clamped at 0 for when even the last item is already covered. Example: next item 150 and
        // 120 points give 30.
        val nextGiftPoints = max(
            0.0, (nextLoyaltyItem.points - store.points).toDouble()
        ).toInt()
        val pointsExchangeRate: Double = store.pointsExchangeRate?.toDouble() ?: 0.0
        val storeCurrencyExchangeRate: Double = store.convertingRatio?.toDouble() ?: 0.0
        // Points still needed, divided by points per order. Example: 30 points with rates 2 and 5
        // gives ceil(30 / 10) = 3. If either rate is 0 the division yields Infinity or NaN, which
        // toInt turns into Int.MAX_VALUE or 0.
        val recordedOrdersNumberToNextGift = ceil(
            nextGiftPoints / (pointsExchangeRate * storeCurrencyExchangeRate)
        ).toInt()
        val eventParams = AnalyticsEvents.viewedMapGiftListEvent(
            storeId, enStoreName, arStoreName, storeType, exchangeType, nextGiftPoints,
            recordedOrdersNumberToNextGift, giftReachedName, giftReached, nextGiftName
        )
        Analytics.getInstance().trackEvent(eventParams)
        pointsEventSent = true
    }

    private fun subscribeToLoyaltyData() {
        if (activity != null) {
            if (activity is StoreMainActivity) {
                (activity as StoreMainActivity?)!!.getLoyaltyItems()
                    ?.removeObservers(getViewLifecycleOwner())
            }
            if (activity is StoreMainActivity) {
                (activity as StoreMainActivity?)!!.getLoyaltyItems()
                    ?.observe(
                        getViewLifecycleOwner(),
                        Observer { loyaltyItems: List<LoyaltyItem>? ->
                            sendPointsEvent(
                                store, loyaltyItems
                            )
                        })
            }
        }
    }

    private fun readArguments(args: Bundle?) {
        if (args != null) {
            // Missing keys leave store null, selectedItemId empty and giftsOn false.
            store = args.getParcelable<Store>("store")
            selectedItemId = args.getString("selectItemId", "")
            giftsOn = args.getBoolean("isGiftsOn")
        }
    }

    private fun restoreScrollPosition() {
        val scrollToPosition = binding?.pointsList?.layoutManager as LinearLayoutManager
        // Reads the companion's shared scrollPosition, which is the one saveScrollPosition last
        // stored.
        scrollToPosition.scrollToPosition(scrollPosition)
    }

    private fun saveScrollPosition() {
        // Reset first, so the position is 0 whenever there is no view or no layout manager.
        scrollPosition = 0
        if (binding != null) {
            if (binding!!.pointsList != null) {
                val layoutManager = binding!!.pointsList!!.layoutManager
                if (layoutManager != null) {
                    val pointsLayoutManager = layoutManager as LinearLayoutManager
                    scrollPosition = pointsLayoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
        }
    }

    /**
     * Takes the fragment explicitly because it is invoked from a delayed handler post. The
     * fragment's view may have changed by the time the post runs.
     */
    private fun scrollToSelectedItem(frag: MyPointsFragment) {
        if (frag.adapter == null || frag.selectedItemId.length <= 0) {
            return
        }
        val index = frag.adapter!!.indexOfItem(frag.selectedItemId)
        if (frag.activity != null) {
            val activity = frag.activity
            if (activity is StoreMainActivity) {
                // The app bar is collapsed first so the target row has the full list height to
                // scroll into.
                activity.forceCollapseAppBar()
            }
        }
        frag.binding?.pointsList?.smoothScrollToPosition(index)
        // Cleared so that later loads, which schedule this again, do not scroll a second time.
        frag.selectedItemId = ""
    }

    fun scrollToTop() {
        if (binding != null) {
            if (binding!!.pointsList != null) {
                binding!!.pointsList!!.scrollToPosition(0)
            }
        }
    }

    // Give the list time to settle before jumping to the preselected item
    fun scheduleScrollToSelectedItem() {
        val frag = this
        val handler = Handler(Looper.getMainLooper())
        // Runs 1250 ms later on the main thread, and it runs after every finished load; it does
        // nothing once selectedItemId is empty.
        handler.postDelayed({ scrollToSelectedItem(frag) }, 1250)
    }

    fun setSelectionPending(selectionPending: Boolean) {
        this.selectionPending = selectionPending
    }

    private fun applyBackgroundColor(list: View?, store: Store?) {
        if (list != null && store != null) {
            val backgroundColor = store.backgroundColor
            // A null or blank color leaves the background as it is. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (backgroundColor != null && !StringUtils.isBlank(backgroundColor)) {
                list.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        }
    }

    fun loadPoints() {
        // Uses the fragment's own LoaderManager with id 1. forceLoad is needed because
        // AsyncTaskLoader does not start loading by itself.
        LoaderManager.getInstance(this)
            .restartLoader(1, null, this)
            .forceLoad()
    }

    fun initUI() {
        val smoothScrollingLinearLayoutManager: LinearLayoutManager =
            object : SmoothScrollingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                // Lay out extra space on both sides so items are ready before they scroll in
                override fun calculateExtraLayoutSpace(state: RecyclerView.State,
                                                       extraLayoutSpace: IntArray) {
                    extraLayoutSpace[0] = 300
                    extraLayoutSpace[1] = 300
                }
            }
        binding?.pointsList?.layoutManager = smoothScrollingLinearLayoutManager
        binding?.pointsList?.itemAnimator = DefaultItemAnimator()
        // Uses the store from the arguments; onLoadFinished applies the color again from the
        // freshly loaded store.
        applyBackgroundColor(binding?.pointsList, store)
    }

    override fun onLoadFinished(loader: Loader<Map<String, Any?>>, data: Map<String, Any?>) {
        when (loader.id) {
            1 -> {
                // Replaces the argument store with the database copy. If either value is missing,
                // the method returns and the current list stays.
                store = data["store"] as? Store
                val loyaltyItems = data["loyaltyItem"] as? List<LoyaltyItem>
                if (store == null || loyaltyItems == null) return
                // The activity is updated before the isAdded check. The fragment's own loader
                // delivers only while the fragment is started.
                if (activity is StoreMainActivity) {
                    (activity as StoreMainActivity?)!!.setLoyaltyItems(loyaltyItems)
                    (activity as StoreMainActivity?)!!.onFollowToggled(
                        !loyaltyItems.isEmpty() && loyaltyItems[0].
                            points
                            <= store!!.points
                    )
                }
                if (!isAdded) return
                // Saved before the adapter is swapped, so a reload keeps the list where the user
                // left it.
                saveScrollPosition()
                val childFragmentManager: FragmentManager = getChildFragmentManager()
                adapter = MyPointsAdapter(store!!, loyaltyItems, childFragmentManager, giftsOn)
                // Stops a second touch pointer from being split off to a different child row.
                binding?.pointsList?.setMotionEventSplittingEnabled(false)
                binding?.pointsList?.adapter = adapter
                applyBackgroundColor(binding?.pointsList, store)
                restoreScrollPosition()
                // A pending selection suppresses refreshVisibleHolder until the selected item has
                // been scrolled to.
                if (selectedItemId.length > 0) {
                    setSelectionPending(true)
                }
                adapter!!.markTutorialShown(selectionPending)
                scheduleScrollToSelectedItem()
            }

            else -> {}
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Map<String, Any?>> {
        val mainActivity: FragmentActivity = requireActivity()
        // Null when no store came from the arguments or an earlier load; the DAO is then queried
        // with a null id.
        val storeId = if (store == null) null else store!!.id
        val activity: FragmentActivity = requireActivity()
        val storeDao: StoreDao = AppDatabase.getInstance(activity).getReviewDao()
        return PointsLoader(
            mainActivity, storeId, storeDao
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyPointsBinding.inflate(inflater)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(syncEvent: StatusEvent) {
        if (syncEvent.status == 1) {
            loadPoints()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the position before the fragment leaves the screen, so a later load can restore
        // it.
        saveScrollPosition()
        EventBus.getDefault().unregister(this)
    }

    fun refreshVisibleHolder() {
        // Does nothing while no adapter exists or a selection is pending.
        if (adapter == null || selectionPending) return
        adapter?.markTutorialShown(false)
        val startIndex = (binding?.pointsList?.layoutManager as LinearLayoutManager?)
            ?.findFirstCompletelyVisibleItemPosition()
        val holder = binding?.pointsList
            ?.findViewHolderForAdapterPosition(startIndex ?: 0)
        if (holder != null) adapter?.showTutorial(holder as MyPointsAdapter.BaseViewHolder)
    }

    override fun onResume() {
        super.onResume()
        // Register here and unregister in onPause keep events limited to the resumed state. The
        // loyalty data observer is re-attached on each resume.
        EventBus.getDefault().register(this)
        subscribeToLoyaltyData()
    }

    override fun onStart() {
        super.onStart()
        loadPoints()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initUI so the initial background color comes from the passed
        // store.
        readArguments(getArguments())
        initUI()
    }

    override fun onLoaderReset(loader: Loader<Map<String, Any?>>) {}
    private class PointsLoader(
        context: Context, private val storeId: String?,
        private val storeDao: StoreDao
    ) :
        AsyncTaskLoader<Map<String, Any?>>(context) {
        /**
         * Runs on a background thread. The keys "loyaltyItem" and "store" must match the ones
         * onLoadFinished reads.
         */
        override fun loadInBackground(): Map<String, Any?> {
            val data: MutableMap<String, Any?> = HashMap()
            data["loyaltyItem"] = storeDao.getLoyaltyItems(storeId)
            data["store"] = storeDao.getById(storeId)
            return data
        }
    }

    companion object {
        /**
         * Kept in the companion object, so one position is shared by every instance of this
         * fragment and outlives any single one.
         */
        private var scrollPosition: Int = 0
        fun newInstance(
            store: Store?, selectItemId: String?,
            isGiftsOn: Boolean
        ): MyPointsFragment {
            // These keys must match the ones readArguments reads.
            val args = Bundle()
            args.putParcelable("store", store)
            args.putBoolean("isGiftsOn", isGiftsOn)
            args.putString("selectItemId", selectItemId)
            val fragment = MyPointsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}

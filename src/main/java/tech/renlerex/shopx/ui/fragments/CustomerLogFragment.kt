/*
 * Shows a customer's activity log of point additions and reward redemptions, newest first. A
 * background loader reads stores, loyalty items and both kinds of operation from the app database.
 * It merges the two operation lists into one, sorts it by creation time, and packs it with
 * id-keyed lookup maps into CustomerLogData. onLoadFinished then hands that data to a fresh
 * CustomerLogAdapter. Loading runs on every onStart, and again whenever a StatusEvent with status
 * 1 arrives while the fragment is resumed.
 */
package tech.renlerex.shopx.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ScreenTargetNames
import app.binding.FragmentCustomerLogBinding
import app.dao.AddPointsDao
import app.dao.LoyaltyItemDao
import app.dao.RedeemRewardDao
import app.dao.StoreDao
import app.model2.Timestamped
import app.push.StatusEvent
import app.ui.adapter.CustomerLogAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.RedeemRewardOperation
import tech.renlerex.shopx.data.database.models.Store
import util.CollectionUtils

class CustomerLogFragment : Fragment(), LoaderManager.LoaderCallbacks<CustomerLogFragment.CustomerLogData?>{
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * safe calls in onLoadFinished then drop the result.
     */
    private var binding: FragmentCustomerLogBinding? = null
    private var logItems: MutableList<CustomerLogAdapter> = ArrayList()

    private fun trackScreenView() {
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString("screen_name", ScreenTargetNames.customerLogScreen)
            FirebaseAnalytics.getInstance(
                requireActivity()
            ).logEvent("screen_view", bundle)
        }
    }

    /**
     * restartLoader abandons any load already running and starts a new one. forceLoad is needed
     * because AsyncTaskLoader does not begin loading on its own when started.
     */
    fun loadLogs() {
        // The loader manager belongs to the activity, so id 5 must not be reused by another loader
        // there.
        LoaderManager.getInstance(requireActivity())
            .restartLoader(LOGS_LOADED, null, this)
            .forceLoad()
    }

    /**
     * Dereferences binding with !!, so it must run only after binding is inflated.
     */
    fun initUI() {
        val linearLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(activity) {
                // Lay out extra space on both sides so items are ready before they scroll in
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    // Index 0 is extra space before the visible area and index 1 after it, in
                    // pixels.
                    extraLayoutSpace[0] = 300
                    extraLayoutSpace[1] = 300
                }
            }
        binding!!.recyclerView.layoutManager = linearLayoutManager
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun onLoadFinished(loader: Loader<CustomerLogData?>, data: CustomerLogData?) {
        when (loader.id) {
            LOGS_LOADED -> {
                // A null result keeps whatever adapter is already shown.
                if (data == null) return
                logItems.clear()
                // A new adapter is built for each load instead of the old one being updated, so
                // the list is rebuilt from the freshly sorted data every time.
                val adapter: CustomerLogAdapter = CustomerLogAdapter()
                adapter.setOperationsAndStores(data)
                binding?.recyclerView?.adapter = adapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerLogBinding.inflate(inflater)
        trackScreenView()
        // Must follow the inflate above, because initUI uses binding with !!.
        initUI()
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
        loadLogs()
    }

    /**
     * Delivered on the main thread only while registered, between onResume and onPause. Status 1
     * triggers a reload; any other status is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(syncEvent: StatusEvent) {
        val status: Int = syncEvent.status
        Log.d(TAG, " sync event listen status :: $status")
        if (status == 1) {
            loadLogs()
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
        // Pairs with register in onResume, so each register is matched by one unregister; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * The id is not checked, because LOGS_LOADED is the only loader this fragment starts.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<CustomerLogData?> {
        return CustomerLogLoader(requireActivity())
    }

    override fun onLoaderReset(loader: Loader<CustomerLogData?>) {
    }

    private class CustomerLogLoader(context: Context) :
        AsyncTaskLoader<CustomerLogData?>(context) {
        /**
         * Runs on a background thread, so it reads the database directly.
         */
        override fun loadInBackground(): CustomerLogData {
            Log.d(TAG, "Loader loadInBackground")
            val context = getContext()
            val db = AppDatabase.getInstance(context)
            val operations = ArrayList<Timestamped>()
            // Get data dao
            val addPointsDao: AddPointsDao = db.getActivityDao()
            val redeemRewardDao: RedeemRewardDao = db.getNotificationDao()
            val storeDao: StoreDao = db.getReviewDao()
            val loyaltyItemDao: LoyaltyItemDao = db.getLoyaltyItemDao()
            // Fetch the data from the database
            val stores = ArrayList(storeDao.getAll())
            val loyaltyItems = ArrayList(loyaltyItemDao.getAll())
            // Fetch the data from the database
            val addList: List<AddPointsOperation>? = addPointsDao.getAllOrdered()
            val rewards: List<RedeemRewardOperation>? = redeemRewardDao.getRewards()
            // Either list may be null; a null list adds nothing to the merged operations.
            if (addList != null) operations.addAll(addList)
            if (rewards != null) operations.addAll(rewards)
            val storesMap: HashMap<String, Store> = toStoreMap(stores)
            val loyaltyMap: HashMap<String, LoyaltyItem> = toLoyaltyMap(loyaltyItems)
            // Sorts in place after both lists are merged, so additions and redemptions are
            // interleaved by time.
            sortOperations(operations)
            return CustomerLogData(storesMap, operations, loyaltyMap)
        }

        private fun toLoyaltyMap(loyaltyItems: ArrayList<LoyaltyItem>): HashMap<String, LoyaltyItem> {
            val loyaltyItemMap: HashMap<String, LoyaltyItem> = HashMap()
            for (loyaltyItem in loyaltyItems) {
                // With duplicate ids, the item that comes later in the list replaces the earlier
                // one.
                loyaltyItemMap[loyaltyItem.id] = loyaltyItem
            }
            return loyaltyItemMap
        }

        private fun toStoreMap(stores: ArrayList<Store>): HashMap<String, Store> {
            val storesMap: HashMap<String, Store> = HashMap()
            for (store in stores) {
                storesMap[store.id] = store
            }
            return storesMap
        }

        private fun sortOperations(operations: ArrayList<Timestamped>) {
            CollectionUtils.sort(
                operations,
                Comparator<Timestamped> { operation1, operation2 -> compareByCreatedAt(operation1, operation2) })
        }

        // Newest operations first
        private fun compareByCreatedAt(operation1: Timestamped, operation2: Timestamped): Int {
            // Example: operation1 at 200 and operation2 at 100 give diff -100, so -1 is returned
            // and operation1, the newer one, sorts first. Equal times give 0.
            val diff = operation2.createdAt - operation1.createdAt
            return if (diff > 0) 1 else if (diff < 0) -1 else 0
        }
    }

    /**
     * Holds one load's result: operations already sorted, plus stores keyed by store id and
     * loyalty items keyed by loyalty item id.
     */
    class CustomerLogData(val storeHashMap: HashMap<String, Store>, val operations: ArrayList<Timestamped>, val loyaltyItemHashMap: HashMap<String, LoyaltyItem>)
    companion object {
        private val TAG: String = "CustomerLogFragment"
        private val LOGS_LOADED: Int = 5
    }
}

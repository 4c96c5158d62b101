package tech.renlerex.shopx.ui.activities

import app.ui.adapter.ReorderAdapter
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderHistoryBinding
import androidx.paging.PagedList as SnapshotList
import data.resource.NetworkState
import data.resource.Status
import app.config.FeatureFlags
import app.ordering3.PagedReorderViewModel

/**
 * Shows the paged list of past orders. The explore button returns RESULT_OK so the caller can
 * react.
 */
class OrderHistoryActivity : AppCompatActivity() {

    private lateinit var binding: OrderHistoryBinding
    private lateinit var adapter: ReorderAdapter

    private fun setupClickListeners() {
        // Back button click listener
        binding.ivBackIcon.setOnClickListener { closeScreen(it) }

        // Finishes with RESULT_OK
        binding.tvExploreRestaurants.setOnClickListener { finishWithResult(it) }
    }

    private fun closeScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun finishWithResult(@Suppress("UNUSED_PARAMETER") view: View) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * A null resource counts as LOADING. The progress bar is hidden only on SUCCESS and stays
     * visible for any other status.
     */
    private fun updateLoadingState(resource: NetworkState?) {
        // Update the loading state based on the resource value.
        adapter.setLoadState(resource?.status ?: Status.LOADING)

        // If the status is SUCCESS, stop and hide the progress bar.
        if (resource?.status == Status.SUCCESS) {
            binding.progressBar.clearAnimation()

            // Hide the progress bar.
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun updateOrderList(orderHistoryViewModel: PagedReorderViewModel, orders: SnapshotList<*>) {
        // List updates are ignored until the view model reports it has loaded. An empty result
        // swaps the list for the empty view.
        if (orderHistoryViewModel.isLoaded()) {
            // Check if the list of orders is empty.
            if (orders.isEmpty()) {
                // If the list is empty, show the empty view and hide the RecyclerView.
                binding.llEmptyView.visibility = View.VISIBLE
                binding.rvOrderHistory.visibility = View.GONE
            } else {
                // If the list is not empty, update the adapter with the new orders.
                @Suppress("UNCHECKED_CAST") adapter.submitList(orders as SnapshotList<tech.renlerex.shopx.data.models.reordering_models.ReorderBase>)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout for the activity.
        binding = OrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the ViewModel for this activity.
        val orderHistoryViewModel = ViewModelProvider(this).get(PagedReorderViewModel::class.java)

        // Create an adapter for the RecyclerView.
        adapter = ReorderAdapter(FeatureFlags.chatProvider)

        binding.progressBar.animate()

        // Observe the network state of the ViewModel.
        orderHistoryViewModel.getNetworkState()?.observe(this, Observer { updateLoadingState(it) })

        // Observe the list of orders.
        orderHistoryViewModel.pagedListLiveData.observe(this) { orders ->
            // Update the order list based on the new list of orders.
            updateOrderList(orderHistoryViewModel, orders)
        }

        // Set the RecyclerView's layout manager and adapter.
        binding.rvOrderHistory.layoutManager = LinearLayoutManager(this)
        // LiveData delivers only once the activity is started, so attaching the adapter after the
        // observers are registered is still in time for the first list.
        binding.rvOrderHistory.adapter = adapter

        // Set up the click listeners for the buttons.
        setupClickListeners()

        // Track the screen view for analytics purposes.
        trackScreenView()
    }


    private fun trackScreenView() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.visitedOrderingHistoryEvent())
    }
}

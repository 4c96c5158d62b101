/*
 * Lists the customer's chat summaries fetched through CategoryListViewModel, with a shimmer
 * placeholder, pull-to-refresh and an empty-state view. onCreate inflates the binding and logs the
 * visit. setupRecycler then creates the adapter and view model, starts the first fetch and
 * observes its LiveData. Each emission goes to observeInbox, which stops both loading indicators,
 * sorts the list in place, gives it to the adapter and shows either the list or the empty view.
 * Later fetches come from a swipe, from onResume when shouldRefresh is set, and from
 * NotificationEvent posts, which arrive only between onStart and onStop.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import app.binding.CustomerInboxBinding
import app.errors.ErrorDispatcher
import app.ordering3.CategoryListViewModel
import app.push.NotificationEvent
import app.ui.adapter.CustomerInboxAdapter
import app.util2.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import data.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.data.models.ChatSummary as GiftInboxMessageCell
import java.util.Comparator

class CustomerInboxActivity : AppCompatActivity() {
  private var adapter: CustomerInboxAdapter? = null
  private var viewModel: CategoryListViewModel? = null
  private var binding: CustomerInboxBinding? = null
  private var shouldRefresh = false
  /*
    Analytics
     */
  private fun logScreenView() {
    // Two events go out: a custom inbox-visit event with an empty bundle, then the standard
    // screen_view event carrying the screen name.
    FirebaseEventLogger.logEvent(baseContext, AnalyticsEventNames.visitedInboxTab, Bundle())
    val screenEventBundle = Bundle()
    screenEventBundle.putString(
      FirebaseAnalytics.Param.SCREEN_NAME,
      ScreenTargetNames.customerInboxTabScreen
    )
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenEventBundle)
  }


  private fun showEmptyState() {
    binding!!.emptyMessages.root.visibility = View.VISIBLE
    binding!!.inboxRecycler.visibility = View.GONE
  }

  private fun showList() {
    binding!!.emptyMessages.root.visibility = View.GONE
    binding!!.inboxRecycler.visibility = View.VISIBLE
  }

  internal class ByLastMessageComparator : Comparator<GiftInboxMessageCell> {
    override fun compare(o1: GiftInboxMessageCell, o2: GiftInboxMessageCell): Int {
      // Orders ascending by lastMessage.createdSince, so a chat with value 2 comes before one with
      // value 5.
      return compareValues(o1.lastMessage.createdSince, o2.lastMessage.createdSince)
    }
  }

  private fun sortMessages(messages: List<GiftInboxMessageCell>) {
    val sortedMessages = messages as ArrayList<GiftInboxMessageCell>
    // Sorts the caller's list itself rather than a copy; observeInbox relies on this because it
    // passes that same list to the adapter. Lists of zero or one item are left as they are.
    if (sortedMessages.size > 1) sortedMessages.sortWith(ByLastMessageComparator())
  }

  private fun setupListeners() {
    binding!!.refreshLayout.setOnRefreshListener { refreshInbox() }
    binding!!.backLayout.setOnClickListener { view: View -> onBackClick(view) }
  }

  private fun refreshInbox() {
    viewModel?.fetchCategories()
  }

  private fun onBackClick(view: View) {
    onBackPressed()
  }

  private fun hideLoading() {
    stopRefreshing()
    CommonUtils.stopShimmer(binding!!.shimmerLayout)
  }

  private fun setupRecycler() {
    val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding!!.inboxRecycler.layoutManager = layoutManager
    if (adapter == null) adapter = CustomerInboxAdapter(
      baseContext,
      this
    )
    if (viewModel == null) viewModel =
      ViewModelProvider(this).get(
        CategoryListViewModel::class.java
      )
    // While a pull-to-refresh is in progress its spinner is the loading indicator, so the list
    // stays visible and no shimmer starts.
    if (!binding!!.refreshLayout.isRefreshing) {
      binding!!.inboxRecycler.visibility = View.GONE
      CommonUtils.startShimmer(binding!!.shimmerLayout)
    }
    viewModel!!.fetchCategories()
    viewModel!!.getCategoryListLiveData().observe(
      this
    ) { resource: Resource<List<GiftInboxMessageCell>> ->
      observeInbox(resource)
    }
    binding!!.inboxRecycler.adapter = adapter
  }

  private fun observeInbox(resource: Resource<List<GiftInboxMessageCell>>) {
    // Runs for every resource state, so the refresh spinner and shimmer stop even on error.
    hideLoading()
    val messages = resource.data
    if (resource.isSuccess && messages != null) {
      sortMessages(messages)
      adapter!!.messageCells = messages
      // If the shimmer still reports running after hideLoading, the adapter has the data but
      // visibility is left unchanged.
      if (binding!!.shimmerLayout.isShimmerStarted) return
      if (messages.isNotEmpty()) showList() else showEmptyState()
    } else if (resource.isError) {
      // A failure leaves the adapter's previous cells in place and only reports the error.
      ErrorDispatcher.Builder().build().handleError(this, resource.error)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CustomerInboxBinding.inflate(layoutInflater)
    setContentView(binding!!.root)
    logScreenView()
    setupRecycler()
    setupListeners()
  }

  override fun onDestroy() {
    super.onDestroy()
    shouldRefresh = false
  }

  override fun onResume() {
    super.onResume()
    if (shouldRefresh) viewModel?.fetchCategories()
  }

  override fun onStart() {
    super.onStart()
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  private fun stopRefreshing() {
    if (binding!!.refreshLayout.isRefreshing) binding!!.refreshLayout.isRefreshing = false
  }

  /**
   * Any NotificationEvent triggers a full refetch, whose result arrives through the same observer
   * as the first load.
   */
  @Subscribe
  fun onNotificationEvent(notificationEvent: NotificationEvent) {
    viewModel?.fetchCategories()
  }

  companion object {
    private var TAG = "CustomerInboxFragment"
  }
}

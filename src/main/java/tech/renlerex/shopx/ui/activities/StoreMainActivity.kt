package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.LeaderBoardFragment
import app.delivery.StoreOrderingMenuFragment
import app.modifiers.PickupLocation
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.fragments.MyPointsFragment

/**
 * The screen of one store: its ordering menu, the customer's points there and its leaderboard,
 * one tab each. The store comes in the intent under "store" (put there by StorePickupNavigator);
 * the tab to open first under [EXTRA_TAB].
 */
class StoreMainActivity : AppCompatActivity() {

    lateinit var store: Store
        private set

    private val loyaltyItems = MutableLiveData<List<LoyaltyItem>>()

    // Shared with the ordering tab's fragments, which read the store and branch from them.
    private val storeViewModel: StoreMainViewModel by viewModel()
    private val menuViewModel: StoreMenuContainerViewModel by viewModel()

    private lateinit var appBar: AppBarLayout
    private lateinit var tabs: TabLayout
    private var containerId: Int = View.NO_ID

    /** The branch the menu was last loaded for, if any. */
    var currentBranch: Branch? = null
        private set

    /** The category the menu list is scrolled to, if any. */
    var selectedCategory: ItemCategory? = null
        private set

    /** Whether the customer follows this store, as last reported by the points tab. */
    var isFollowed: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentStore = intent.getParcelableExtra<Store>(EXTRA_STORE)
        if (intentStore == null) {
            finish()
            return
        }
        store = intentStore
        title = store.enName
        storeViewModel.setStore(store)
        menuViewModel.storeId = store.id
        menuViewModel.setBranchDetails(intent.getParcelableExtra(EXTRA_PICKUP_LOCATION))
        menuViewModel.setLocation(intent.getParcelableExtra(EXTRA_LOCATION))
        // The customer's active order; its answer is what starts the branch menu's request.
        menuViewModel.orderDataLiveData.observe(this) {}

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        appBar = AppBarLayout(this)
        tabs = TabLayout(this)
        TABS.forEach { tabs.addTab(tabs.newTab().setText(tabTitle(it)).setTag(it)) }
        appBar.addView(tabs)
        root.addView(appBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        containerId = container.id
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.tag as String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val firstTab = intent.getStringExtra(EXTRA_TAB)?.takeIf { it in TABS } ?: TAB_ORDERING
        if (savedInstanceState == null) {
            selectTab(firstTab)
            if (firstTab == TAB_ORDERING) showTab(TAB_ORDERING)
        }
    }

    /** Shows the given tab ("ordering_tab", "my_points_tab" or "leaderboard_tab"). */
    fun selectTab(tabName: String) {
        val index = TABS.indexOf(tabName)
        if (index < 0) return
        tabs.getTabAt(index)?.select()
    }

    /** The tab last shown ("ordering_tab", "my_points_tab" or "leaderboard_tab"); null before the first. */
    var currentFragmentKey: String? = null
        private set

    private fun showTab(tabName: String) {
        currentFragmentKey = tabName
        val existing = supportFragmentManager.findFragmentByTag(tabName)
        if (existing != null && existing.isVisible) return
        val fragment: Fragment = existing ?: when (tabName) {
            TAB_MY_POINTS -> MyPointsFragment.newInstance(store, intent.getStringExtra(EXTRA_SELECT_ITEM_ID), true)
            TAB_LEADERBOARD -> LeaderBoardFragment.newInstance(store)
            else -> StoreOrderingMenuFragment.newInstance(
                intent.getParcelableExtra(EXTRA_LOYALTY_ITEM),
                intent.getStringExtra(EXTRA_STORY_ID)
            )
        }
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tabName)
            .commit()
    }

    private fun tabTitle(tabName: String): Int = when (tabName) {
        TAB_MY_POINTS -> tech.renlerex.shopx.R.string.my_points
        TAB_LEADERBOARD -> tech.renlerex.shopx.R.string.leaderboard
        else -> tech.renlerex.shopx.R.string.menu
    }

    fun getLoyaltyItems(): LiveData<List<LoyaltyItem>>? = loyaltyItems

    fun setLoyaltyItems(items: List<LoyaltyItem>) {
        loyaltyItems.value = items
    }

    fun onFollowToggled(followed: Boolean) {
        isFollowed = followed
    }

    fun selectCategory(category: ItemCategory) {
        selectedCategory = category
    }

    fun onBranchLoaded(branch: Branch?) {
        currentBranch = branch
    }

    /** Shows the tab bar again. */
    fun expandAppBar() {
        appBar.setExpanded(true, true)
    }

    /** Collapses the tab bar so a list below it gets the whole screen. */
    fun forceCollapseAppBar() {
        appBar.setExpanded(false, true)
    }

    /** The menu's categories as last loaded by the ordering tab; empty before the first load. */
    var categories: List<ItemCategory> = emptyList()
        private set

    fun updateCategories(menuCategories: List<ItemCategory>?) {
        categories = menuCategories.orEmpty()
    }

    /** Shows the customer's available points as a badge on the points tab. */
    fun updatePointsBadge(points: Int) {
        tabs.getTabAt(TABS.indexOf(TAB_MY_POINTS))?.orCreateBadge?.number = points
    }

    companion object FACTORY {
        const val EXTRA_STORE = "store"
        const val EXTRA_TAB = "selected_tab"
        const val EXTRA_SOURCE = "source_of_open"
        const val EXTRA_LOCATION = "location"
        const val EXTRA_PICKUP_LOCATION = "pickup_location"
        const val EXTRA_FROM = "from"
        const val EXTRA_SECTION_KEY = "section_key"
        const val EXTRA_ORDERING_TYPE = "ordering_type"
        const val EXTRA_DELIVERY_SUB_DISTRICT = "delivery_sub_district"
        const val EXTRA_LOYALTY_ITEM = "loyalty item"
        const val EXTRA_STORY_ID = "story id"
        const val EXTRA_SELECT_ITEM_ID = "selectItemId"

        const val TAB_ORDERING = "ordering_tab"
        const val TAB_MY_POINTS = "my_points_tab"
        const val TAB_LEADERBOARD = "leaderboard_tab"
        private val TABS = listOf(TAB_ORDERING, TAB_MY_POINTS, TAB_LEADERBOARD)

        fun newIntent(context: Context): Intent = Intent(context, StoreMainActivity::class.java)

        fun createIntent(context: Context): Intent = newIntent(context)

        fun createIntent(context: Context, tabName: String): Intent =
            newIntent(context).putExtra(EXTRA_TAB, tabName)

        /** Opens on the ordering tab. */
        fun createIntentWithDefaults(context: Context): Intent = createIntent(context, TAB_ORDERING)

        fun createIntentWithSource(context: Context, source: String, tabName: String?): Intent =
            newIntent(context).putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_TAB, tabName ?: TAB_ORDERING)

        fun openMyPoints(context: Context, tabName: String): Intent = createIntent(context, tabName)

        fun createDeliveryIntent(context: Context, tabName: String, deliverySubDistrict: Parcelable?): Intent =
            createIntent(context, tabName)
                .putExtra(EXTRA_ORDERING_TYPE, "delivery")
                .putExtra(EXTRA_DELIVERY_SUB_DISTRICT, deliverySubDistrict)

        fun createPickupIntent(
            context: Context,
            source: String,
            location: Location?,
            pickupLocation: PickupLocation?,
            from: String?
        ): Intent = newIntent(context, source, location, pickupLocation, from)
            .putExtra(EXTRA_ORDERING_TYPE, "pickup")

        fun newIntent(
            context: Context,
            sourceOfOpen: String,
            location: Location?,
            pickupLocation: PickupLocation?,
            from: String?
        ): Intent = newIntent(context)
            .putExtra(EXTRA_TAB, TAB_ORDERING)
            .putExtra(EXTRA_SOURCE, sourceOfOpen)
            .putExtra(EXTRA_LOCATION, location)
            .putExtra(EXTRA_PICKUP_LOCATION, pickupLocation)
            .putExtra(EXTRA_FROM, from)

        fun newIntent(context: Context, sectionKey: String?, deliverySubDistrict: Parcelable?): Intent =
            createDeliveryIntent(context, TAB_ORDERING, deliverySubDistrict)
                .putExtra(EXTRA_SECTION_KEY, sectionKey)
    }
}

package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTargets
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.basket.BasketManager
import app.binding.StoreMainBinding
import app.callbacks.FilterDialogListener
import app.delivery.LeaderBoardFragment
import app.delivery.StoreContainerFragment
import app.modifiers.PickupLocation
import app.modifiers.PickupOrder
import app.order.status.OrderingTabTrackingResourceInfo
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import app.push.StateHolder
import app.rating.RatingUiState
import app.store.details.BranchTravelDetails
import app.ui.adapter.CategoryAdapter
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import dialogs.GiftBasketBottomSheet
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.fragments.MyPointsFragment

/**
 * The screen of one store (StoreMainBinding): its header (cover, logo, name, rating, followers,
 * follow, more info, search), and its ordering menu, the customer's points there and its
 * leaderboard, one tab each, with the menu's categories row and the footer that opens the basket.
 * The store comes in the intent under "store" (put there by StorePickupNavigator); the tab to open
 * first under [EXTRA_TAB]; the ordering type ("pickup" or "delivery") under [EXTRA_ORDERING_TYPE],
 * and a delivery's sub-district under [EXTRA_DELIVERY_SUB_DISTRICT]. A store opened with neither a
 * branch nor a delivery zone has its menu wait for the nearest branch (the ordering tab finds it).
 * The header shows the ordering branch (name, distance, pickup or delivery time and fee) and the
 * customer's ongoing order; the gift button opens the store's gift sheet (GiftBasketBottomSheet).
 */
class StoreMainActivity : AppCompatActivity(), FilterDialogListener {

    lateinit var store: Store
        private set

    private lateinit var binding: StoreMainBinding

    private val loyaltyItems = MutableLiveData<List<LoyaltyItem>>()

    // Shared with the ordering tab's fragments, which read the store and branch from them.
    private val storeViewModel: StoreMainViewModel by viewModel()
    private val menuViewModel: StoreMenuContainerViewModel by viewModel()

    private val categoryAdapter = CategoryAdapter { category, _ -> orderingTab()?.bindOrderingData(category) }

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
        val pickupLocation = intent.getParcelableExtra<PickupLocation>(EXTRA_PICKUP_LOCATION)
        val deliveryLocation = intent.getParcelableExtra<Parcelable>(EXTRA_DELIVERY_SUB_DISTRICT) as? DeliverySubDistrict
        menuViewModel.setHasPendingBranch(pickupLocation == null && deliveryLocation == null)
        menuViewModel.setBranchDetails(pickupLocation)
        menuViewModel.setLocation(intent.getParcelableExtra(EXTRA_LOCATION))
        menuViewModel.setDeliveryLocation(deliveryLocation)
        // The ordering type picks the ordering tab's child (type choice, or the menu).
        intent.getStringExtra(EXTRA_ORDERING_TYPE)?.let { menuViewModel.setStoreIdValue(it) }

        binding = StoreMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindHeader()
        bindOrderingInfo()
        loadGiftFab()
        bindTabs()
        binding.rvCategories.adapter = categoryAdapter
        binding.ivSearchIcon.setOnClickListener { orderingTab()?.refreshOrderingFragment() }
        binding.ivHeaderSearch.setOnClickListener { orderingTab()?.refreshOrderingFragment() }
        binding.ivBackIcon.setOnClickListener { finish() }
        binding.ivHeaderBack.setOnClickListener { finish() }
        binding.moreInfo.setOnClickListener {
            startActivity(Intent(this, StoreAboutActivity::class.java).putExtra("store", store))
        }
        binding.followButton.setOnClickListener { storeViewModel.followStore(store.id, !store.isFollowed) }
        binding.followButtonCollapsed.setOnClickListener { storeViewModel.followStore(store.id, !store.isFollowed) }
        binding.footer.setOnClickListener { openBasket() }
        binding.giftFab.setOnClickListener { openGifts() }
        EventBus.getDefault().register(this)

        val firstTab = intent.getStringExtra(EXTRA_TAB)?.takeIf { it in TABS } ?: TAB_ORDERING
        if (savedInstanceState == null) {
            currentFragmentKey = firstTab
            selectTab(firstTab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a store the screen has finished in onCreate, before its views were made.
        if (!isFinishing) updateFooter()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun bindHeader() {
        binding.storeName.text = store.name
        binding.headerStoreName.text = store.name
        Glide.with(this).load(store.storeImage).into(binding.ivStoreLogo)
        Glide.with(this).load(store.coverImage).into(binding.ivStoreCover)
        bindFollow()
        lifecycleScope.launch {
            storeViewModel.uiStateFlow.collect { state ->
                state.followResponse?.let {
                    store.followersCount = it.followersCount
                    store.isFollowed = it.isFollowed
                    bindFollow()
                }
            }
        }
        lifecycleScope.launch {
            storeViewModel.ratingUiState.collect { state ->
                if (state is RatingUiState.Rated) {
                    binding.storeRatingValue.text = state.rating?.averageRating?.toString().orEmpty()
                    binding.storeRatingCount.text = state.rating?.numberOfReviews?.let { "($it)" }.orEmpty()
                }
            }
        }
        storeViewModel.loadRatingState()
    }

    /** The ordering branch's rows and the ongoing order's, each shown once the code has its value. */
    private fun bindOrderingInfo() {
        menuViewModel.branchLiveData.observe(this) { bindBranch(it) }
        menuViewModel.branchLocationMediator.observe(this) { bindBranchDistance(it?.getData()) }
        // The customer's active order; its answer is also what starts the branch menu's request.
        menuViewModel.orderDataLiveData.observe(this) { bindOngoingOrder(it) }
        binding.partialPickupBranchInfo.changeBranchButton.setOnClickListener {
            storeViewModel.trackStoreView(store.id, store.enName)
            branchChoice.launch(PickupBranchesActivity.newIntent(this, store.id, store.name, "menu", shouldOpenStoreMain = false))
        }
    }

    /** The branch the store's branch list hands back becomes the menu's branch. */
    private val branchChoice = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<PickupLocation>("pickup_location")?.let {
            menuViewModel.setLocation(result.data?.getParcelableExtra("current_location"))
            menuViewModel.setBranchDetails(it)
        }
    }

    private fun bindBranch(branch: Branch?) {
        val delivery = menuViewModel.deliveryLocationLiveData.value != null
        binding.orderType.visibility = if (branch == null) View.GONE else View.VISIBLE
        binding.deliveryContainer.root.visibility = if (delivery) View.VISIBLE else View.GONE
        binding.pickupContainer.root.visibility = if (delivery) View.GONE else View.VISIBLE
        binding.partialPickupBranchInfo.root.visibility = if (delivery) View.GONE else View.VISIBLE
        if (branch == null) return
        binding.deliveryContainer.tvDeliveryFees.showText(branch.branchDeliveryFees?.let {
            getString(R.string.store_view_delivery_fees, CommonUtils.formatPriceWithCurrency(it, store.countryIsoCode))
        })
        binding.deliveryContainer.tvDeliveryTime.showText(branch.deliveryTimeMaxInMinutes?.let { minutes(it) })
        binding.pickupContainer.tvPickupTime.showText(branch.storePickupPreparationTimeMaxInMinutes?.let { minutes(it) })
        binding.partialPickupBranchInfo.branchNameView.showText(branch.getName())
    }

    /** How far the pickup branch is from the customer, and how long the way takes. */
    private fun bindBranchDistance(details: BranchTravelDetails?) {
        val meters = details?.distanceInMeters
        binding.partialPickupBranchInfo.distanceGroup.visibility = if (meters == null) View.GONE else View.VISIBLE
        if (meters == null) return
        val distance = if (meters < BigDecimal(1000)) getString(R.string.distance_store_meters, meters.toInt().toString())
        else getString(R.string.distance_store_km, meters.divide(BigDecimal(1000)).setScale(1, RoundingMode.UP).toString())
        binding.partialPickupBranchInfo.distanceTimeView.text =
            details.durationInMinutes?.let { "$distance · ${minutes(it.toInt())}" } ?: distance
    }

    private fun bindOngoingOrder(order: PickupOrder?) {
        binding.ongoingOrder.root.visibility = if (order == null) View.GONE else View.VISIBLE
        if (order == null) return
        binding.ongoingOrder.tvHasOrderBody.text = getString(R.string.store_ongoing_order, order.store?.name ?: store.name)
        binding.ongoingOrder.tvOrderStatus.setText(
            OrderingTabTrackingResourceInfo.fromOrderStatus(order.status, order.orderType != "delivery").textRes
        )
    }

    private fun minutes(count: Int): String = resources.getQuantityString(R.plurals.within_s_min, count, count)

    /** Shows the text, or hides the view while there is none. */
    private fun TextView.showText(value: String?) {
        text = value
        visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /** The gift button shows while the customer's points at the store reach one of its gifts. */
    private fun loadGiftFab() {
        lifecycleScope.launch {
            val gifts = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(this@StoreMainActivity).getLoyaltyItemDao().getAvailable(store.id, store.points)
            }
            binding.giftFab.visibility = if (gifts.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun openGifts() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedOnGetGiftFabEvent(store.enName, store.id, intent.getStringExtra(EXTRA_SOURCE)))
        FirebaseEventLogger.logEvent(this, AnalyticsTargets.targetNames["TARGET_LOCATION_DETAILS_GIFT_FAB"], Bundle())
        GiftBasketBottomSheet.newInstance(store, "gift fab").let { it.show(supportFragmentManager, it.tag) }
    }

    /** The gift sheet's follow answer: whether the customer now follows the store, and its followers. */
    override fun onToggled(isChecked: Boolean, parentIndex: Int, childIndex: Int) {
        store.isFollowed = isChecked
        store.followersCount = parentIndex
        bindFollow()
    }

    override fun onDismiss() {}

    private fun bindFollow() {
        val followText = getString(if (store.isFollowed) tech.renlerex.shopx.R.string.following else tech.renlerex.shopx.R.string.follow_brand)
        binding.followText.text = followText
        binding.followTextCollapsed.text = followText
        binding.followersNum.text = store.followersCount.toString()
        binding.followersNumCollapsed.text = store.followersCount.toString()
    }

    private fun bindTabs() {
        binding.shopViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TABS.size

            override fun createFragment(position: Int): Fragment = when (TABS[position]) {
                TAB_MY_POINTS -> MyPointsFragment.newInstance(store, intent.getStringExtra(EXTRA_SELECT_ITEM_ID), true)
                TAB_LEADERBOARD -> LeaderBoardFragment.newInstance(store)
                else -> StoreContainerFragment.create(
                    intent.getParcelableExtra(EXTRA_LOYALTY_ITEM),
                    intent.getStringExtra(EXTRA_STORY_ID)
                )
            }
        }
        TabLayoutMediator(binding.shopTabs, binding.shopViewPager) { tab, position ->
            tab.setText(tabTitle(TABS[position]))
        }.attach()
        binding.shopViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentFragmentKey = TABS[position]
                updateCategoriesRow()
            }
        })
    }

    /** The ordering tab, once its page is made. */
    private fun orderingTab(): StoreContainerFragment? =
        supportFragmentManager.fragments.filterIsInstance<StoreContainerFragment>().firstOrNull()

    /** Shows the given tab ("ordering_tab", "my_points_tab" or "leaderboard_tab"). */
    fun selectTab(tabName: String) {
        val index = TABS.indexOf(tabName)
        if (index < 0) return
        binding.shopViewPager.setCurrentItem(index, false)
    }

    /** The tab last shown ("ordering_tab", "my_points_tab" or "leaderboard_tab"); null before the first. */
    var currentFragmentKey: String? = null
        private set

    private fun tabTitle(tabName: String): Int = when (tabName) {
        TAB_MY_POINTS -> tech.renlerex.shopx.R.string.my_points
        TAB_LEADERBOARD -> tech.renlerex.shopx.R.string.leaderboard
        else -> tech.renlerex.shopx.R.string.menu
    }

    /** The basket's item count and total in the footer, which shows while the basket holds anything. */
    private fun updateFooter() {
        val count = BasketManager.getInstance().allItemsAndGiftsCount
        binding.orderCount.text = count.toString()
        binding.orderPrice.text = CommonUtils.formatPriceWithCurrency(BasketManager.getInstance().totalPrice, store.countryIsoCode)
        binding.footer.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onBasketChanged(holder: StateHolder?) {
        updateFooter()
    }

    private fun openBasket() {
        startActivity(
            BasketItemsReviewActivity.newIntent(
                this,
                store,
                menuViewModel.branchLiveData.value,
                menuViewModel.locationLiveData.value,
                menuViewModel.branchLocationMediator.value?.getData(),
                menuViewModel.deliveryLocationLiveData.value,
                storeViewModel.getHasOnlineGifts(),
                intent.getStringExtra(EXTRA_STORY_ID),
                null
            )
        )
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
        val position = categories.indexOfFirst { it.id == category.id }
        if (position >= 0 && position != categoryAdapter.selectedPosition) categoryAdapter.updateSelection(position)
    }

    fun onBranchLoaded(branch: Branch?) {
        currentBranch = branch
    }

    /** Shows the whole header again. */
    fun expandAppBar() {
        binding.shopAppbar.setExpanded(true, true)
    }

    /** Collapses the header so the list below it gets the screen. */
    fun forceCollapseAppBar() {
        binding.shopAppbar.setExpanded(false, true)
    }

    /** The menu's categories as last loaded by the ordering tab; empty before the first load. */
    var categories: List<ItemCategory> = emptyList()
        private set

    fun updateCategories(menuCategories: List<ItemCategory>?) {
        categories = menuCategories.orEmpty()
        categoryAdapter.setCategories(categories)
        updateCategoriesRow()
    }

    /** The categories row shows on the ordering tab once the menu has categories. */
    private fun updateCategoriesRow() {
        binding.categoriesContainer.visibility =
            if (currentFragmentKey == TAB_ORDERING && categories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Shows the customer's available points as a badge on the points tab. */
    fun updatePointsBadge(points: Int) {
        binding.shopTabs.getTabAt(TABS.indexOf(TAB_MY_POINTS))?.orCreateBadge?.number = points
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
            .putExtra(EXTRA_ORDERING_TYPE, "pickup")
            .putExtra(EXTRA_SOURCE, sourceOfOpen)
            .putExtra(EXTRA_LOCATION, location)
            .putExtra(EXTRA_PICKUP_LOCATION, pickupLocation)
            .putExtra(EXTRA_FROM, from)

        fun newIntent(context: Context, sectionKey: String?, deliverySubDistrict: Parcelable?): Intent =
            createDeliveryIntent(context, TAB_ORDERING, deliverySubDistrict)
                .putExtra(EXTRA_SECTION_KEY, sectionKey)
    }
}

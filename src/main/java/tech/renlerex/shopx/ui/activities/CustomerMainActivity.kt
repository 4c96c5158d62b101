/*
 * Hosts the customer's main screen, where a bottom navigation bar swaps the ordering, explore,
 * for-you and profile fragments into one container, while a floating promo timer, popups and
 * overlay fragments are layered on top. onCreate reads the launch intent to pick the starting tab
 * and any routing, builds the tab fragments, wires observers on CustomerMainViewModel's LiveData
 * and flows, and starts a loader that reads the current customer from the local database. Back
 * presses walk a fixed chain of checks across overlays, search states and sheets before the
 * activity finishes. EventBus delivery is tied to onResume and onPause, and push payloads carried
 * by intents go to the routing handler.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.WebEngage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.CustomerStoreSummary
import tech.renlerex.shopx.data.models.RoutingItem as HomeTabItem
import tech.renlerex.shopx.data.models.FollowStoreResponse as StoreSummary
import tech.renlerex.shopx.experiments.whatsNext.view.WhatsNextBrandsListActivity
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsParams
import app.analytics2.Analytics as AnalyticsTracker
import app.callbacks.CartListener
import app.callbacks.FilterDialogListener
import app.callbacks.OptionListener
import app.callbacks.QuantityListener
import app.callbacks.TextSelectListener
import app.config.FeatureFlags
import app.binding.CustomerMainBinding
import org.json.JSONObject as DeepLink
import app.referral2.ReferralFragment as MainDialogFragment
import entrypoints.EntryPointsFragment
import app.errors.ErrorDispatcher
import app.analytics3.EventValue
import app.analytics.AppUtils
import app.explore4.ExploreFragment
import app.unfollow.FollowOnboardingPopup
import app.unfollow.UnfollowConfirmationFragment
import foryou.NewForYouFragment
import app.analytics.AppReviewManager
import app.analytics.KeyboardUtils
import app.analytics.MainTabs
import app.analytics.MainTabs.MainTab
import app.analytics.StorePickupNavigator
import app.payment.hide
import app.payment.show
import com.google.gson.JsonObject as JsonResponse
import profile.ProfileFragment
import app.push.NotificationHandler
import app.push.RoutingNotificationHandler as Routing
import app.push.StatusEvent
import app.push.SurveyClickListener
import app.ordering5.CustomerOrderingContainerFragment as OrderingContainerFragment
import app.delivery2.RecordingPermissionRepository
import ui.pointsback.PointsBackPopupFragment
import app.popup.AnnouncementPopup
import app.popup.PopupQueue
import app.referral.ui.ReferralFragment
import app.referral.info.ReferralInfoSheet
import registry.ActivityRegistry
import app.remoteconfig2.Variant
import data.resource.Resource
import app.routing2.InAppRouter
import app.routing2.DeepLink as RoutingDetails
import app.explore3.ExploreExperimentFragment
import app.basket.HomeTab
import app.basket.OrderSession
import state.CustomerSessionStore
import app.recentsearch.StoreSearchFragment as StoresListFragment
import explore.MainStoryFragment
import explore.StoriesSectionView.DisplayRedDotEvent
import storesearch.SearchStoresFragment
import zendesk.ZendeskSupport
import app.util2.CommonUtils
import utils.SharedPrefs
import app.ordering3.CustomerMainViewModel
import app.ordering3.CustomerMainViewModel.WhatsNextState
import whatsnext.WhatsNextCountDownTimerBottomSheet

/**
 * Implements the loader callbacks for CustomerStoreSummary and several listener interfaces that
 * child fragments and dialogs call back into; several of those callbacks forward to cartListener
 * and then pop the top back-stack entry.
 */
class CustomerMainActivity : AppCompatActivity(),
    LoaderManager.LoaderCallbacks<CustomerStoreSummary>, OptionListener, TextSelectListener,
    FilterDialogListener, QuantityListener {

    /**
     * Set by setupBottomNav to an EntryPointsFragment or an OrderingContainerFragment, depending
     * on the timer config, and swapped for a fresh instance of the same class when the ordering
     * tab is selected after the old one was destroyed. onBackPressed reads it, so it must not be
     * touched before setupBottomNav has run.
     */
    private lateinit var orderingFragment: Fragment
    private lateinit var moreFragment: ProfileFragment
    /**
     * setupBottomNav creates at most one of these two, chosen by readAuthenticationFlow; the
     * explore flow may create the other later. When the explore tab is selected, homeFragment is
     * used if it exists, otherwise searchFragment.
     */
    private var homeFragment: ExploreFragment? = null
    private var searchFragment: ExploreExperimentFragment? = null
    private lateinit var binding: CustomerMainBinding
    private var forYouFragment: NewForYouFragment? = null
    /**
     * Saved and restored across recreation, so the routing_details of the launch intent is
     * dispatched at most once.
     */
    private var routedBefore = false
    /**
     * Set by trackLastSeen on its worker thread after tracking finishes; once it is set,
     * onLoadFinished starts no further tracking thread.
     */
    private var analyticsSent: Boolean = false
    /**
     * Registered by a fragment through setSelectedBundle; while it is null, the quantity and
     * follow callbacks only pop the back stack.
     */
    private var cartListener: CartListener? = null
    /**
     * Passed as the "source" argument to searchFragment when the explore tab is selected; an
     * explore-flow emission overwrites it, and the tab selection resets it to "bottom nav".
     */
    private var bottomNavSource: String? = "bottom nav"
    /**
     * Tab key chosen by resolveDefaultTab and consumed by selectInitialTab; null and "pickup_tab"
     * both open ordering, and a key that matches no branch selects no item.
     */
    private var defaultTab: String? = "pickup_tab"
    var orderingTabLayout = "ordering_tab_layout"
        private set
    @get:JvmName("viewModelValue")
    private val viewModel: CustomerMainViewModel by viewModel()
    /**
     * Read from shared preferences on every access, so each menu build or customer load sees the
     * latest stored flag.
     */
    private val isHomeTabEnabled: Boolean
        get() = SharedPrefs.getBoolean(
            this,
            "shared",
            "home_tab_availability",
            false
        )
    /**
     * Handed to every Routing handler this activity creates, so surveys opened from push payloads
     * or new intents report completion to the view model.
     */
    private val surveyListener = object : SurveyClickListener {
        override fun onSurveyClicked(surveyType: String) {
            getViewModel().trackSurveyCompleted(surveyType)
        }
    }

    /**
     * Quantity callback: forwards the item count to cartListener when one is registered, then pops
     * the top back-stack entry.
     */
    override fun onPositionChanged(items: Int) {
        cartListener?.onQuantityChanged(items)
        supportFragmentManager.popBackStack()
    }

    /**
     * Wraps the follow state and counts in a FollowStoreResponse (imported as StoreSummary) for
     * cartListener, then pops the top back-stack entry.
     */
    override fun onToggled(followed: Boolean, followers: Int, following: Int) {
        cartListener?.onStoreFollowChanged(StoreSummary(followed, followers, following))
        supportFragmentManager.popBackStack()
    }

    /**
     * Handled exactly as onToggled.
     */
    override fun onVisibilityChanged(followed: Boolean, followers: Int, following: Int) {
        onToggled(followed, followers, following)
    }

    override fun onLoaderReset(loader: Loader<CustomerStoreSummary>) {
    }

    /**
     * Runs on the main thread with the summary built by CustomerMainDataLoader. Id 6 is the id
     * that startCustomerLoader passes to initLoader. A result without a customer is ignored
     * entirely, including its top visited store.
     */
    override fun onLoadFinished(
        loader: Loader<CustomerStoreSummary>,
        newCustomerMainData: CustomerStoreSummary
    ) {
        if (loader.id == 6) {
            if (newCustomerMainData.customer == null) {
                return
            }
            // The loaded customer is stored first, so the user id and tracking below use it.
            val customer: Customer = newCustomerMainData.customer!!
            getViewModel().customer = customer
            FirebaseAnalytics.getInstance(applicationContext).setUserId(customer.id)
            SharedPrefs.putString(this, "shared", "userid", customer.id)
            // The check runs under the activity's monitor, and trackLastSeen runs on a plain
            // Thread so its analytics calls stay off the main thread.
            synchronized(this) {
                if (!analyticsSent) {
                    val thread = Thread(Runnable { trackLastSeen(customer) })
                    thread.start()
                }
            }
            // The user property is set only when a top visited store with a name exists; a null
            // store or a null name leaves the property as it was.
            newCustomerMainData.topVisitedStore?.name?.let { name ->
                FirebaseAnalytics.getInstance(applicationContext)
                    .setUserProperty(
                        AnalyticsEventNames.visitedProfile,
                        name
                    )
            }
        }
    }

    /**
     * The id and args are not read, so every loader this activity asks for is a new
     * CustomerMainDataLoader.
     */
    override fun onCreateLoader(
        id: Int,
        args: Bundle?
    ): Loader<CustomerStoreSummary> {
        return CustomerMainDataLoader(this)
    }

    /**
     * Stores the listener that receives quantity and follow changes; a later call replaces the
     * earlier listener.
     */
    fun setSelectedBundle(selectedBundle: CartListener) {
        this.cartListener = selectedBundle
    }

    /**
     * Every selected option, whatever its source, switches to the ordering tab.
     */
    override fun onOptionSelected(source: String) {
        this.selectOrderingTab()
    }

    /**
     * Opens FollowOnboardingPopup over the whole content view with the store details as arguments.
     * It is added to the back stack, so a back press or one of the popBackStack callbacks removes
     * it. allowStateLoss lets the commit run even after onSaveInstanceState.
     */
    fun openStoreDetails(
        viewType: String,
        storeArName: String,
        storeId: String,
        source: String,
        storeEnName: String
    ) {
        val args = Bundle()
        args.putString("type", viewType)
        args.putString("storeArName", storeArName)
        args.putString("storeEnName", storeEnName)
        args.putString("storeId", storeId)
        args.putString("source", source)
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(android.R.id.content, FollowOnboardingPopup::class.java, args)
            addToBackStack(null)
        }

    }

    /**
     * For a "follow" source, the top screen is dismissed through onBackPressed first; every source
     * then ends on the explore tab.
     */
    override fun onTextSelected(source: String) {
        if (source == "follow") {
            onBackPressed()
        }
        this.selectExploreTab()
    }

    /**
     * Forwards results to whichever fragment sits in the tab container before the default
     * handling, so the tab fragment receives results from activities it started.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        val homeFragment =
            supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        homeFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The checks run in a fixed order and the first match wins. A visible overlay in
     * android.R.id.content other than MainStoryFragment gets the default handling. An ordering
     * container steps back from its stores-list or search child. An EntryPointsFragment reached
     * from a story display resets that flag. An active explore search is cleared, a shown sheet is
     * closed, and a search fragment with source "search" clears its state. If nothing matches, the
     * activity finishes.
     */
    override fun onBackPressed() {

        // Read on each back press, but only the EntryPointsFragment branch uses it.
        val isFromStoryDisplay = SharedPrefs.getBoolean(
            applicationContext,
            "shared",
            "is_from_story_display",
            false
        )

        // Overlays added to android.R.id.content with addToBackStack are popped by the default
        // handling; MainStoryFragment is excluded, so it falls through to the tab checks.
        supportFragmentManager.findFragmentById(android.R.id.content)?.let { fragment ->
            if (fragment.isVisible && fragment !is MainStoryFragment) {
                super.onBackPressed()
                return
            }
        }

        // An OrderingContainerFragment on screen takes back only to step back from a
        // StoresListFragment or SearchStoresFragment child; otherwise the branches below go on.
        if (orderingFragment is OrderingContainerFragment) {
            if (orderingFragment.isVisible) {
                val ep = orderingFragment as OrderingContainerFragment
                if (ep.childFragment is StoresListFragment ||
                    ep.childFragment is SearchStoresFragment
                ) {
                    (orderingFragment as OrderingContainerFragment).goBack()
                    return
                }
            }
        }


        // A non-null context means the fragment is attached. The story-display flag is reset
        // through the view model before the default back handling runs.
        if (orderingFragment is EntryPointsFragment && orderingFragment.context != null && isFromStoryDisplay) {
            getViewModel().resetStoryDisplay(applicationContext)
            super.onBackPressed()
            return
        }

        // An active explore search is closed in place: the keyboard is hidden and the search is
        // reset and cleared, without leaving the screen.
        if (homeFragment?.context != null && homeFragment?.isVisible == true && homeFragment?.isSearchActive() == true) {
            KeyboardUtils.hide(this)
            homeFragment?.resetSearch()
            homeFragment?.clearSearch()

            return
        }
        // AppUtils.isSheetShown is a shared static flag; it is cleared here before the default
        // back handling runs.
        if (AppUtils.isSheetShown) {
            AppUtils.isSheetShown = false
            super.onBackPressed()
            return
        }

        // Only a search fragment opened with the source "search" consumes the back press; any
        // other source falls through to finish.
        if (searchFragment != null && searchFragment?.isVisible == true) {
            if (searchFragment?.source == "search") {
                searchFragment?.clearSearchState()
                return
            }
        }

        // showFragment adds tab switches to the back stack, but no branch here pops them, so
        // reaching this line closes the activity.
        finish()
    }

    /**
     * Order matters. routedBefore is restored before handleRoutingDetails checks it.
     * resolveDefaultTab sets defaultTab before setupBottomNav calls selectInitialTab.
     * setupBottomNav assigns orderingFragment, which onBackPressed needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        savedInstanceState?.let {
            routedBefore = it.getBoolean("is_routed_before", false)
        }
        readIntent()
        resolveDefaultTab()
        registerActivity()
        initObservers()
        setupBottomNav()
        setupWhatsNextTimer()
        startCustomerLoader()
        observeBooleanData()
        // The support provider is chosen by remote config: with "Zendesk" the Zendesk user is
        // logged out, and otherwise the customer is pushed to Freshchat.
        if (getViewModel().remoteConfigValue == "Zendesk") {
            ZendeskSupport.logoutUser()
        } else {
            updateFreshchatUser()
        }
        handleRoutingDetails()
        showPointsBackPopup()
        handleStoreIntent()
        getViewModel().tagFollowExperiment()
        getViewModel().observeReferralInfo()
        getViewModel().initWhatsNextPromoTimer()
    }

    /**
     * Delivered on the main thread while the activity is registered, between onResume and onPause.
     * A status of 1 reruns the customer loader, which also re-adds the for-you tab if it has been
     * enabled since.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(syncEvent: StatusEvent) {
        if (syncEvent.status == 1) {
            startCustomerLoader()
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. A true display adds a
     * badge to the ordering item, with a wider horizontal offset for Arabic; a false display
     * removes the badge.
     */
    @Subscribe
    fun onEventFired(displayRedDotEvent: DisplayRedDotEvent) {
        if (displayRedDotEvent.display) {
            val badge = binding.bottomNavigation.getOrCreateBadge(R.id.menu_item_ordering)
            if (CommonUtils.isArabic()) {
                badge.horizontalOffset = resources.getDimensionPixelSize(R.dimen._15sdp)
            } else {
                badge.horizontalOffset = resources.getDimensionPixelSize(R.dimen._3sdp)
            }
            badge.verticalOffset = resources.getDimensionPixelSize(R.dimen._3sdp)
        } else {
            binding.bottomNavigation.removeBadge(R.id.menu_item_ordering)
        }

    }

    /**
     * A push payload string under "data" is parsed as a JSONObject (imported as DeepLink) and
     * routed; without that extra, the handler is given null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val uri = intent?.getStringExtra("data")
            ?.let(::DeepLink)
        Routing(uri, surveyListener).handle(this)
    }

    /**
     * Pairs with the registration in onResume, so bus events reach this activity only while it is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each NotificationHandler event carries its own handling and runs it against this activity.
     */
    @Subscribe
    fun onPushNotificationEvent(notificationEvent: NotificationHandler) {
        notificationEvent.handle(this)
    }

    /**
     * The layout direction is recomputed from CommonUtils.isArabic on every resume.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        window.decorView.layoutDirection = if (CommonUtils.isArabic()) {
            1
        } else {
            0
        }
    }

    /**
     * Persists routedBefore so that a recreated activity does not dispatch the same
     * routing_details again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_routed_before", routedBefore)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs on every start, not only on creation.
     */
    override fun onStart() {
        super.onStart()
        getViewModel().tagUserWithUpsellingVariant()
    }

    /**
     * Hides the soft keyboard, then adds UnfollowConfirmationFragment over the content view with
     * the store details; a null position is sent as 0. Unlike openStoreDetails, this commit does
     * not allow state loss.
     */
    fun openExploreStoreFragment(
        storeId: String?,
        storeName: String?,
        storeArName: String?,
        position: Int?
    ) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)

        val args = Bundle()
        args.putString("source", EventValue.EXPLORE.label)
        args.putString("storename", storeName)
        args.putString("storearname", storeArName)
        args.putString("storeid", storeId)
        args.putInt("position", position ?: 0)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(android.R.id.content, UnfollowConfirmationFragment::class.java, args)
            addToBackStack(null)
        }

    }

    /**
     * The LiveData observers are bound to this activity's lifecycle. The What's Next collector
     * below restarts each time the activity reaches STARTED and is cancelled when it drops below.
     */
    private fun initObservers() {
        viewModel.orderingLiveData_.observe(this) { dataResource ->
            onOrderDataChanged(
                this, dataResource
            )
        }
        viewModel.referralLiveData_.observe(this) { dataResource ->
            onStatusDataChanged(
                this, dataResource
            )
        }
        viewModel.announcementsLiveData_.observe(this) { dataResource ->
            onCartItemsChanged(
                this, dataResource
            )
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.whatsNextStateFlow.collect { state ->
                    if (state is WhatsNextState.TimerEnabled) {
                        // The V5x1 and V5x2 variants get a custom HTML header; the other variants
                        // keep the timer's own header. The timer is then configured, started and
                        // shown.
                        when (state.whatsNextVariant) {
                            Variant.V5x1, Variant.V5x2 -> {
                                binding.koinzTimer.setHeaderText(
                                    Html.fromHtml(getString(R.string.whats_next_v5x1_v5x2_home_timer_header_text))
                                )
                            }

                            else -> {}
                        }
                        binding.koinzTimer.setTimerInMillis(state.totalTimeInMillis, state.timerDurationInMillis)
                        // A null warningThreshold leaves the timer's warning threshold untouched.
                        state.warningThreshold?.let { threshold ->
                            binding.koinzTimer.setWarningStartTimeThreshold(threshold.toFloat())
                        }
                        binding.koinzTimer.start()
                        binding.koinzTimer.show()
                    } else if (state is WhatsNextState.Hidden) {
                        binding.koinzTimer.hide()
                        val fragment = supportFragmentManager
                            .findFragmentByTag("FRAGMENT_TAG_WHATS_NEXT_COUNTDOWN_TIMER_BOTTOM_SHEET")
                        (fragment as? WhatsNextCountDownTimerBottomSheet)?.dismiss()
                    }
                }
            }
        }

        setupPromoListeners()
        observeOnUsePromoCode()
    }

    /**
     * All three collectors run in lifecycleScope and are active only while the activity is at
     * least STARTED.
     */
    private fun setupPromoListeners() {
        viewModel.exploreFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { source ->
                supportFragmentManager.popBackStack()
                // The explore flow first pops the top back-stack entry and makes sure an explore
                // fragment exists. For example, with homeFragment null and the authentication flow
                // off, homeFragment is created and the emitted source is ignored. Otherwise
                // searchFragment is created if needed and the source, cast to String, is kept for
                // the next explore selection. Selecting the item then runs the bottom-nav
                // listener.
                if (homeFragment == null && FeatureFlags.readAuthenticationFlow().not()) {
                    homeFragment = ExploreFragment()
                } else {
                    if (searchFragment == null) {
                        searchFragment = ExploreExperimentFragment()
                    }
                    bottomNavSource = source as String
                }

                binding.bottomNavigation.selectedItemId = R.id.menu_item_explore
            }.launchIn(lifecycleScope)

        viewModel.orderingFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                binding.bottomNavigation.selectedItemId = R.id.menu_item_ordering
            }.launchIn(lifecycleScope)

        // Each referral emission adds a new MainDialogFragment on top of the content view, on the
        // back stack.
        viewModel.referralFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(android.R.id.content, MainDialogFragment::class.java, null)
                    addToBackStack(null)
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * A successful result that carries no data asks the view model for the ordering info again;
     * errors and other states are ignored.
     */
    private fun onOrderDataChanged(
        activity: CustomerMainActivity,
        orderDataResource: Resource<*>
    ) {
        if (orderDataResource.isSuccess() && orderDataResource.peekData() == null) {
            getViewModel().getOrderingInfo()
        }
    }

    /**
     * Shows the in-app review only when a successful JSON response has a true "status" member; the
     * result of the review callback is saved through setOrderingFlag.
     */
    private fun onStatusDataChanged(
        h: CustomerMainActivity,
        dataResource: Resource<*>
    ) {
        if (dataResource.isSuccess() && dataResource.peekData() != null) {
            val responseJson = dataResource.peekData() as JsonResponse
            if (responseJson.get("status").asBoolean) {
                AppReviewManager.showReview(
                    h
                ) { reviewed: Boolean? ->
                    getViewModel().setOrderingFlag(reviewed!!)
                }
            }
        }
    }

    /**
     * Each item of a non-empty successful list becomes an AnnouncementPopup on the shared
     * PopupQueue, and the queue is started once after all items are enqueued. An empty or null
     * success does nothing, and an error goes to ErrorDispatcher.
     */
    private fun onCartItemsChanged(
        activity: CustomerMainActivity,
        dataResource: Resource<*>
    ) {
        if (dataResource.isSuccess() && dataResource.peekData() != null) {
            if ((dataResource.peekData() as Collection<*>).isNotEmpty()) {
                (dataResource.peekData() as List<HomeTabItem>).forEach { customerOrder ->
                    PopupQueue.getInstance().enqueue(AnnouncementPopup(500, customerOrder))
                }
                PopupQueue.getInstance().start()
                return
            }
        }
        if (dataResource.isError()) {
            ErrorDispatcher.Builder().build().handleError(activity, dataResource.getError())
        }
    }

    /**
     * A non-zero timer config picks EntryPointsFragment and zero picks OrderingContainerFragment,
     * the type that onBackPressed checks for child navigation. The explore item is removed when
     * the explore flag is off, and the for-you item when the home-tab preference is false. The
     * listener returns true for every item, so each selection is displayed, and selectInitialTab
     * triggers the first showFragment.
     */
    private fun setupBottomNav() {
        // Create fragments
        orderingFragment = if (FeatureFlags.getTimerConfig() != 0) {
            EntryPointsFragment()
        } else {
            OrderingContainerFragment()
        }

        moreFragment = ProfileFragment()
        if (FeatureFlags.isExploreTabEnabled2()) {
            if (FeatureFlags.readAuthenticationFlow()) {
                searchFragment = ExploreExperimentFragment()
            } else {
                homeFragment = ExploreFragment()
            }
        } else {
            binding.bottomNavigation.menu.removeItem(R.id.menu_item_explore)
        }

        if (isHomeTabEnabled) {
            forYouFragment = NewForYouFragment()
        } else {
            binding.bottomNavigation.menu.removeItem(R.id.menu_item_for_you)
        }
        binding.bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_item_more -> showFragment(moreFragment)
                R.id.menu_item_explore -> {
                    OrderSession.selectedTab = HomeTab.EXPLORE
                    // homeFragment wins when both fragments exist. searchFragment receives a fresh
                    // arguments bundle each time, and the reset to "bottom nav" means only the
                    // first selection after an explore-flow emission carries that emission's
                    // source.
                    if (homeFragment != null) {
                        showFragment(homeFragment!!)
                    } else if (searchFragment != null) {
                        val bundle = Bundle()
                        bundle.putString("source", bottomNavSource)
                        searchFragment?.arguments = bundle
                        showFragment(searchFragment!!)
                        bottomNavSource = "bottom nav"
                    }
                }

                // forYouFragment is set whenever the for-you item is in the menu, because
                // setupBottomNav and addForYouMenuItem create it whenever they keep or add that
                // item.
                R.id.menu_item_for_you -> showFragment(forYouFragment!!)
                R.id.menu_item_ordering -> {
                    // A tab that a popped back stack destroyed lost its result launchers with it: a new one is shown.
                    if (orderingFragment.lifecycle.currentState == Lifecycle.State.INITIALIZED) orderingFragment = orderingFragment.javaClass.newInstance()
                    showFragment(orderingFragment)
                    OrderSession.selectedTab = HomeTab.ORDERS
                }
            }
            true
        }
        selectInitialTab()
    }

    /**
     * Runs on the worker thread started by onLoadFinished. It records the user id and the current
     * time, then the app language through trackUser, and only then sets analyticsSent.
     */
    private fun trackLastSeen(customer: Customer) {
        AnalyticsTracker.getInstance().trackUserProperty(AnalyticsParams.userIdParam(customer.id))
        WebEngage.get().user().setAttribute(
            "Last seen",
            System.currentTimeMillis()
        )
        trackUser()
        analyticsSent = true
    }

    /**
     * Observes the repository's LiveData for as long as this activity's lifecycle allows; each
     * emitted value is asserted non-null before it is handled.
     */
    private fun observeBooleanData() {
        RecordingPermissionRepository.fetchCanRecord()
            .observe(this) { r ->
                onBooleanDataChanged(
                    this, r!!
                )
            }
    }

    /**
     * A successful true value marks the session routed and then clears the store; a successful
     * false value marks it not routed. An error goes to ErrorDispatcher, and any other state does
     * nothing. Success data is read as a Boolean.
     */
    private fun onBooleanDataChanged(
        activity: CustomerMainActivity,
        booleanDataResource: Resource<*>
    ) {
        if (booleanDataResource.isSuccess()) {
            if (booleanDataResource.peekData() as Boolean) {
                CustomerSessionStore.setRouted(true)
                CustomerSessionStore.clear()
                return
            }
        }
        if (booleanDataResource.isSuccess()) {
            CustomerSessionStore.setRouted(false)
        } else if (booleanDataResource.isError()) {
            ErrorDispatcher.Builder().build().handleError(activity, booleanDataResource.getError())
        }
    }

    /**
     * The V5x0 variant opens the countdown sheet, V5x1 and V5x2 open the brands list, and other
     * variants open nothing. The analytics event is logged on every click.
     */
    private fun onWhatsNextTimerClicked(activity: CustomerMainActivity, view: View) {
        when (getViewModel().promoConfig.variant) {
            Variant.V5x0 -> {
                activity.showWhatsNextCountdown()
            }

            Variant.V5x1, Variant.V5x2 -> {
                activity.openWhatsNextBrands()
            }

            else -> {}
        }
        getViewModel().logAnalyticsEvent()
    }

    private fun observeOnUsePromoCode() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older state when a newer one arrives. A
                // null couldUsePromoCode is ignored and false shows ReferralInfoSheet. True adds a
                // ReferralFragment for the stored routingResult, or does nothing when there is
                // none.
                viewModel.timerStateFlow.collectLatest { state ->
                    state.couldUsePromoCode?.let { canUseCode ->
                        if (canUseCode.not()) {
                            val fragment = ReferralInfoSheet()
                            fragment.show(supportFragmentManager, ReferralInfoSheet.getTag())
                        } else {
                            if (viewModel.routingResult != null) {
                                supportFragmentManager.commit {
                                    setReorderingAllowed(true)
                                    add(
                                        android.R.id.content,
                                        ReferralFragment.newInstance(viewModel.routingResult!!)
                                    )
                                    addToBackStack(null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Setting selectedItemId runs the bottom-nav listener, which shows the ordering fragment.
     */
    fun selectOrderingTab() {
        binding.bottomNavigation.selectedItemId = R.id.menu_item_ordering
    }

    /**
     * Replaces the tab container's content and adds the change to the back stack. The commit
     * allows state loss, so a tab switch triggered by a flow or a callback after
     * onSaveInstanceState does not throw.
     */
    private fun showFragment(fragment: Fragment) {
        MainTabs.setSource(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        // While the timer is enabled, it is hidden on the profile tab and visible on every other
        // tab.
        if (viewModel.whatsNextStateFlow.value is WhatsNextState.TimerEnabled) {
            binding.koinzTimer.visibility =
                if (fragment is ProfileFragment) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shown only when both the stored preference and the points-back feature flag are on; the
     * preference is not cleared here.
     */
    private fun showPointsBackPopup() {
        if (SharedPrefs.getBoolean(
                this,
                "shared",
                "show_points_back_popup",
                false
            ) && FeatureFlags.isPointsBackEnabled2()
        ) {
            val popup = PointsBackPopupFragment()
            popup.show(supportFragmentManager, "PointsBackHighlightPopup")
        }
    }

    /**
     * A click is routed by variant in onWhatsNextTimerClicked, and the end of the countdown is
     * reported to the view model.
     */
    private fun setupWhatsNextTimer() {
        binding.koinzTimer.setOnClickListener { onWhatsNextTimerClicked(this, it) }
        binding.koinzTimer.onFinishCallback = {
            viewModel.onWhatsNextPromoTimerFinished()
        }
    }

    /**
     * Does nothing unless the timer is enabled. The sheet gets the view model's remaining-time
     * values and the promo title, under the tag that the Hidden state uses to dismiss it.
     */
    private fun showWhatsNextCountdown() {
        val state = viewModel.whatsNextStateFlow.value as? WhatsNextState.TimerEnabled
        if (state != null) {
            val sheet = WhatsNextCountDownTimerBottomSheet.newInstance(
                viewModel.remainingMillis,
                viewModel.timerRemaining,
                state.promoTitle
            )
            sheet.show(
                supportFragmentManager,
                "FRAGMENT_TAG_WHATS_NEXT_COUNTDOWN_TIMER_BOTTOM_SHEET"
            )
        }
    }

    /**
     * Does nothing unless the timer is enabled; otherwise it starts the brands list for the
     * current promo code and title with the CLEAR_TOP and NEW_TASK flags.
     */
    private fun openWhatsNextBrands() {
        val state = viewModel.whatsNextStateFlow.value as? WhatsNextState.TimerEnabled
        if (state != null) {
            val intent = WhatsNextBrandsListActivity.newIntent(
                this,
                state.promoCode,
                state.promoTitle
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Reached from the loader's worker thread through trackLastSeen; the app language is recorded
     * with AnalyticsParams.currentAreaParam.
     */
    private fun trackUser() {
        val language = CommonUtils.getAppLanguage(this)
        AnalyticsTracker.getInstance().trackUserProperty(AnalyticsParams.currentAreaParam(language))
    }

    /**
     * For example, newIntent(context, "FOR_YOU") with the home tab enabled makes parseDefaultTab
     * store "home_tab", so the for-you item is selected here.
     */
    private fun selectInitialTab() {
        when (defaultTab) {
            null, "pickup_tab" -> selectOrderingTab()
            "nearby_tab" -> selectExploreTab()
            "more_tab" -> selectBottomNavItem(R.id.menu_item_more)
            "home_tab" -> selectBottomNavItem(R.id.menu_item_for_you)
        }
    }

    private fun selectBottomNavItem(item: Int) {
        binding.bottomNavigation.selectedItemId = item
    }

    private fun getViewModel(): CustomerMainViewModel {
        return viewModel
    }

    /**
     * Built anew for each onCreateLoader call and run through forceLoad. Its customer and store
     * values are checked for null by onLoadFinished.
     */
    private class CustomerMainDataLoader constructor(context: Context) :
        AsyncTaskLoader<CustomerStoreSummary>(context) {

        override fun loadInBackground(): CustomerStoreSummary {
            // Runs on a background thread, so the database calls stay off the main thread.
            val customer = AppDatabase.getInstance(context).getCartDao().getCurrent()
            val store = AppDatabase.getInstance(context)
                .getReviewDao()
                .getFirstStore()
            return CustomerStoreSummary(customer, store)
        }
    }

    /**
     * Dismiss callback: pops the top back-stack entry.
     */
    override fun onDismiss() {
        supportFragmentManager.popBackStack()
    }

    private fun registerActivity() {
        ActivityRegistry.register(this)
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed during the wait.
     * Because of the delay, a push payload from the launch intent is routed only after onCreate
     * has returned and the tabs exist. A payload that is not valid JSON is printed and skipped.
     */
    private fun readIntent() {
        lifecycleScope.launch {
            delay(500)
            intent?.let { i: Intent ->
                i.getStringExtra("intentPushNotification")?.let {

                    try {
                        Routing(DeepLink(it), surveyListener).handle(this@CustomerMainActivity)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    fun selectExploreTab() {
        binding.bottomNavigation.selectedItemId = R.id.menu_item_explore
    }

    /**
     * With both a store id and a store name, the pickup branches screen opens; with only an id,
     * the store's my-points tab opens through StorePickupNavigator.
     */
    private fun handleStoreIntent() {
        val storeId = intent.getStringExtra("store_id");
        val storeName = intent.getStringExtra("store_name");
        // Only store_id is removed, so later reads of this intent find no id while store_name
        // stays.
        intent.removeExtra("store_id");
        if (storeId != null && storeName != null) {
            startActivity(
                PickupBranchesActivity.newIntent(
                    this,
                    storeId,
                    storeName
                )
            );
        } else if (storeId != null) {
            val intent = StoreMainActivity.openMyPoints(this, "my_points_tab")
            StorePickupNavigator(storeId, this, intent).start();
        }
    }

    /**
     * Routes at most once per launch intent, because routedBefore survives recreation through the
     * saved state. Both the view model and InAppRouter receive the details.
     */
    private fun handleRoutingDetails() {
        val routingDetails = intent.getParcelableExtra<RoutingDetails>("routing_details")
        if (!routedBefore && routingDetails != null) {
            viewModel.handleRouting(routingDetails)
            routedBefore = true
            InAppRouter.dispatch("dynamic_links", routingDetails)
        }
    }

    /**
     * Priority from lowest to highest: the field's "pickup_tab", then the parsed default-tab key,
     * then "open explore", then "highlighted_tab". For example, a MORE key together with open
     * explore set to true ends on "nearby_tab".
     */
    private fun resolveDefaultTab() {
        val hasHomeTab = isHomeTabEnabled
        parseDefaultTab(hasHomeTab)

        when {
            intent.getBooleanExtra("open explore", false) -> {
                defaultTab = "nearby_tab"
            }
            intent.getStringExtra("highlighted_tab") != null -> {
                defaultTab = intent.getStringExtra("highlighted_tab")
            }
        }
    }

    /**
     * A missing extra fails the !! and an unknown name fails valueOf; both are caught and leave
     * defaultTab unchanged. FOR_YOU falls back to "pickup_tab" when the home tab is off, and
     * MainTab values not listed also map to "pickup_tab".
     */
    private fun parseDefaultTab(isHomeTabAvailable: Boolean) {
        try {
            val key = intent.getStringExtra("bundle_key_default_tab")!!
            defaultTab = when (MainTab.valueOf(key)) {
                MainTab.FOR_YOU -> if (isHomeTabAvailable) "home_tab" else "pickup_tab"
                MainTab.EXPLORE -> "nearby_tab"
                MainTab.MORE -> "more_tab"
                else -> "pickup_tab"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * defaultTab is read back through MainTab.valueOf, so only a MainTab constant name changes
         * the starting tab. A null storeId makes handleStoreIntent open nothing.
         */
        fun newIntent(context: Context, defaultTab: String? = null, storeId: String? = null): Intent {
            val intent = Intent(context, CustomerMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("bundle_key_default_tab", defaultTab)
            intent.putExtra("store_id", storeId)
            return intent
        }
    }

    /**
     * Called before every customer load. The for-you item and its fragment are added only when the
     * preference now allows them and the item is absent, so repeated loads never duplicate the
     * item. Turning the preference off later does not remove an item already added.
     */
    private fun addForYouMenuItem() {
        val haveItemInMenu = binding.bottomNavigation.menu.findItem(R.id.menu_item_for_you) != null
        val showForYou = isHomeTabEnabled
        if (!haveItemInMenu && showForYou) {
            forYouFragment = NewForYouFragment()
            binding.bottomNavigation.menu
                .add(0, R.id.menu_item_for_you, 2, R.string.for_you_tab)
                .setIcon(R.drawable.ic_inactive_for_you)
        }
    }

    /**
     * Copies the names, email and phone of whatever customer the view model holds after
     * loadCustomer returns into the Freshchat user; a null customer sets null fields.
     */
    private fun updateFreshchatUser() {
        getViewModel().loadCustomer(this)
        val customer: Customer? = getViewModel().customer
        val user: FreshchatUser = Freshchat.getInstance(applicationContext).getUser()
        user.setFirstName(customer?.firstName)
        user.setLastName(customer?.name)
        user.setEmail(customer?.email)
        user.setPhone(customer?.countryCode, customer?.phoneNumber)
        Freshchat.getInstance(applicationContext).setUser(user)
    }

    /**
     * initLoader reuses loader 6 if it already exists, and forceLoad reloads it even then, so each
     * status event refreshes the customer.
     */
    private fun startCustomerLoader() {
        addForYouMenuItem()
        LoaderManager.getInstance(this)
            .initLoader(6, null, this)
            .forceLoad()
    }
}

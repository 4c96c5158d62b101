/*
 * Shows a store's loyalty items in a bottom sheet and lets the user put them in a basket paid for
 * with the store's points. newInstance stores the store and a source string as arguments.
 * onCreateView turns them into a StoreLoyaltyViewModel, which loads the items. Each successful
 * load pairs every item with its basket entry, subtracts the points already spent, and refreshes
 * the header texts, the gift-follow status and the adapter. The adapter reports taps back through
 * LoyaltyItemListener; those handlers change the view model's basket, then recompute
 * availablePoints, which gates further additions. Confirming copies the basket into BasketManager
 * and dismisses.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTargets
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.analytics3.EventValue
import app.basket.BasketManager
import app.binding.PickupLoyaltyItemsSheetBinding
import app.callbacks.ConfirmListener
import app.callbacks.FilterDialogListener
import app.callbacks.LoyaltyItemListener
import app.decor.DividerDecoration
import app.delivery2.StoreFollowRepository
import app.ordering3.StoreLoyaltyViewModel
import app.ui.adapter.LoyaltyGiftAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject as AnalyticsEventParams
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.LoyaltyBasketItem as LoyaltyItemWrapper
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/**
 * Implements LoyaltyItemListener so LoyaltyGiftAdapter, which is given this instance in setupList,
 * can report adds, removals and quantity changes back here.
 */
class GiftBasketBottomSheet : BottomSheetDialogFragment(), LoyaltyItemListener {

    /**
     * Set in onAttach by casting the host context, so the host must implement FilterDialogListener
     * or attaching throws.
     */
    private var callbacks: FilterDialogListener? = null
    private var adapter: LoyaltyGiftAdapter? = null
    /**
     * Stays null unless readArguments got a non-null bundle; most methods dereference it with !!,
     * so the sheet needs its arguments set before its view is created.
     */
    private var viewModel: StoreLoyaltyViewModel? = null
    /**
     * Assigned only when the dialog is shown; resizeSheet and the layout listener rely on that.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    private lateinit var binding: PickupLoyaltyItemsSheetBinding
    /**
     * Shared by setDeleteLastItemListener and setConfirmListener, so whichever is called last
     * wins.
     */
    private var listener: ConfirmListener? = null

    /**
     * Told when the user empties the basket from this sheet, instead of the sheet closing.
     */
    fun setDeleteLastItemListener(listener: ConfirmListener?) {
        this.listener = listener
    }
    /**
     * Last computed top margin of the add-to-basket bar, reapplied whenever the list re-lays out
     * so the bar does not jump back.
     */
    private var topMargin: Int = 0
    /**
     * Store points minus the points of everything in the basket, as of the last recompute; can go
     * negative if the basket costs more than the store balance.
     */
    private var availablePoints = 0
    /**
     * 0 when the basket was empty as the view was created, otherwise 1; refreshBasketState sets it
     * only from onCreateView, so it does not follow later basket changes.
     */
    private var basketStatus = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as FilterDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setup waits for the show event because the design_bottom_sheet frame only exists once
        // the dialog is shown.
        dialog.setOnShowListener(::configureBottomSheet)
        return dialog
    }

    private fun configureBottomSheet(di: DialogInterface) {
        // Any exception during setup is logged, and the remaining steps, including click
        // listeners, are skipped.
        try {
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (slideOffset.isNaN()) return
                    val linearLayoutParams = binding.addToBasketContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Until the sheet has been measured, its peek height or height may be zero, so
                    // fixed dimension fallbacks stand in.
                    var peekHeight = behavior?.peekHeight!!
                    var height = bottomSheet.height
                    if (peekHeight <= 0) {
                        peekHeight = resources.getDimension(R.dimen._400sdp).toInt()
                    }
                    if (height <= 0) {
                        height = resources.getDimension(R.dimen._600sdp).toInt()
                    }
                    // Keep the add-to-basket bar at the bottom edge of the visible part of the sheet
                    var dist = peekHeight + (height - peekHeight) * slideOffset
                    // Example: peek 1400, height 1800, offset 0.5 gives dist 1600; with a 150 px
                    // bar, topMargin is 1450. Between collapsed and hidden the offset is negative,
                    // so dist drops below the peek height.
                    topMargin = (dist - binding.addToBasketContainer.height).toInt()
                    Log.d(TAG, "AddToBasketMargin : $topMargin")
                    linearLayoutParams.topMargin = (topMargin)
                    binding.addToBasketContainer.layoutParams = linearLayoutParams
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Swiping the sheet fully down removes the fragment rather than leaving a
                        // hidden dialog.
                        dismiss()
                    }
                }
            })
            // Must run after behavior is assigned, because resizeSheet sets the peek height
            // through it.
            resizeSheet()
            // One-shot placement of the bar at the collapsed position; the listener removes itself
            // after the first layout so later layouts do not override slide positioning.
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val linearLayoutParams = binding.addToBasketContainer.layoutParams as ConstraintLayout.LayoutParams
                    val peekHeight = behavior!!.peekHeight
                    topMargin = (peekHeight - binding.addToBasketContainer.height)
                    linearLayoutParams.topMargin = (topMargin)
                    binding.addToBasketContainer.layoutParams = linearLayoutParams
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Click and layout listeners are registered only here, so they exist only after the
            // dialog has been shown.
            setupListeners()
        } catch (e: Exception) {
            Log.d(TAG, e.message!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickupLoyaltyItemsSheetBinding.inflate(inflater, container, false)
        // The order matters: the view model must exist before observing and building the adapter,
        // and refreshIfAttached sets basketStatus before refreshActionButtons reads it.
        readArguments(arguments)
        observeViewModel()
        setupList()
        refreshIfAttached()
        refreshActionButtons()
        return binding.root
    }

    private fun setupList() {
        if (context != null) {
            // The adapter is built once with the store and the gifts-mode flag, so changing either
            // later does not reach it.
            adapter = LoyaltyGiftAdapter(this, viewModel?.getStore()!!, viewModel?.isGiftsMode()!!)
            binding.loyaltyItemsList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val divider = DividerDecoration(requireContext(),
                RecyclerView.VERTICAL, ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_f2f2f7_1dp_height))
            binding.loyaltyItemsList.addItemDecoration(divider)
            binding.loyaltyItemsList.adapter = adapter
        }
    }

    private fun observeViewModel() {
        viewModel!!.getLoyaltyItemsLiveData().observe(viewLifecycleOwner) { listDataResource ->
            run {
                // Loading and failed results are ignored, leaving the previous list on screen.
                if (!listDataResource.isLoading && listDataResource.isSuccess) {
                    val wrapperList = mutableListOf<LoyaltyItemWrapper>()
                    var remainingPoints = viewModel!!.getStore().points
                    // Example: a store with 500 points and a basket holding two of a 120-point
                    // item leaves 260 remaining, and the spent text shows 240.
                    remainingPoints = buildWrapperList(remainingPoints,
                        listDataResource.data,
                        viewModel!!.getBasketItems(),
                        wrapperList
                    )
                    availablePoints = remainingPoints
                    updateGiftStatus(wrapperList, remainingPoints)
                    updatePointsTexts(remainingPoints, viewModel!!.getStore().points - remainingPoints)
                    adapter!!.submitWithPoints(remainingPoints, wrapperList)
                }
            }
        }
        // On a successful follow, the host is told the new state and follower count, the store
        // copy is updated and remembered, an event is tracked, and gift status is re-evaluated
        // against the adapter's current list.
        viewModel?.getFollowResult()?.observe(viewLifecycleOwner) { res ->
            if (res.isSuccess) {
                val response = res.data
                callbacks?.onToggled(response.isFollowed, response.followersCount, 0)
                viewModel?.getStore()?.let { it.isFollowed = response.isFollowed }?.also {
                    viewModel?.let { model ->
                        model.getStore().let { s ->
                            model.rememberStore(requireContext(), s)
                            model.trackStoreEvent(EventValue.GIFT_LIST.label, s.name)
                        }
                    }
                }
                adapter?.currentList?.let { updateGiftStatus(it, availablePoints) }
            }
        }
    }

    /**
     * Appends one wrapper per item, in list order, and subtracts quantity times item points for
     * each item found in the basket map. A null item list leaves the output empty and returns
     * startPoints unchanged.
     */
    private fun buildWrapperList(startPoints: Int, loyaltyItems: List<LoyaltyItem>?,
                                 basketLoyaltyItemHashMap: HashMap<String, LoyaltyBasketItem>,
                                 wrapperList: MutableList<LoyaltyItemWrapper>): Int {
        var remaining = startPoints
        if (loyaltyItems != null) {
            for (item in loyaltyItems) {
                val basketModel = findBasketItem(item, basketLoyaltyItemHashMap)
                wrapperList.add(LoyaltyItemWrapper(item, basketModel))
                if (basketModel != null) {
                    remaining -= basketModel.quantity * item.points
                }
            }
        }
        return remaining
    }

    /**
     * Lookup is by item id; an item with no basket entry yields null and costs nothing.
     */
    private fun findBasketItem(item: LoyaltyItem, basketLoyaltyItemHashMap: HashMap<String, LoyaltyBasketItem>): LoyaltyBasketItem? {
        if (basketLoyaltyItemHashMap.containsKey(item.id)) {
            return basketLoyaltyItemHashMap[item.id]
        }
        return null
    }

    /**
     * The header shows the points still available; pointsText, inside the add-to-basket bar, shows
     * the points spent.
     */
    private fun updatePointsTexts(current: Int, spent: Int) {
        binding.headerPointsText.text = AppUtils.pointsLabelForLocale(requireContext(), current)
        binding.pointsText.text = AppUtils.pointsLabelForLocale(requireContext(), spent)
    }

    /**
     * Only acts in gifts mode. For a followed store, the last item whose followerVisibility is
     * "visible" decides redeemability: remaining 80 against an item costing 100 shows not
     * redeemable. If no such item exists, the texts are left unchanged.
     */
    private fun updateGiftStatus(items: List<LoyaltyItemWrapper>, remaining: Int) {
        if (viewModel?.isGiftsMode()!!) {
            setVisible(binding.followLayout)
            viewModel?.getStore()?.let { s ->
                val followed = s.isFollowed
                adapter?.setFollowed(followed)
                if (followed) {
                    val unlocked = items.lastOrNull { it.item?.followerVisibility == "visible" }?.item
                    if (unlocked != null) {
                        if (remaining < unlocked.points) {
                            showUnredeemable()
                        } else {
                            showRedeemable()
                        }
                    }
                } else showFollow()
            }
        }
    }

    private fun showUnredeemable() {
        setGone(binding.followButton)
        setVisible(binding.checkIcon)
        binding.followersText.text = resources.getString(R.string.gift_not_redeemable)
    }

    private fun showRedeemable() {
        setGone(binding.followButton)
        setVisible(binding.checkIcon)
        binding.followersText.text = resources.getString(R.string.gift_redeemable)
    }

    private fun showFollow() {
        setVisible(binding.followButton)
        setGone(binding.checkIcon)
        binding.followersText.text = resources.getString(R.string.follow_new_gift)
    }

    /**
     * Recomputes from viewModel.getLoyaltyItems() rather than the LiveData result. Gift status is not
     * re-evaluated here.
     */
    private fun refreshBasket() {
        val wrapperList = mutableListOf<LoyaltyItemWrapper>()
        var remainingPoints = viewModel!!.getStore().points
        remainingPoints = buildWrapperList(remainingPoints,
            viewModel!!.getLoyaltyItems()?.filterNotNull(),
            viewModel!!.getBasketItems(),
            wrapperList)
        availablePoints = remainingPoints
        updatePointsTexts(remainingPoints, viewModel!!.getStore().points - remainingPoints)
        adapter!!.submitWithPoints(remainingPoints, wrapperList)
    }

    /**
     * Expects the "store" parcelable and the "source" string that newInstance writes; a missing
     * key throws through !!. Items load through this fragment's LoaderManager.
     */
    private fun readArguments(args: Bundle?) {
        if (args != null) {
            viewModel = StoreLoyaltyViewModel(args.getParcelable<Store>("store")!!,
                args.getString("source")!!, StoreFollowRepository())
            viewModel?.loadLoyaltyItems(LoaderManager.getInstance(this))
        }
    }

    private fun setupListeners() {
        // Every relayout of the list, such as after a new submit, would otherwise reset the bar,
        // so the stored margin is reapplied.
        binding.loyaltyItemsList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val params = binding.addToBasketContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = topMargin
            binding.addToBasketContainer.layoutParams = params
        }
        binding.addToBasketLayout.setOnClickListener {
            onConfirmClick()
        }
        binding.addToBasketContainer.setOnClickListener {
            onEmptyClick()
        }
        binding.followButton.setOnClickListener {
            onFollowClick()
        }
    }

    private fun onFollowClick() {
        viewModel?.let { model ->
            val id = model.getStore().id ?: ""
            model.followStore(id, true)
        }
    }

    private fun onConfirmClick() {
        // With both the loyalty and menu baskets empty and a listener set, the listener is told
        // and the sheet stays open; with no listener, the empty basket is committed as usual.
        if (getBasketItems().isEmpty() && BasketManager.getInstance().menuItems.isEmpty()) {
            if (listener != null) {
                listener!!.onConfirmed()
                return
            }
        }
        val bManager = BasketManager.getInstance()
        val isDelivery = bManager.isDelivery
        val source = viewModel!!.getSource()
        val id = bManager.store?.id
        val enName = bManager.store?.enName
        val arName = bManager.store?.arName
        val basketId = bManager.basketId
        // One analytics event per basket entry, labelled as a followers item or a regular item by
        // its follower visibility.
        for (item in viewModel!!.getBasketItems().values) {
            val vis = if (item.loyaltyItem?.followerVisibility == "visible" ) EventValue.FOLLOWERS
                        else EventValue.REGULAR
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.addedGiftListItemEvent(
                    isDelivery,
                    source,
                    id,
                    enName,
                    enName,
                    arName,
                    basketId,
                    item.name, vis.label))
        }
        // Copies the basket into the shared BasketManager; the badge update only happens when the
        // hosting context is StoreMainActivity.
        bManager.setLoyaltyItems(getBasketItems())
        if (context is StoreMainActivity) {
            val storeMainActivity = context as StoreMainActivity
            storeMainActivity.updatePointsBadge(availablePoints)
        }
        dismiss()
    }

    private fun onEmptyClick() {
    }

    /**
     * Returns a new list, so callers do not hold the map's live values view.
     */
    private fun getBasketItems(): List<LoyaltyBasketItem> {
        return ArrayList(viewModel!!.getBasketItems().values)
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    /**
     * Refused when the remaining points cannot cover one unit. An item already in the basket keeps
     * its existing entry; only the view model's running total is incremented.
     */
    override fun onLoyaltyItemSelected(item: LoyaltyItem) {
        if (availablePoints < item.points) {
            return
        }
        if (!viewModel!!.getBasketItems().containsKey(item.id)) {
            viewModel!!.putBasketItem(item.id, LoyaltyBasketItem(item))
        }
        val params = AnalyticsEventParams()
        params.addProperty("item_id", item.id)
        val bundle = Bundle()
        bundle.putString("item_id", item.id)
        context?.let {
            val event = AnalyticsTargets.targetNames["TARGET_PICKUP_LOYALTY_ITEM_ADDED"]
            FirebaseEventLogger.logEvent(it, event, bundle)
        }
        viewModel!!.incrementQuantity()
        updateButtonText(viewModel!!.getTotalQuantity())
        refreshBasket()
        refreshActionButtons()
    }

    /**
     * Ignores entries not in the basket; otherwise the whole entry is removed and its full
     * quantity is subtracted from the total.
     */
    override fun onBasketItemSelected(basketLoyaltyItem: LoyaltyBasketItem) {
        val map = viewModel!!.getBasketItems()
        if (!map.containsKey(basketLoyaltyItem.loyaltyItem?.id)) {
            return
        }
        val params = AnalyticsEventParams()
        params.addProperty("item_id", basketLoyaltyItem.id)
        val bundle = Bundle()
        bundle.putString("item_id", basketLoyaltyItem.id)
        context?.let {
            FirebaseEventLogger.logEvent(it, AnalyticsTargets.targetNames["TARGET_PICKUP_LOYALTY_GIFT_REMOVED"], bundle)
        }
        basketLoyaltyItem.loyaltyItem?.let { viewModel!!.removeBasketItem(it.id) }
        viewModel!!.decrementQuantity(basketLoyaltyItem.quantity)
        updateButtonText(viewModel!!.getTotalQuantity())
        refreshBasket()
        refreshActionButtons()
    }

    /**
     * Once the sheet opened with a non-empty basket, the buttons stay enabled even after it is
     * emptied, so an emptied basket can still be confirmed.
     */
    private fun refreshActionButtons() {
        if (basketStatus == 0) {
            if (viewModel!!.getBasketItems().size > 0) {
                enableButtons()
            } else {
                disableButtons()
            }
        } else {
            enableButtons()
        }
    }

    /**
     * Only an offset of +1 is checked against availablePoints. The entry is replaced with a new
     * one whose quantity is old plus offset, so quantity 2 with offset -1 becomes 1. Every path
     * returns false.
     */
    override fun isOffsetAllowed(basketLoyaltyItem: LoyaltyBasketItem, offsetQuantity: Int): Boolean {
        val map = viewModel!!.getBasketItems()
        if (!map.containsKey(basketLoyaltyItem.loyaltyItem?.id)) {
            return false
        }
        if (offsetQuantity == 1 && availablePoints < basketLoyaltyItem.loyaltyItem!!.points) {
            return false
        }
        val basketModel = LoyaltyBasketItem(basketLoyaltyItem.loyaltyItem)
        basketModel.quantity = basketLoyaltyItem.quantity + offsetQuantity
        basketLoyaltyItem.loyaltyItem?.id?.let {
            viewModel?.putBasketItem(it, basketModel)
        }
        viewModel?.addQuantity(offsetQuantity)
        updateButtonText(viewModel!!.getTotalQuantity())
        refreshBasket()
        refreshActionButtons()
        return false
    }

    private fun disableButtons() {
        binding.addToBasketLayout.isEnabled = false
        binding.addToBasketText.isEnabled = false
        binding.pointsText.isEnabled = false
    }

    private fun enableButtons() {
        binding.addToBasketLayout.isEnabled = true
        binding.addToBasketText.isEnabled = true
        binding.pointsText.isEnabled = true
    }

    private fun refreshBasketState() {
        // The basket size read here sets the mode for the label and for the button-enabling rule.
        basketStatus = (if (viewModel!!.getBasketItems().size == 0) 0 else 1)
        updateButtonText(viewModel!!.getTotalQuantity())
    }

    private fun refreshIfAttached() {
        if (context != null) {
            refreshBasketState()
        }
    }

    /**
     * Example: basketStatus 1 and total 3 gives the update-basket string followed by " (3)"; a
     * total of 0 adds no count.
     */
    private fun updateButtonText(total: Int) {
        var label = if (basketStatus == 0) getString(R.string.add_to_basket)
                    else getString(R.string.update_basket)
        if (total != 0) {
            label += " ($total)"
        }
        binding.addToBasketText.text = label
    }

    /**
     * On a 2000 px display, this sets the peek to 1400 px and the container height to 1800 px,
     * which are the numbers onSlide interpolates between.
     */
    private fun resizeSheet() {
        if (activity != null && requireActivity().windowManager != null) {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val ls: Int = (metrics.heightPixels * 0.7).toInt()
            behavior!!.setPeekHeight(ls)
            val layoutParams = binding.container.layoutParams
            layoutParams.height = (metrics.heightPixels * 0.9).toInt()
            binding.container.layoutParams = layoutParams
        }
    }

    /**
     * The close event is logged each time the view is destroyed, while a context is still
     * available.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            FirebaseEventLogger.logEvent(it, AnalyticsTargets.targetNames["TARGET_PICKUP_CLOSED_GIFT_VIEW"], Bundle())
        }
    }

    companion object {
        private val TAG = GiftBasketBottomSheet::class.simpleName

        /**
         * Builds exactly the argument keys that readArguments reads; creating the sheet any other
         * way leaves viewModel null.
         */
        fun newInstance(store: Store, source: String): GiftBasketBottomSheet {
            val sheet = GiftBasketBottomSheet()
            val args = Bundle()
            args.putParcelable("store", store)
            args.putString("source", source)
            sheet.arguments = args
            return sheet
        }
    }
}

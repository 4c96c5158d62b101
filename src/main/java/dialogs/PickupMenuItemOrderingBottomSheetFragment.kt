/*
 * Shows a bottom sheet for editing a pickup menu item in the basket: its quantity, modifier
 * choices and note, with a running total price and a button that saves it. onCreateView reads the
 * arguments from create, builds the modifier adapter, binds the item into a BasketItemHolder and
 * logs a view event, in that order. From then on the holder is the source of count, price and
 * modifier validity for every later handler. When the dialog is shown, onDialogShow sizes the
 * sheet, picks its peek height and wires the sheet callback and click handlers. Scroll position
 * and sheet state both switch between the name label and a pinned header, and a shared top margin
 * keeps the add-to-basket bar at the sheet's visible edge.
 */
package dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTargets
import app.analytics.SpanAnimator
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.binding.OrderingMenuItemBottomSheetBinding
import app.callbacks.ConfirmListener
import app.modifiers.Modifier
import app.modifiers.ModifiersGroup
import app.ui.adapter.ModifierGroupAdapter
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import com.google.gson.JsonObject as AnalyticsEventParams
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import text.StringUtils

/**
 * Also receives the note typed in AddNoteBottomSheet through onTextSubmitted, because it
 * implements that sheet's CommentListener.
 */
class PickupMenuItemOrderingBottomSheetFragment : BottomSheetDialogFragment(), AddNoteBottomSheet.CommentListener {

    /**
     * Read from the arguments. bindBasketItem and the analytics and delete paths dereference it
     * with !!, so the sheet must be created with a non-null item.
     */
    private var basketMenuItem: BasketItem? = null
    /**
     * Its countryIsoCode is required (!!) both by the modifier adapter and by the currency symbol
     * in showTotalPrice.
     */
    private var store: Store? = null
    private var branch: Branch? = null

    /**
     * Stays null when there is no context at setup, in which case bindBasketItem hides the
     * modifier list.
     */
    private var modifiersAdapter: ModifierGroupAdapter? = null
    /**
     * Created in bindBasketItem. It holds count, selected modifiers and price, and almost every
     * handler reads it with !!, so none of them may run before onCreateView.
     */
    private var presenter: BasketItemHolder? = null
    private lateinit var binding: OrderingMenuItemBottomSheetBinding

    /**
     * Only onAddClicked reads it. When it is null, deletion always goes through the basket removal
     * path.
     */
    private var listener: ConfirmListener? = null
    /**
     * Gates onSaveClicked. The two style methods are its only writers, and they keep it in step
     * with presenter.areModifiersValid.
     */
    private var isAddEnabled = true
    /**
     * Starts as an empty string rather than null. Both values mean no note, for analytics and for
     * the save-time comment check.
     */
    private var comment: String? = ""
    private var category: String = ""
    private var storyId: String? = null
    private var itemAddedBefore: Boolean = false

    /**
     * True while the pinned header shows and the name label is hidden. Scroll handling and sheet
     * state changes both check it so an animation is not repeated.
     */
    private var isDetailsHidden: Boolean = false
    /**
     * Layout bounds of the name label, captured once after the first layout. They stay 0 until
     * then, so early scroll events compare against 0.
     */
    private var viewTop: Int = 0
    private var viewBottom: Int = 0

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Top margin of the add-to-basket bar. adjustTopMargin and onSlide write it, and
     * onLayoutChanged reapplies it so a relayout does not reset the bar's position.
     */
    private var topMargin: Int = 0

    @Suppress("DEPRECATION")
    private fun readDisplaySize(display: Display) {
        display.getSize(Point())
    }

    /**
     * Shows the name label in the content and fades the pinned header out, the reverse of
     * collapseDetails. Both set isDetailsHidden first, so scroll checks see the new state.
     */
    private fun expandDetails() {
        isDetailsHidden = false
        SpanAnimator.animateVisibility(binding.headerContainer, 300.toLong(), View.INVISIBLE)
        binding.tvMenuItemName.visibility = View.VISIBLE
    }

    /**
     * Order matters here. The holder must exist before the quantity UI, price and validity styling
     * read it, and the adapter must already be built for modifier groups to show.
     */
    private fun bindBasketItem() {
        presenter = BasketItemHolder(basketMenuItem)
        // The !! throws if the item or its quantity is null. A quantity of 0 or less leaves the
        // holder's own starting count in place.
        if (basketMenuItem?.quantity !! >= 1) {
            presenter!!.itemCount = basketMenuItem!!.quantity
        }
        updateQuantityUi()
        // Prefills the note label with an existing comment through the same path the note sheet
        // uses, which also stores it in comment.
        if (basketMenuItem?.comment != null && basketMenuItem!!.comment!!.isNotEmpty()) {
            onTextSubmitted(basketMenuItem?.comment)
        }
        val orderingItem = basketMenuItem!!.orderingItem
        orderingItem?.let {
            binding.tvMenuItemName.text = CommonUtils.selectLocalizedText(it.enName, it.arName)
            binding.tvItemNameHeader.text = CommonUtils.selectLocalizedText(it.enName, it.arName)
            val description = CommonUtils.selectLocalizedText(it.enDescription, it.arDescription)

            if (!description.isNullOrEmpty()) {
                binding.tvMenuItemDescription.visibility = View.VISIBLE
                binding.tvMenuItemDescription.text = description
            } else {
                binding.tvMenuItemDescription.visibility = View.GONE
            }

            showTotalPrice(presenter!!.getTotalPrice())

            val modifiers = it.modifiersGroups
            // A missing adapter is handled like an item without modifiers: the list is hidden.
            // Previously selected ids are passed so earlier choices show as checked.
            if (!modifiers.isNullOrEmpty() && modifiersAdapter != null) {
                modifiersAdapter!!.submitGroups(modifiers, basketMenuItem!!.selectedModifiersIds)
            } else {
                binding.rvModifierGroups.visibility = View.GONE
            }

            val imageUrl = it.largeImage

            // Without a large image, the spinner, the image and the close button over it are all
            // hidden, and onDialogShow uses a partial peek height instead of opening fully.
            if (presenter!!.hasLargeImage()) {
                binding.ivMenuItemImage.visibility = View.VISIBLE

                // A null image path becomes an empty string, so only the fixed prefix in
                // loadItemImage is requested.
                loadItemImage(imageUrl ?: "")
            } else {
                binding.progressBar.visibility = View.GONE
                binding.ivMenuItemImage.visibility = View.GONE
                binding.ivClose.visibility = View.GONE
            }
        }

        // Sets the save button's initial enabled state. After this, createPriceCallback
        // re-evaluates it on each modifier change.
        if (presenter!!.areModifiersValid()) {
            setAddEnabledStyle()
        } else {
            setAddDisabledStyle()
        }
    }

    /**
     * The adapter gets the price callback, so each modifier toggle in the list runs straight back
     * into this fragment's holder and price label.
     */
    private fun setupModifiersAdapter() {
        context?.let { _ ->
            modifiersAdapter = ModifierGroupAdapter(
                store?.countryIsoCode !!,
                createPriceCallback()
            )

            binding.rvModifierGroups.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                adapter = modifiersAdapter
            }

            // The delete control is shown only for an item that was already in the basket;
            // otherwise it keeps its layout default.
            if (itemAddedBefore) {
                binding.tvDeleteItem.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs once per onCreateView. It uses the store from the arguments, which must be non-null,
     * while trackAddToBasket uses the basket manager's store.
     */
    private fun trackScreenOpened() {
        val basketManager = BasketManager.getInstance()
        val isDelivery = basketManager.isDelivery
        val store = this.store !!
        val storeId = store.id
        val storeName = store.enName
        val storeAltName = store.arName
        val basketId = basketManager.basketId
        val branchName = branch?.enName

        val orderingItem = basketMenuItem?.orderingItem

        Analytics.getInstance().trackEvent(AnalyticsEvents.viewedMenuItemEvent(isDelivery, storeId, storeName, storeName, storeAltName, basketId, orderingItem, branchName, storyId))
    }

    /**
     * Shows the pinned header and hides the name label in the content, for when the name scrolls
     * out of view or the sheet is fully expanded.
     */
    private fun collapseDetails() {
        isDetailsHidden = true
        SpanAnimator.animateVisibility(binding.headerContainer, 400, View.VISIBLE)
        binding.tvMenuItemName.visibility = View.INVISIBLE
    }

    private fun setupScrollListeners() {
        // Track scrolling direction via view scroll positions
        binding.nsvContent.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // Store menu item name label bounds to collapse when scrolling down
        binding.tvMenuItemName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Get menu item name label bounds once all elements are laid out
                viewTop = binding.tvMenuItemName.top
                viewBottom = binding.tvMenuItemName.bottom

                // Bounds are only read once
                binding.tvMenuItemName.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Thresholds are offset so the switch happens a little before the label edge. With viewTop
     * 120, scrolling down past 80 collapses; with viewBottom 160, scrolling up below 170 expands.
     * Each branch also requires the opposite current state, so repeated events do nothing.
     */
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY && !isDetailsHidden && scrollY > viewTop - 40) {
            // Current scroll offset is below top bound of menu item name
            // And details are not hidden - i.e. scrolling down
            collapseDetails()
        }
        if (scrollY < oldScrollY && isDetailsHidden && scrollY < viewBottom + 10) {
            // Current scroll offset is above bottom bound of menu item name
            // And details are hidden - i.e. scrolling up
            expandDetails()
        }
    }

    /**
     * Runs on each show of the dialog, after onCreateView, so presenter is already set. The click
     * handlers are attached only at the end of this block, so buttons do not respond before the
     * sheet is shown.
     */
    private fun onDialogShow(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        try {
            // get the bottom sheet
            // This is the Material library's sheet container id. If it is missing, the !! throws,
            // and the catch skips all sheet setup below.
            val bottomSheet = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) !!

            // init the bottom sheet behavior
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            val peek: Int

            // Without an activity window, the peek falls back to a fixed dimension resource and
            // the container height is left unchanged.
            if (activity != null && requireActivity().windowManager != null) {
                val displayMetrics = DisplayMetrics()
                val display = requireActivity().windowManager.defaultDisplay

                val screenWidth: Int
                display.getMetrics(displayMetrics)
                // The display's pixel height sizes the content container and drives the peek
                // height below.
                screenWidth = displayMetrics.heightPixels

                setSheetHeight(screenWidth)

                // With a large image the sheet opens fully with no peek, so dragging it down hides
                // it (see setupBottomSheetCallback).
                if (presenter!!.hasLargeImage()) {
                    peek = 0

                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    readDisplaySize(display)
                } else {
                    // Without a large image, the sheet peeks at 70% of the display height: a 2000
                    // px display gives a peek of 1400.
                    peek = (screenWidth * .70).toInt()
                }
            } else {
                peek = resources.getDimension(R.dimen._400sdp).toInt()
            }

            bottomSheetBehavior?.peekHeight = peek

            // set callback for changes
            setupBottomSheetCallback()

            // Must run after peekHeight is set, because the bar's first margin is derived from it.
            adjustTopMargin()

            setupClickListeners()
        } catch (ex: Exception) {
            Log.d(TAG, ex.message ?: ex.toString())
        }
    }

    /**
     * Missing keys leave the defaults: null item, store and branch, false, and an empty category.
     * Bundle.getString with a default also maps a stored null category to an empty string.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.let {
            basketMenuItem = it.getParcelable(BASKET_MENU_ITEM)
            store = it.getParcelable(STORE)
            branch = it.getParcelable(BRANCH)
            itemAddedBefore = it.getBoolean(ITEM_ADDED_BEFORE)
            category = it.getString(CATEGORY, "")
            storyId = it.getString(STORY_ID)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTotalPrice(price: BigDecimal) {
        // The text is the formatted amount, a space, then the currency symbol for the store's
        // country, so store must be non-null here.
        binding.tvBasketPrice.text = "${CommonUtils.formatDecimal(price)} ${CommonUtils.getCurrencySymbol(store!!.countryIsoCode)}"
    }

    /**
     * Replaces the height in the content container's ConstraintLayout params. Reassigning the
     * params requests a new layout.
     */
    private fun setSheetHeight(sheetHeight: Int) {
        val layoutParams = binding.clDataContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = sheetHeight
        binding.clDataContainer.layoutParams = layoutParams
    }

    /**
     * The given path is appended to a fixed server prefix. Both listener methods only hide the
     * spinner and return false, so Glide still places the loaded image, or the transparent error
     * colour, into the view.
     */
    private fun loadItemImage(imageUrl: String) {
        Glide.with(this)
            .load("https://api-order.shop.example/" + imageUrl)
            .placeholder(R.color.transparent)
            .error(R.color.transparent)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // hide spinner
                    binding.progressBar.visibility = View.GONE

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // hide spinner
                    binding.progressBar.visibility = View.GONE

                    return false
                }
            })
            .into(binding.ivMenuItemImage)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setAddDisabledStyle() {
        isAddEnabled = false
        binding.addItemContainer.background = CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_f2f2f7_round_corners)
        binding.tvAddToBasket.setTextColor(CommonUtils.getColor(this, R.color.grey_1))
        binding.tvBasketPrice.setTextColor(CommonUtils.getColor(this, R.color.grey_1))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setAddEnabledStyle() {
        isAddEnabled = true
        binding.addItemContainer.background = CommonUtils.getDrawable(this, R.drawable.rectangle_4radius_primary_a_round_corners)
        binding.tvAddToBasket.setTextColor(CommonUtils.getColor(this, R.color.grey_w))
        binding.tvBasketPrice.setTextColor(CommonUtils.getColor(this, R.color.grey_w))
    }

    private fun setupClickListeners() {
        // Reapplies the stored topMargin whenever the scroll content is laid out again, so the bar
        // keeps the position set by adjustTopMargin or onSlide.
        binding.nsvContent.addOnLayoutChangeListener {
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int ->

            onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // The delete control is routed to onAddClicked, which either removes the item or defers to
        // the listener.
        binding.tvDeleteItem.setOnClickListener { v: View ->
            onAddClicked(v)
        }

        binding.ivIncreaseCount.setOnClickListener { v: View ->
            onIncrementClicked(v)
        }

        binding.ivDecreaseCount.setOnClickListener { v: View ->
            onDecrementClicked(v)
        }

        binding.flAddToBasketContainer.setOnClickListener { v: View ->
            onSaveClicked(v)
        }

        binding.addNoteHint.setOnClickListener { v: View ->
            onAddNoteClicked(v)
        }

        binding.ivHeaderClose.setOnClickListener { v: View ->
            onBackClicked(v)
        }

        binding.ivClose.setOnClickListener { v: View ->
            onDismissClicked(v)
        }
    }

    /**
     * Closes the sheet without saving, so changes held only in the holder are dropped.
     */
    private fun onDismissClicked(v: View) {
        dismiss()
    }

    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val layoutParams = binding.flAddToBasketContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.flAddToBasketContainer.layoutParams = layoutParams
    }

    /**
     * Also called by bindBasketItem for an existing comment. It darkens the hint text to mark a
     * real note and keeps the text for saving and analytics.
     */
    override fun onTextSubmitted(comment: String?) {
        binding.addNoteHint.setTextColor(CommonUtils.getColor(this, R.color._1c1c1e))
        binding.addNoteHint.text = comment
        this.comment = comment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the dialog is created so the transparent bottom sheet theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Sheet setup waits for the show event, when the Material sheet container can be looked up
        // in the dialog.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            onDialogShow(dialog, dialogInterface)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Everything that needs the binding is called here, after inflate. Scroll listeners wait
        // for onViewCreated.
        binding = OrderingMenuItemBottomSheetBinding.inflate(inflater)

        readArguments(arguments)
        setupModifiersAdapter()
        bindBasketItem()
        trackScreenOpened()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListeners()
    }

    private fun setupBottomSheetCallback() {
        // With a large image, collapsing goes straight to hidden, since the peek height is 0 in
        // that case.
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!presenter!!.hasLargeImage()) {
                    // Without a large image, full expansion shows the pinned header and returning
                    // to the peek shows the name label again. The visibility checks keep each
                    // animation from repeating.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && binding.headerContainer.visibility == View.INVISIBLE) {
                        collapseDetails()
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED && binding.headerContainer.visibility == View.VISIBLE) {
                        expandDetails()
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            // Moves the add bar with the sheet so it stays at the visible bottom edge. A zero peek
            // or zero height falls back to dimension resources.
            override fun onSlide(view: View, slideOffset: Float) {
                if (context != null && isAdded) {
                    val layoutParams = binding.flAddToBasketContainer.layoutParams as ConstraintLayout.LayoutParams

                    var peek = bottomSheetBehavior!!.peekHeight
                    var overall = view.height
                    if (peek <= 0) {
                        peek = resources.getDimension(R.dimen._400sdp).toInt()
                    }

                    if (overall <= 0) {
                        overall = resources.getDimension(R.dimen._600sdp).toInt()
                    }

                    // Interpolates linearly between peek and full height. Peek 1400, height 2000
                    // and offset 0.5 give 1700; with a 120 px bar, the top margin becomes 1580.
                    val newMargin = peek + (overall - peek) * slideOffset
                    topMargin = (newMargin - binding.flAddToBasketContainer.height).toInt()
                    layoutParams.topMargin = topMargin
                    binding.flAddToBasketContainer.layoutParams = layoutParams
                }
            }
        })
    }

    /**
     * Handed to the adapter and run on each modifier toggle. It updates the holder's selection,
     * then the price and the save button's state; group and modifier must be non-null. It locks on
     * the fragment so the updates for one toggle do not interleave with another's.
     */
    private fun createPriceCallback() = { checked: Boolean, group: ModifiersGroup?, modifier: Modifier? ->
        synchronized(this@PickupMenuItemOrderingBottomSheetFragment) {
            presenter?.toggleModifier(checked, group!!, modifier!!)
            showTotalPrice(presenter!!.getTotalPrice())

            if (presenter!!.areModifiersValid()) {
                setAddEnabledStyle()
            } else {
                setAddDisabledStyle()
            }
        }
    }

    /**
     * Runs once after the next layout of the root, when the bar has a measured height. A peek of
     * 1400 and a 120 px bar give a top margin of 1280, which puts the bar's bottom at the peek
     * edge.
     */
    private fun adjustTopMargin() {
        binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Calculate top margin now
                val layoutParams = binding.flAddToBasketContainer.layoutParams as ConstraintLayout.LayoutParams
                topMargin = bottomSheetBehavior !!.peekHeight - binding.flAddToBasketContainer.height
                layoutParams.topMargin = topMargin
                binding.flAddToBasketContainer.layoutParams = layoutParams

                // Remove listener after changes
                binding.rootContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The button text is the add-to-basket string followed by the count in brackets. The minus
     * icon is black only when the count is above 1.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQuantityUi() {
        // Update quantity label
        binding.tvMenuItemQuantity.text = presenter!!.itemCount.toString()

        // Update save button label
        val addedToBasketText = "${getString(R.string.add_to_basket)} (${presenter!!.itemCount})"
        binding.tvAddToBasket.text = addedToBasketText

        // Repaint decrement icon
        if (presenter!!.itemCount > 1) {
            binding.ivDecreaseCount.setImageResource(R.drawable.ic_circle_black_minus)
        } else {
            binding.ivDecreaseCount.setImageResource(R.drawable.ic_circle_gray_minus)
        }
    }

    /**
     * Logs the item id and the note text through the event logger, using a Bundle under the
     * comment-added target name.
     */
    private fun trackCommentAdded(comment: String?) {
        val analyticsEventParams = AnalyticsEventParams()
        analyticsEventParams.addProperty("item_id", basketMenuItem!!.id)
        analyticsEventParams.addProperty("comment", comment)

        val bundle = Bundle()
        bundle.putString("item_id", basketMenuItem!!.id)
        bundle.putString("comment", comment)

        FirebaseEventLogger.logEvent(
            context,
            AnalyticsTargets.targetNames["TARGET_PICKUP_MENU_ITEM_ADDED_COMMENT"],
            bundle
        )
    }

    /**
     * Skipped entirely when the basket manager has no store. hasComment treats null and an empty
     * string alike.
     */
    private fun trackAddToBasket() {
        val params = AnalyticsEventParams()
        params.addProperty("item_id", basketMenuItem!!.id)

        val basketManager = BasketManager.getInstance()
        val hasComment = comment != null && comment != ""
        val isDelivery = basketManager.isDelivery

        val store = basketManager.store

        store?.let { mStore ->
            val basketId = basketManager.basketId

            val branchName = branch?.enName

            // Any category containing "Picks" is reported under that single name, so "Top Picks"
            // becomes "Picks". Other categories pass through unchanged.
            val currentCategory = if (StringUtils.contains(category, "Picks", false)) {
                "Picks"
            } else {
                category
            }

            Analytics.getInstance().trackEvent(AnalyticsEvents.addedMenuItemEvent(currentCategory, hasComment, isDelivery, mStore.id, mStore.enName, mStore.enName, mStore.arName, basketId, basketMenuItem!!.orderingItem, branchName))
            // Unlike the event above, this one requires orderingItem (!!).
            Analytics.getInstance().trackEvent(AnalyticsEvents.addedMenuItemFirebaseEvent(currentCategory, hasComment, isDelivery, mStore.id, mStore.enName, basketId, basketMenuItem!!.orderingItem!!, basketManager.branchId))
        }
    }

    /**
     * If the basket has no loyalty items, fewer than two distinct items and a listener is set,
     * only onConfirmed runs and the sheet stays open. Otherwise the item is removed from the
     * basket and the sheet closes. For example, one distinct item, no loyalty items and a listener
     * set takes the listener path.
     */
    private fun onAddClicked(it: View) {
        val basketManager = BasketManager.getInstance()
        if (basketManager.allLoyaltyItemsCount < 1 && basketManager.distinctMenuItemsCount < 2) {
            listener?.let { mConfirmListener ->
                mConfirmListener.onConfirmed()
                return
            }
        }
        basketMenuItem?.let { mBasketMenuItem ->
            basketManager.removeMenuItem(mBasketMenuItem)
        }
        dismiss()
    }

    /**
     * Bounds on the count are left to the holder. The price and quantity labels are refreshed from
     * it afterwards.
     */
    private fun onIncrementClicked(it: View) {
        presenter!!.incrementCount()
        showTotalPrice(presenter!!.getTotalPrice())
        updateQuantityUi()
    }

    private fun onDecrementClicked(it: View) {
        presenter!!.decrementCount()
        showTotalPrice(presenter!!.getTotalPrice())
        updateQuantityUi()
    }

    /**
     * Does nothing while modifiers are invalid. Analytics are sent before saveItem, and the note
     * event is sent only for a non-empty note.
     */
    private fun onSaveClicked(it: View) {
        if (isAddEnabled) {
            // Track analytics events
            if (!comment.isNullOrEmpty()) {
                trackCommentAdded(comment)
            }
            trackAddToBasket()

            // Save changes to menu item
            presenter!!.saveItem(comment)

            // Dismiss on update
            dismiss()
        }
    }

    private fun onAddNoteClicked(it: View) {
        // Opens the note sheet as a child fragment. Its text comes back through onTextSubmitted.
        AddNoteBottomSheet().show(childFragmentManager, "AddNoteBottomSheet")
    }

    private fun onBackClicked(it: View) {
        dismiss()
    }

    /**
     * Only onAddClicked reads this. It is not stored in the arguments, so it is null after the
     * fragment is recreated until set again.
     */
    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Log tag for the exception caught in onDialogShow.
         */
        private var TAG = "PickupMenuItemOrderingBottomSheetFragment"
        /**
         * Argument keys shared by create and readArguments; both must use the same constants.
         */
        private const val BASKET_MENU_ITEM = "pickup_basket_menu_item"
        private const val STORE = "store"
        private const val BRANCH = "branch"
        private const val ITEM_ADDED_BEFORE = "item_added_before"
        private const val CATEGORY = "category"
        private const val STORY_ID = "story id"

        /**
         * Puts every value into the arguments Bundle so they survive fragment recreation. Null
         * values are stored as null, and readArguments handles them.
         */
        fun create(
            basketMenuItem: BasketItem?,
            store: Store?,
            branch: Branch?,
            itemAddedBefore: Boolean,
            category: String?,
            storyId: String?
        ): PickupMenuItemOrderingBottomSheetFragment {
            val fragment = PickupMenuItemOrderingBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(BASKET_MENU_ITEM, basketMenuItem)
            args.putParcelable(STORE, store)
            args.putBoolean(ITEM_ADDED_BEFORE, itemAddedBefore)
            args.putParcelable(BRANCH, branch)
            args.putString(CATEGORY, category)
            args.putString(STORY_ID, storyId)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a tracked order's details in a bottom sheet dialog, reading its state from a view model
 * shared with the hosting activity. onViewCreated binds the view model to the layout, configures a
 * sheet behavior on the inner delivery container, attaches click handlers, subscribes to the view
 * model's LiveData and finally adds a layout listener that sizes that container. All of these need
 * binding, which onCreateView inflates first. Observers push reward totals, courier status and
 * tracking numbers into the included views, and can show a tutorial that is then marked as seen.
 * The two click paths either share the order text and log analytics, or open a web dialog for
 * courier tracking.
 */
package app.orders.tracking

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTargets
import app.analytics.AppUtils
import app.analytics.BasketHelper
import app.analytics.gone
import app.analytics.visible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.binding.OrderDetailsBottomSheetBinding
import app.config.FeatureFlags
import app.modifiers.PickupOrder
import app.session.SessionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.resource.Resource
import dialogs.TrackingWebDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import store.CustomerTrackingViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.OrderCourierInfo as CourierInfo
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class OrderTrackingFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * sharedViewModel takes the instance scoped to the hosting activity, so the activity and this
     * sheet see the same state.
     */
    private val viewModel: CustomerTrackingViewModel by sharedViewModel()
    lateinit var binding: OrderDetailsBottomSheetBinding
    /**
     * Set in setupBottomSheet; it drives the delivery container inside this dialog, not the
     * dialog's own sheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun attachLayoutListener() {
        // Resize the sheet whenever the layout changes
        val currentBinding = binding
        val rootView = currentBinding.root.viewTreeObserver ?: return
        // Fires on every global layout pass, including the passes that the resize itself triggers.
        rootView.addOnGlobalLayoutListener {
            resizeBottomSheet(currentBinding)
        }
    }

    private fun resizeBottomSheet(binding: OrderDetailsBottomSheetBinding) {
        val height = binding.coordinatorRoot.height

        // Example: a 1000 px coordinator gives a 770 px container, and because toInt truncates,
        // 999 px gives 769.
        val targetHeight = height * 0.77
        val params = binding.deliveryInfoContainer.layoutParams
        // Setting the params asks for another layout pass, which calls this listener again: only
        // a changed height is set, or the sheet lays itself out on every frame.
        if (params.height == targetHeight.toInt()) return
        params.height = targetHeight.toInt()
        binding.deliveryInfoContainer.layoutParams = params
    }

    private fun showTutorial() {
        // Spotlights the discount text under a tinted mask and appears after a 500 ms delay;
        // without a context the mask colour falls back to 0.
        MaterialShowcaseView.Builder(activity)
            .setTarget(binding.discountText)
            .useFadeAnimation().setGravity(Gravity.CENTER)
            .setMaskColour(
                context?.let { ContextCompat.getColor(it, R.color._1c1c1e_90percent_opacity) } ?: 0
            ).setTargetTouchable(true)
            .setDismissText(getString(R.string.ok))
            .setContentText(getString(R.string.order_id_pickup_tutorial_description))
            .setDismissOnTouch(true)
            .setDelay(500)
            .show()
    }

    private fun bindRewardSummary(order: PickupOrder) {
        val rewardData = OrderRewardSummaryView.RewardData().apply {
            earnedPoints = order.subtotalPoints
            totalPoints = order.totalPoints
            promotion = order.orderPromotion
            extraPoints = order.followExtraPoints
        }

        // The text variant comes from the reward feature-flag config, and an order without a store
        // counts as not followed.
        binding.rewardSummary.bind(
            data = rewardData,
            variant = FeatureFlags.rewardConfig().rewardText(),
            isFollowingUs = order.store?.isFollowed ?: false
        )
    }

    private fun setupClickListeners() {
        binding.serviceFeeText.setOnClickListener(::onShareClicked)
        binding.deliveredByInfo.clTrackOrder.setOnClickListener(::onCourierTrackingClicked)
    }

    private fun onShareClicked(view: View) {
        this.shareTrackingWhatsApp()
        this.trackShareEvent()
    }

    private fun onCourierTrackingClicked(view: View) {
        // Passes the view model's statusText to the dialog and shows it through the child fragment
        // manager, so it is tied to this sheet.
        TrackingWebDialog
            .newInstance(viewModel.statusText)
            .show(childFragmentManager, "CourierTrackingBottomSheet")
    }

    private fun observeViewModel() {
        // Each observer uses the fragment itself as lifecycle owner, so it stays registered for
        // the fragment's lifetime rather than the view's.
        viewModel.ordersBundle
            .observe(this) { updateRewardSummary(it) }
        viewModel.statusData
            .observe(this) { updateStatus(it) }
        viewModel.statusTextField
            .observe(this) { updateTrackingNumber(it) }
        // statusTextField has two observers that make the same setTracking call, so each value is
        // applied twice.
        viewModel.statusTextField
            .observe(this) { updateTrackingNumberAlt(it) }
        viewModel.tutorialSeenEvent
            .observe(this) { showTutorialIfNeeded(it) }
    }

    private fun updateRewardSummary(resource: Resource<Array<PickupOrder>>) {
        if (resource.isSuccess) {
            // Only the order matching the activity's current order id is shown; without a match
            // the summary stays as it was.
            val currentOrder = resource.data?.firstOrNull {
                it.id == CustomerTrackingActivity.currentOrder?.id
            }
            if (currentOrder != null) {
                bindRewardSummary(currentOrder)
            }
        } else if (resource.isError) {
            // Errors leave the summary unchanged
        }
    }

    private fun updateStatus(statusData: CourierInfo) {
        binding.deliveredByInfo
            .bind(viewModel.currentStore, statusData)
    }

    private fun updateTrackingNumber(trackingNumber: String) {
        binding.deliveredByInfo.setTracking(trackingNumber)
    }

    private fun updateTrackingNumberAlt(trackingNumber: String) {
        binding.deliveredByInfo.setTracking(trackingNumber)
    }

    private fun showTutorialIfNeeded(show: Boolean) {
        // The tutorial shows only when the event carries false and the pickup flag resource
        // succeeded, and is then recorded as seen through the view model.
        if (!show && viewModel.pickupFlag.isSuccess) {
            showTutorial()
            viewModel.markTutorialSeen(context)
        }
    }

    private fun setupBottomSheet() {
        val currentBinding = binding
        // The behavior is taken from the delivery container, so that view needs a
        // BottomSheetBehavior in its CoordinatorLayout params, or from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(currentBinding.deliveryInfoContainer).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            currentBinding.divider2.visible()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // On collapse the scroll resets to the top, so reopening starts at
                            // the top; the container stays visible so it can be dragged up again.
                            currentBinding.scrollView.fullScroll(View.FOCUS_UP)
                            currentBinding.divider2.gone()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Hiding also takes the container out of layout, and nothing in this
                            // callback makes it visible again.
                            currentBinding.deliveryInfoContainer.gone()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    currentBinding.divider2.visible()
                    // slideOffset runs from 0 when collapsed to 1 when expanded, so the divider
                    // fades in as the sheet is dragged up; halfway it is 0.5.
                    currentBinding.divider2.alpha = slideOffset
                }
            })
        }
    }

    private fun shareTrackingWhatsApp() {
        val bundle = Bundle()
        // The event is logged before the share text is built, and currentOrder is asserted
        // non-null, so a missing order throws after logging.
        FirebaseEventLogger.logEvent(
            context = context,
            eventName = AnalyticsTargets.targetNames["TARGET_PICKUP_TRACKING_WHATSAPP_SHARE"],
            bundle = bundle
        )
        AppUtils.shareText(
            context = context,
            text = BasketHelper.buildOrderDescription(
                context, viewModel.currentOrder!!, viewModel.currentOrderStatus
            )
        )
    }

    private fun trackShareEvent() {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.shareOrderEvent(
                viewModel.currentStore.enName,
                viewModel.currentOrderType
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calls super but returns its own inflated root, so the dialog shows this layout.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OrderDetailsBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's binding expressions the same shared view model instance.
        binding.setViewModel(viewModel)
        setupBottomSheet()
        setupClickListeners()
        observeViewModel()
        attachLayoutListener()
    }
}

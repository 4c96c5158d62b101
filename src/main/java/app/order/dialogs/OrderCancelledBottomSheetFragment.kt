/*
 * Shows a fully expanded bottom sheet telling the customer that the store cancelled their order,
 * with the store's name and image and, for non-cash orders, a refund note. newInstance puts the
 * store and payment type into the arguments and keeps an optional listener. onViewCreated reads
 * those arguments before binding the views. When the dialog is shown, it is set to the expanded
 * state with no peek height, and a collapse is turned into hiding. The analytics event goes out on
 * the confirm click or else on dismissal, and eventSent limits it to one send per instance.
 */
package app.order.dialogs

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callbacks.MessageListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.OrderCanceledByRestaurantBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import app.analytics.setGone

class OrderCancelledBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set right after the confirm click's send, so the send that onDismiss attempts after the
     * resulting dismiss is skipped.
     */
    private var eventSent = false
    /**
     * False unless the arguments say otherwise; true hides the refund text.
     */
    private var isCashPayment = false
    private lateinit var binding: OrderCanceledByRestaurantBinding
    private var listener: MessageListener? = null
    private var store: Store? = null

    private fun onConfirmClicked(view: View) {
        // Sending before the flag is set lets this call go through; the onDismiss call that
        // follows then finds the flag already set.
        sendCancelEvent()
        eventSent = true
        dismiss()
    }


    private fun bindOrderDetails() {
        // With no store, the header, title and image keep whatever the layout defines.
        if (store != null) {
            binding.tvCancelHeader.text =
                getString(R.string.we_are_sorry_s_has_cancelled_your_order, store?.getName())
            binding.tvCancelTitle.text =
                getString(R.string.we_apologize_s_has_cancelled_your_order, store?.getName())

            Glide.with(this)
                .load("https://api-core.store.example//${store?.storeImage}")
                .placeholder(R.drawable.restaurant_placeholder)
                .error(R.drawable.restaurant_placeholder)
                .into(binding.ivStore)
        }

        if (isCashPayment) {
            // Cash orders hide the refund line; other orders leave it as the layout has it.
            binding.tvRefund.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs only once the dialog is shown, when the sheet's container view
        // exists for the lookups in onDialogShown.
        dialog.setOnShowListener { onDialogShown(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderCanceledByRestaurantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        sendCancelEvent()
        listener?.onTitleChanged(OrderCancelledBottomSheetFragment::class.java.name)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindOrderDetails()
        bindDismissClick()
    }

    private fun configureBottomSheet(bottomSheet: BottomSheetDialog) {
        val bottomSheetInternal = bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no view with this id.
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A zero peek height together with the expanded state leaves no partly shown collapsed
        // position for the sheet to rest at.
        behavior.peekHeight = 0
    }

    private fun onDialogShown(dialog: Dialog, dialogInterface: DialogInterface) {
        // The show listener receives the dialog itself, so dialog and dialogInterface are the same
        // BottomSheetDialog and both lookups find the same sheet view and behavior.
        configureBottomSheet(dialogInterface as BottomSheetDialog)
        val dialogView = (dialog as BottomSheetDialog).findViewById<ViewGroup>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(dialogView!!)
        // A collapsed sheet is hidden completely instead of staying at peek height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        })
    }

    private fun readArguments() {
        arguments?.apply {
            // A missing key leaves store null, and bindOrderDetails then skips the store-specific
            // views.
            store = getParcelable("store")
            isCashPayment = getBoolean("is_cash_payment", false)
        }
    }

    private fun sendCancelEvent() {
        // Without this check, both the confirm click and the dismissal it causes would record the
        // event.
        if (!eventSent) {
            Analytics.getInstance()
                .trackEvent(
                    AnalyticsEvents.exploringMoreOptionsAfterOrderCanceledEvent(store?.enName)
                )
        }
    }

    private fun bindDismissClick() {
        binding.btnExploreRestaurants.setOnClickListener(::onConfirmClicked)
    }

    companion object Factory {
        private fun setListener(
            fragment: OrderCancelledBottomSheetFragment,
            listener: MessageListener?
        ) {
            fragment.listener = listener
        }

        fun newInstance(
            store: Store?,
            isCashPayment: Boolean,
            listener: MessageListener?

        ): OrderCancelledBottomSheetFragment {
            return OrderCancelledBottomSheetFragment().apply {
                // The store may be null; a null put here is read back as null by readArguments.
                arguments = Bundle().apply {
                    putParcelable("store", store)
                    putBoolean("is_cash_payment", isCashPayment)

                }
                // The listener is held in a field, not in the arguments, so a recreated instance
                // has none and onDismiss skips the callback through the safe call.
                setListener(this, listener)
            }
        }
    }
}

/*
 * Shows a bottom sheet saying the store could not accept the order and sends one analytics event
 * describing how the user left it. newInstance puts the store into the arguments and keeps an
 * optional listener. onViewCreated reads the store, sets the title and wires the explore button,
 * in that order. Clicking explore logs the explore action and marks the event as sent, so the
 * dismissal that follows logs nothing. Closing the sheet any other way logs the dismiss action
 * instead.
 */
package app.order.dialogs

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.DialogOrderRejectedBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

class OrderRejectedBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogOrderRejectedBinding
    private var eventSent = false
    private var listener: MessageListener? = null
    private var store: Store? = null

    private fun onExploreClicked(view: View) {
        sendEvent(exploreRestaurantsKey)
        // Set after sendEvent so this call is logged while the dismiss that follows is not.
        eventSent = true
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun bindRejectionMessage() {
        store?.apply {
            // Inside apply, name is the store's property; with no store, the title keeps the
            // layout's text.
            binding.titleText.text = "$name ${getString(R.string.couldnt_accept_your_order)}"
        }
    }

    private fun readStoreArgument() {
        if (arguments != null) {
            // The nullable cast yields null when the key is absent or holds null.
            store = requireArguments().getParcelable("store") as Store?
        }
    }

    private fun sendEvent(action: String) {
        // Once the explore click sets eventSent, no later call reaches analytics.
        if (!eventSent) {
            Analytics.getInstance()
                .trackEvent(AnalyticsEvents.exploreMoreRestaurantEvent(action, store?.enName))
        }
    }

    private fun bindDismissClick() {
        binding.exploreButton.setOnClickListener(::onExploreClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOrderRejectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Skipped after an explore click; otherwise records that the pop-up was dismissed without
        // exploring.
        sendEvent(dismissKey)
        // The safe call skips notification when the instance was created without a listener.
        listener?.onTitleChanged(OrderRejectedBottomSheetFragment::class.java.name)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readStoreArgument()
        bindRejectionMessage()
        bindDismissClick()
    }

    companion object Factory {
        private var logTag = this::class.simpleName

        private fun setListener(
            fragment: OrderRejectedBottomSheetFragment,
            listener: MessageListener?
        ) {
            fragment.listener = listener
        }

        fun newInstance(store: Store?, listener: MessageListener?): OrderRejectedBottomSheetFragment {
            return OrderRejectedBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("store", store)
                }
                setListener(this, listener)
            }
        }

        /**
         * These strings are sent as the event's action and are never handed to the listener.
         */
        private var exploreRestaurantsKey = "explore more restaurants"
        private var dismissKey = "Dismiss the pop-up"
    }
}

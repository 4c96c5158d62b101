/*
 * Lets the user pick a saved payment card from a bottom sheet list, or add a new one, and reports
 * the choice to an OnCardChangedListener. The factory packs the store id, the selected card id and
 * the card list into the arguments. onCreateView reads them, creates the checkout controller for
 * that store, builds the adapter and then attaches its selection callback. Observed controller
 * state drives a progress indicator, toasts and list updates. Once the dialog is shown,
 * adjustLayout sizes the sheet to 60% of the screen and keeps the floating add-card button pinned
 * to the sheet's visible edge while it slides.
 */
package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppUtils
import app.analytics.LannoTixCheckout
import app.analytics.ProgressHelper
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.DialogBottomSheetChooseCheckoutPaymentMethodV2Binding
import app.callbacks.ItemClickListener
import app.delivery2.OrderApi
import app.payment2.PaymentCard
import app.ui.adapter.SelectablePaymentCardAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.renlerex.shopx.R
import util.CollectionUtils

open class PaymentMethodDialog : BaseTransparentBottomSheetFragment() {

    /**
     * May be null, in which case tapping a card only dismisses the sheet.
     */
    private var cardChangedListener: OnCardChangedListener? = null

    private lateinit var binding: DialogBottomSheetChooseCheckoutPaymentMethodV2Binding
    private var paymentController: LannoTixCheckout? = null
    private var cardAdapter: SelectablePaymentCardAdapter? = null
    /**
     * Obtained from the dialog's bottom sheet view in adjustLayout, so it stays null until the
     * dialog has been shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // One-way data to show in the dialog's view.
    private var cards: MutableList<PaymentCard>? = null

    /**
     * Starts from the arguments and is replaced by the id of each card the controller reports as
     * added.
     */
    private var selectedCardId: String? = null
    private var storeId: String? = null

    interface OnCardChangedListener {
        fun onCardSelected(paymentCard: PaymentCard)
    }

    /**
     * Relies on setupRecycler having created the adapter first; if this ran earlier, the safe call
     * would skip registration and taps would do nothing. A tap on a card notifies the listener and
     * closes the sheet.
     */
    private fun setupAdapterCallbacks() {
        cardAdapter?.setSelectionListener(object : ItemClickListener<PaymentCard> {
            override fun onItemClick(item: PaymentCard, position: Int) {
                cardChangedListener?.onCardSelected(item)
                dismiss()
            }
        })
        binding.addNewCardLayout.setOnClickListener {

            // Hands the add-card action to the controller only while the fragment is attached to
            // an activity.
            if (activity != null) {
                paymentController?.setActive(false)
            }
        }
    }

    private fun observeViewModel() {

        // Needs storeId, so readArguments must run before this.
        paymentController = LannoTixCheckout.create(
            requireActivity(),
            OrderApi(),
            storeId
        )

        paymentController?.loadingState?.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                ProgressHelper.showProgressFragment(requireActivity())
            } else {
                ProgressHelper.dismissProgressFragment()
            }
        }

        // Subscribe to messages.
        paymentController?.messages?.observe(viewLifecycleOwner) { message ->
            Toast.makeText(
                requireContext(),
                message.resolve(requireContext()),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Subscribe to change in the selected card (in case a new card is added).
        paymentController?.cardEvents?.observe(viewLifecycleOwner) { paymentCardResult: PaymentCard ->

            selectedCardId = paymentCardResult.id
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.addedPaymentCardEvent(paymentCardResult.id))
            // A newly added card is appended and selected, and the listener is told, but the sheet
            // stays open. If no card list came in the arguments, cards is null, so the card is not
            // appended even though the adapter still receives the new id.
            cards?.add(paymentCardResult)
            cardAdapter?.selectCardById(cards, selectedCardId)
            cardChangedListener?.onCardSelected(paymentCardResult)
        }
    }

    private fun setupRecycler() {
        // The adapter gets the list and the preselected id before it is attached to the
        // RecyclerView.
        cardAdapter = SelectablePaymentCardAdapter()
        cardAdapter!!.selectCardById(cards, selectedCardId)
        val layoutManager = LinearLayoutManager(context)
        binding.dataRecyclerView.layoutManager = layoutManager
        binding.dataRecyclerView.adapter = cardAdapter
    }


    /**
     * Missing arguments leave all three fields null; a missing key leaves just that field null.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            storeId = args.getString("store")
            selectedCardId =
                args.getString("last_selected_payment_card")
            cards =
                args.getParcelableArrayList("payment_cards_list")
        }
    }

    /**
     * Does nothing when adjustLayout could not obtain the behavior.
     */
    private fun setupBottomSheet(peekHeight: Int) {
        if (bottomSheetBehavior == null) {
            return
        }
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            // Keeps the button's top margin tracking the sheet's visible top edge by interpolating
            // between the collapsed and expanded heights. Heights of zero (not yet measured) fall
            // back to the dimension resources. For example, a peek of 1200px, a sheet of 2000px
            // and an offset of 0.5 give 1600, and the margin is 1600 minus the _56px dimension.
            // Between collapsed and hidden the offset is negative, so the margin drops below the
            // peek height.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                // Update the layout parameter for the overlay "Add card" button.
                val layoutParams =
                    binding.addNewCardLayout.layoutParams as ConstraintLayout.LayoutParams
                val collapseY = bottomSheetBehavior!!.peekHeight
                val expandedY = bottomSheet.height

                val minY = if (collapseY > 0) collapseY else resources
                    .getDimension(R.dimen._400sdp).toInt()
                val maxY = if (expandedY > 0) expandedY else resources
                    .getDimension(R.dimen._600sdp).toInt()

                val currentHeight = (minY
                        + (maxY - minY) * slideOffset)
                layoutParams.topMargin = (currentHeight -
                        resources.getDimension(R.dimen._56px)).toInt()
                binding.addNewCardLayout.layoutParams = layoutParams
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet fully down also ends the dialog fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
    }

    private fun adjustLayout() {
        try {
            val dialog = dialog
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // The sheet view exists only after the dialog is shown, which is why onCreateDialog
            // defers this call to the show listener. If the view is missing, the !! throws and the
            // catch prints the trace, leaving the default sheet setup.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

            // Setting up the dialog's dimensions.
            val screenHeight: Int
            if (activity != null && requireActivity().windowManager != null) {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Peek height is 60% of the display height, so 2000px gives 1200px; without an
                // activity the _400sdp dimension is used instead.
                screenHeight = (displayMetrics.heightPixels * 0.6).toInt()
            } else {
                screenHeight = resources
                    .getDimension(R.dimen._400sdp).toInt()
            }

            setupBottomSheet(screenHeight)

            // This code block is for initial setup steps that can only be performed after
            // the inner views of the dialog has been measured correctly.
            binding.containerLayout.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs after measurement, so the views have real heights and screen positions.
                    // It places the button so that its bottom meets the peek height; a 1200px peek
                    // and a 150px button give a 1050px top margin. It then makes the button
                    // visible. Next it pads the bottom of the list by the vertical gap between the
                    // container and the scroll view plus the button height, so the last card can
                    // scroll clear of the button. Finally it removes itself, so this happens only
                    // on the first layout pass.
                    override fun onGlobalLayout() {
                        val containerOriginalLocation = IntArray(2)
                        val contentOriginalLocation = IntArray(2)
                        binding.containerLayout.getLocationOnScreen(containerOriginalLocation)
                        binding.contentScrollView.getLocationOnScreen(contentOriginalLocation)

                        // Set the layout param of the overlay "Add card" button.
                        val layoutParams = binding.addNewCardLayout
                            .layoutParams as ConstraintLayout.LayoutParams

                        // Set the button to be overlay on the bottom edge of our rounded menu.
                        layoutParams.topMargin = screenHeight -
                                binding.addNewCardLayout.height
                        binding.addNewCardLayout.layoutParams = layoutParams
                        binding.addNewCardLayout.visibility = View.VISIBLE

                        // Set the bottom padding of the list to prevent the last card from being
                        // overlayed by the "Add card" button.
                        binding.dataRecyclerView.setPaddingRelative(
                            binding.dataRecyclerView.paddingStart,
                            binding.dataRecyclerView.paddingTop,
                            binding.dataRecyclerView.paddingEnd,
                            Math.abs(
                                containerOriginalLocation[1] -
                                        contentOriginalLocation[1]
                            ) + binding.addNewCardLayout.height
                        )

                        // Effectively removing this listener as we no longer need it.
                        binding.containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveCards(cardList: List<PaymentCard>?) {
        if (cardList != null) {
            AppUtils.instance.sortVouchersByExpiry(
                CollectionUtils
                    .toArrayList(cardList)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Before observeViewModel has run the controller is null, and the result reaches only the
        // superclass.
        paymentController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to produce a BottomSheetDialog; otherwise it throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { adjustLayout() }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = DialogBottomSheetChooseCheckoutPaymentMethodV2Binding
            .inflate(inflater, container, false)

        // Read bundle's arguments.
        readArguments()
        saveCards(cards)

        // Start observing the payment controller.
        observeViewModel()

        // Setup recyclerview's list.
        setupRecycler()

        // Setup the adapter's communication with the fragment.
        setupAdapterCallbacks()
        return binding.root
    }

    companion object Factory {

        val LOG_TAG = "ChooseCheckoutPaymentMethodV2BottomSheet"

        fun newInstance(
            storeId: String?,
            cardsList: List<PaymentCard>?,
            lastSelectedCardId: String?,
            onCardChangedListener: OnCardChangedListener?
        ): PaymentMethodDialog {
            val args = Bundle()
            args.putString("store", storeId)
            args.putString("last_selected_payment_card", lastSelectedCardId)
            // The card list must be an ArrayList or null at runtime because of the cast. The
            // listener is stored in a field rather than in the bundle, so only this instance
            // carries it.
            args.putParcelableArrayList(
                "payment_cards_list",
                cardsList as ArrayList<PaymentCard>?
            )
            val dialog = PaymentMethodDialog()
            dialog.cardChangedListener = onCardChangedListener
            dialog.arguments = args
            return dialog
        }

    }
}

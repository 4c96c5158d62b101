/*
 * Shows a bottom sheet where the user picks one of several payment cards to pay a remaining
 * amount, then confirms. The remaining amount, card list and country code come in through the
 * arguments Bundle built by newInstance, and the selection callback is held in a field.
 * onCreateView reads the arguments and fills the text and list; the sheet's behaviour is set up
 * only later, from the dialog's show listener. During layout and while sliding, the remaining
 * amount bar is moved so that it sits at the sheet's visible bottom edge. Tapping a card records
 * it and enables the confirm button, which dismisses the sheet and passes on that card.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SpanAnimator
import app.binding.PayRemainingAmountBinding
import app.callbacks.ItemClickListener
import app.payment2.PaymentCard
import app.ui.adapter.SelectablePaymentCardAdapter
import app.util2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs
import kotlin.text.substringAfter as textAfter
import kotlin.text.substringBefore as textBefore
import tech.renlerex.shopx.R

class CardSelectionSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PayRemainingAmountBinding
    private var remainingValue: BigDecimal? = null
    private lateinit var cards: ArrayList<PaymentCard>
    private lateinit var countryCode: String

    /**
     * Called with the card that the user selected
     */
    private var onCardSelected: (PaymentCard) -> Unit = {}

    /**
     * Set only from a row tap; onConfirmClick depends on it being non-null.
     */
    private var selectedCard: PaymentCard? = null

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * With an empty list no adapter is attached, so no row can be tapped and the confirm button
     * never gets its click listener.
     */
    private fun setupCardList(cards: ArrayList<PaymentCard>) {
        if (cards.size < 1) {
            return
        }

        val adapter = SelectablePaymentCardAdapter()
        adapter.setCards(cards)
        // Enabling comes before storing the card, but both run in the same tap, so the card is set
        // before any confirm click can happen.
        adapter.setSelectionListener(object : ItemClickListener<PaymentCard> {
            override fun onItemClick(item: PaymentCard, position: Int) {
                onCardClicked()
                setSelectedCard(item)
            }

        })

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.cardsRecyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    /**
     * A null amount returns before any text is set. The template is filled with the formatted
     * amount and then split around it. For a sentence such as "Pay 5.00 now", that gives "Pay "
     * and " now". If the amount does not appear in the sentence, both halves are the whole
     * sentence, because substringBefore and substringAfter return the input when the delimiter is
     * missing.
     */
    private fun showRemainingAmount(remainingValue: BigDecimal?) {
        context?.run {
            val remaining = remainingValue ?: return
            val formattedAmount = CommonUtils.formatPriceWithCurrency(remaining, countryCode)

            val mainSentence = String.format(
                Locale.ENGLISH,
                getString(R.string.remaining_amount),
                formattedAmount
            )
            val startText = mainSentence.textBefore(formattedAmount)
            val endText = mainSentence.textAfter(formattedAmount)

            // Shows the amount in bold between the surrounding text
            binding.remainingValue.text = SpanAnimator.buildBoldSpan(startText, formattedAmount, endText)
        }
    }

    /**
     * The confirm click listener is attached only here, so confirming is possible only after at
     * least one card tap.
     */
    private fun enableConfirmButton() {
        binding.payText.let {
            it.isEnabled = true
            it.setOnClickListener(::onConfirmClick)
        }
    }

    /**
     * Dismisses first, then hands the stored card to the caller.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onCardSelected(selectedCard!!)
    }

    /**
     * Runs from the dialog's show listener, when the Material bottom sheet container exists and
     * can be looked up.
     */
    private fun onDialogShown(di: DialogInterface) {
        initBottomSheet()
    }

    private fun readArguments() {
        arguments?.let {
            remainingValue = it.getSerializable("remaining_value") as BigDecimal?
            cards = it.getParcelableArrayList("cards")!!
            countryCode =
                it.getString("country_code")!!
        }
    }

    /**
     * Returns without effect if initBottomSheet did not store a behaviour. The peek height is the
     * collapsed height of the sheet.
     */
    private fun setupBottomSheet(
        height: Int,
    ) {
        val behaviour = bottomSheetBehavior ?: return
        behaviour.setPeekHeight(height)
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The slide offset r is 0 when collapsed and 1 when expanded, and it goes negative
            // toward hidden. The bar's top margin interpolates from the peek height to the full
            // view height, minus the bar's own height. With h 1200, viewHeight 2000, r 0.5 and a
            // bar 100 high, the margin is 1200 + 400 - 100 = 1500.
            override fun onSlide(bottomSheet: View, r: Float) {
                val layoutParams = binding.remainingLayout.layoutParams as ConstraintLayout.LayoutParams
                var h = height


                // Before layout the view height can be 0, so a fixed dimension is used instead.
                val viewHeight = (view?.height as Int).let {
                    if (it <= 0) resources.getDimension(R.dimen._600sdp).toInt() else it
                }

                if (h <= 0) {
                    h = resources.getDimension(R.dimen._400sdp).toInt()
                }

                // Moves the remaining amount bar along with the sheet while it slides
                layoutParams.topMargin = ((h) + (viewHeight - h) * r - (binding.remainingLayout.height)).toInt()

                binding.remainingLayout.layoutParams = layoutParams
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down dismisses the fragment as well as hiding the
                // sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    dismiss()
            }
        })
    }

    /**
     * Finds the sheet container, takes its behaviour, and sets the peek height to 60% of the
     * screen height (2000 px gives 1200). Without an activity it falls back to a fixed dimension.
     * Any exception, such as a missing container, is printed and the sheet keeps its default
     * behaviour.
     */
    private fun initBottomSheet() {
        try {
            val dialog = dialog
            val behavior = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!.let {
                BottomSheetBehavior.from(it)
            }
            bottomSheetBehavior = behavior

            val height =
                if (activity != null && requireActivity().windowManager != null) {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    (displayMetrics.heightPixels * 0.6).toInt()
                } else {
                    resources.getDimension(R.dimen._400sdp).toInt()
                }

            setupBottomSheet(height)

            // Locations and heights are only valid after layout, so the bar is placed in a global
            // layout pass. The listener removes itself so that it runs once.
            binding.clPay.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    val location2 = IntArray(2)
                    binding.clPay.getLocationOnScreen(location)
                    binding.cardsRecyclerView.getLocationOnScreen(location2)

                    val layoutParams = binding.remainingLayout.layoutParams as ConstraintLayout.LayoutParams
                    val h = height
                    // This matches onSlide at offset 0: the bar's bottom sits at the peek height.
                    layoutParams.topMargin = h - binding.remainingLayout.height
                    binding.remainingLayout.layoutParams = layoutParams
                    binding.remainingLayout.visibility = View.VISIBLE

                    // Keeps the last cards scrollable above the remaining amount bar
                    with(binding.cardsRecyclerView) {
                        setPaddingRelative(
                            paddingStart,
                            paddingTop,
                            paddingEnd,
                            abs(location[1] - location2[1]) + binding.remainingLayout.height,
                        )
                    }

                    binding.clPay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setOnCardSelected(onCardSelected: (PaymentCard) -> Unit) {
        this.onCardSelected = onCardSelected
    }

    private fun onCardClicked() {
        enableConfirmButton()
    }

    private fun setSelectedCard(card: PaymentCard) {
        this.selectedCard = card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses no frame with a transparent bottom sheet theme, so the layout draws its own
        // background.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(::onDialogShown)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments must be read before showing the amount and list, because countryCode and
        // cards are lateinit.
        binding =
            PayRemainingAmountBinding.inflate(inflater, container, false)
        readArguments()


        showRemainingAmount(remainingValue)
        setupCardList(cards)


        return binding.root
    }

    companion object {

        /**
         * Creates an instance of [CardSelectionSheet]
         * @param remainingAmount The remaining amount to be paid
         * @param cards The cards to be displayed
         * @param countryCode The country code of the user
         * @param onCardSelected Callback called with the card that the user selected
         */
        fun newInstance(
            remainingAmount: BigDecimal?,
            cards: ArrayList<PaymentCard>,
            countryCode: String,
            onCardSelected: (PaymentCard) -> Unit
        ): CardSelectionSheet {
            return CardSelectionSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("remaining_value", remainingAmount)
                    putParcelableArrayList("cards", cards)
                    putString("country_code", countryCode)
                }

                setOnCardSelected(onCardSelected)
            }
        }
    }
}

/*
 * Shows a bottom sheet that states the remaining amount to pay, with the amount in bold, and
 * offers an "Add new card" action. newInstance puts the amount and country code into the arguments
 * Bundle and stores the click callback in a field. onCreateView reads these arguments, wires the
 * button, and then renders the text. Tapping the button dismisses the sheet before the callback
 * runs.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.SpanAnimator
import app.binding.WalletNoCardsBinding
import app.util2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.util.Locale
import kotlin.text.substringAfter as textAfter
import kotlin.text.substringBefore as textBefore
import tech.renlerex.shopx.R

class RemainingAmountSheet : BottomSheetDialogFragment() {

    private lateinit var binding: WalletNoCardsBinding
    private var remainingValue: BigDecimal? = null
    private lateinit var countryCode: String

    /**
     * This callback is called when the user taps the "Add new card" button.
     */
    private var onNewCardClicked: () -> Unit = {}


    private fun onNewCardClick(view: View) {
        dismiss()
        onNewCardClicked()
    }

    /**
     * Unlike the card sheet, a null amount is not filtered here; it is passed straight to the
     * formatter. The sentence is split around the formatted amount. If the amount is missing from
     * the sentence, both halves equal the whole sentence.
     */
    private fun showRemainingAmount(remainingValue: BigDecimal?) {
        context?.run {
            val formattedAmount = CommonUtils.formatPriceWithCurrency(remainingValue, countryCode)

            val mainSentence = String.format(
                Locale.ENGLISH,
                getString(R.string.remaining_amount),
                formattedAmount
            )
            val startText = mainSentence.textBefore(formattedAmount)
            val endText = mainSentence.textAfter(formattedAmount)

            // Shows the amount in bold between the surrounding text
            binding.tvRemainingValue.text = SpanAnimator.buildBoldSpan(startText, formattedAmount, endText)
        }
    }

    /**
     * countryCode is lateinit, so this must run before showRemainingAmount. With no arguments it
     * stays unset.
     */
    private fun readArguments() {
        arguments?.let {
            remainingValue = it.getSerializable("remaining_value") as BigDecimal?
            countryCode =
                it.getString("country_code")!!
        }
    }

    fun setOnNewCardClicked(onNewCardClicked: () -> Unit) {
        this.onNewCardClicked = onNewCardClicked
    }

    fun setupListeners() {
        binding.clAddNewCard.setOnClickListener(::onNewCardClick)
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
        binding = WalletNoCardsBinding.inflate(inflater, container, false)
        // The order matters here: the arguments are read first, then the listener is attached,
        // then the amount text that needs countryCode is built.
        readArguments()
        setupListeners()

        showRemainingAmount(remainingValue)

        return binding.root
    }

    companion object {

        /**
         * Creates an instance of [RemainingAmountSheet]
         * @param remainingAmount The remaining amount to be paid
         * @param countryCode The country code of the user
         * @param onNewCardClicked Callback to be called when the user taps the "Add new card" button
         */
        fun newInstance(
            remainingAmount: BigDecimal?,
            countryCode: String,
            onNewCardClicked: () -> Unit
        ): RemainingAmountSheet {
            return RemainingAmountSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("remaining_value", remainingAmount)
                    putString("country_code", countryCode)
                }
                setOnNewCardClicked(onNewCardClicked)
            }
        }

    }
}

/*
 * Shows a gift the store can't unlock yet. The store, the gift and a gift-enabled flag go into the
 * arguments bundle in newInstance, are read back in onCreate, and bindLoyaltyData fills the
 * inflated popup in onCreateView. The popup shows the gift's cost and the points still missing,
 * and a progress bar coloured with the store's colour. When the store has conversion rates it also
 * shows the money needed to earn the rest. The button dismisses the dialog, and a screen-view
 * event is logged each time the view is created.
 */
package dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.analytics.AppUtils
import app.analytics.setVisible
import app.analytics2.ScreenTargetNames
import app.binding.LockedLoyaltyItemPopupBinding
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

class MapLockedLoyaltyItemDialogFragment : DialogFragment() {
    private lateinit var binding: LockedLoyaltyItemPopupBinding
    private var store: Store? = null
    private var loyaltyItem: LoyaltyItem? = null
    /**
     * Only together with a gift whose followerVisibility is "visible" does this switch the button
     * to its "got it" look and show the followers banner.
     */
    private var giftEnabled = false

    companion object {
        @JvmField
        val TAG: String? = MapLockedLoyaltyItemDialogFragment::class.simpleName

        /**
         * The inputs live in the arguments bundle, so restoreArguments can read them again after
         * the fragment is recreated; a null store or item makes bindLoyaltyData bind nothing.
         */
        fun newInstance(
            store: Store?,
            loyaltyItem: LoyaltyItem?,
            giftEnabled: Boolean
        ): MapLockedLoyaltyItemDialogFragment {
            val args = Bundle().apply {
                putParcelable(ARG_STORE, store)
                putParcelable(ARG_LOYALTY_ITEM, loyaltyItem)
                putBoolean(ARG_GIFT_ENABLED, giftEnabled)
            }
            return MapLockedLoyaltyItemDialogFragment().apply {
                arguments = args
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun bindLoyaltyData() {
        // Without a store, a gift or an attached context the layout keeps its defaults.
        if (store == null || loyaltyItem == null || context == null) {
            return
        }
        val giftItem = loyaltyItem ?: return
        val store = store ?: return

        if (giftItem.followerVisibility == "visible" && giftEnabled) {
            binding.btnOkay.setBackgroundResource(R.drawable.high_gray_background)
            binding.btnOkay.setTextColor(ContextCompat.getColor(requireContext(), R.color._1c1c1e))
            binding.btnOkay.text = requireContext().getString(R.string.gotit)
            setVisible(binding.followersBanner)
        }

        binding.tvGiftName.text = giftItem.name

        binding.tvGiftPoints.text = requireContext().getString(
            R.string.points_with_points_string,
            giftItem.points,
            AppUtils.pointsWord(requireContext(), giftItem.points)
        )

        // Share of the cost already covered: 30 of 120 points gives 0.25. A cost of zero or less
        // counts as fully covered, and holding more points than the cost gives a value above 1.
        val percentage: Float = if (giftItem.points > 0) {
            store.points.toFloat() / giftItem.points
        } else 1f

        // Round to two decimals: 0.3333 becomes 33 / 100 = 0.33.
        val roundedPercentage: Float =
            (percentage * 100).roundToInt() / 100f

        // Turns negative when the store holds more points than the gift costs: 150 against 120
        // gives -30.
        val remainingPoints: Int = giftItem.points - store.points
        binding.tvGiftRemainingPoints.text = requireContext().getString(
            R.string.points_left,
            remainingPoints,
            AppUtils.pointsWord(requireContext(), remainingPoints)
        )

        Glide.with(this)
            .load("https://api-core.backend.example//" + giftItem.image)
            .placeholder(R.drawable.ic_gift_item_placeholder)
            .error(R.drawable.ic_gift_item_placeholder)
            .into(binding.civGiftImage)

        // Keep at least a tenth of the bar filled, so 0.04 is drawn as 0.1.
        binding.pointsProgressBar
            .setProgressPercentage(maxOf(MIN_BAR_PERCENTAGE, roundedPercentage))

        val colorCode = store.backgroundColor
        // Only a non-empty colour string is parsed, because Color.parseColor throws on a string it
        // can't read.
        if (colorCode?.isNotEmpty() == true) {
            binding.pointsProgressBar
                .setProgressColor(Color.parseColor(colorCode))
        }

        // Money needed to earn the missing points
        val convertRate =
            (store.pointsExchangeRate?.toDouble() ?: .0) *
                (store.convertingRatio?.toDouble() ?: .0)

        // With 10 points per currency unit (2 × 5), 95 missing points give ceil(9.5) = 10. A
        // missing rate gives 0.0, and then the price text keeps its layout default.
        val remainingPoints2Currency =
            ceil((giftItem.points - store.points) / convertRate).toInt()
        // The app language plus the store's country pick the currency symbol; countryIsoCode must
        // be non-null here.
        val locale = Locale(
            CommonUtils.getAppLanguage(requireContext()),
            store.countryIsoCode!!
        )
        val currency: String = Currency.getInstance(locale).getSymbol(locale)
        if (convertRate > 0) {
            binding.tvGiftToSpendPrice.text =
                requireContext().getString(R.string.price_currency, remainingPoints2Currency, currency)
        }
    }

    /**
     * A null bundle leaves no store, no item and the gift disabled.
     */
    private fun restoreArguments(arguments: Bundle?) {
        if (arguments != null) {
            store = arguments.getParcelable(ARG_STORE)
            loyaltyItem = arguments.getParcelable(ARG_LOYALTY_ITEM)
            giftEnabled = arguments.getBoolean(ARG_GIFT_ENABLED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before listeners and data are bound, since both reach it through
        // the lateinit field.
        binding = LockedLoyaltyItemPopupBinding.inflate(inflater)
        setupClickListeners()
        bindLoyaltyData()

        activity?.let {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.lockedGiftPopupScreen)
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Window settings are applied here, once the dialog exists; with no dialog nothing
        // changes.
        val params = dialog?.window

        if (params != null) {
            params.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A fully transparent window background lets only the layout's own shapes show, on a
            // full-width sheet that closes on an outside tap.
            params.decorView.background.alpha = 0
            dialog?.setCanceledOnTouchOutside(true)
            params.setWindowAnimations(R.style.BottomAnimation)
        }
    }

    private fun setupClickListeners() = binding.run {
        btnOkay.setOnClickListener(this@MapLockedLoyaltyItemDialogFragment::onCloseClick)
    }
}

private const val ARG_STORE = "store"
private const val ARG_LOYALTY_ITEM = "loyalty_item"
private const val ARG_GIFT_ENABLED = "gift_enabled"
private const val MIN_BAR_PERCENTAGE = 0.1f

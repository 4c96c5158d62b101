/*
 * Shows a single wallet transaction passed in the launching intent: its date, merchant image and
 * name, type, signed amount with currency, and an optional expiry date and note. onCreate first
 * inflates the binding and reads the parcelable extras. It then fills the views once and wires the
 * back, order-details and help actions. Last, it loads the customer behind a progress dialog. The
 * views are filled only at creation, and callers build the intent through createIntent so that the
 * extra keys match.
 */
package tech.renlerex.shopx.ui.wallet.transcition_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ProgressHelper
import app.analytics.gone
import app.analytics.visible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.WalletTransactionDetailsBinding
import app.config.FeatureFlags
import app.delivery2.CustomerRepo
import zendesk.ZendeskSupport
import app.util2.formatShortDate
import app.util2.formatTimestamp
import app.util2.getCurrencySymbol2
import app.util2.selectLocalizedText
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.Freshchat
import java.math.RoundingMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.WalletTransaction
import tech.renlerex.shopx.ui.activities.OrderHistoryDetailsActivity

class WalletTransactionDetailsActivity : AppCompatActivity() {

    /**
     * Null when the intent carries no transaction extra; populateViews reads it only through safe
     * calls, so most sections are then left at their layout defaults.
     */
    private var transaction: WalletTransaction? = null
    private var walletBalance: WalletBalance? = null
    lateinit var binding: WalletTransactionDetailsBinding
    lateinit var customer: Customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before populateViews uses them, and the binding must exist before
        // both populateViews and setClickListeners touch its views.
        readIntentExtras()
        populateViews()
        setClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The dialog is dismissed on the first emission even when that value is null; customer is
        // assigned only for a non-null value.
        ProgressHelper.showProgressDialog(this)
        CustomerRepo(application).getCustomer().observe(this) {
            ProgressHelper.dismissProgressDialog()
            if (it != null) {
                customer = it
            }
        }
    }

    private fun readIntentExtras() {
        // Keys are the same constants createIntent writes, so an intent built any other way leaves
        // both fields null.
        transaction = intent.extras?.getParcelable(BUNDLE_KEY_TRANSACTION)
        walletBalance = intent.extras?.getParcelable(BUNDLE_KEY_WALLET_BALANCE)
    }

    private fun populateViews() {
        binding.tvTransactionDate.text = formatTimestamp(transaction?.createdAt, OUTPUT_DATE_FORMATTER)
        with(transaction?.merchant) {
            this?.let {
                // The merchant image path is appended to a fixed base address, and the placeholder
                // is used both while loading and when loading fails.
                Glide.with(this@WalletTransactionDetailsActivity).load("https://api-core.shop.example//${image}").placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(binding.ivStoreImage)
                binding.tvStoreName.text = selectLocalizedText(enName, arName)
            }
        }
        with(transaction?.type) {
            this?.let {
                binding.tvTransactionType.text = selectLocalizedText(enName, arName)
            }
        }
        with(transaction?.amount) {
            this?.let {
                // Zero counts as not positive, so a zero amount gets no plus sign and the deducted
                // label.
                val isPositive = it.toDouble() > 0
                // Rounds half up to two decimals, so 12.345 is shown as +12.35 and -5 as -5.00,
                // because BigDecimal keeps its own minus sign.
                val amountStr = it.setScale(2, RoundingMode.HALF_UP).toString()
                binding.tvTransactionAmount.text = buildString {
                    if (isPositive) {
                        // The embedding mark keeps the sign and digits in left-to-right order
                        // inside right-to-left text; the mark appended after the number closes it
                        // before the currency symbol.
                        append("\u202a+")
                    } else {
                        append("\u202a")
                    }
                    append(amountStr)
                    append("\u202c")
                    append(" ")
                    append(getCurrencySymbol2(transaction?.currency))
                }
                binding.tvAmountStatus.text = if (isPositive) getString(R.string.amount_added) else getString(
                    R.string.amount_deducted)
            }
        }

        // The button is hidden when there is no reference, since that reference is what its click
        // sends as order_id.
        if (transaction?.merchantReference.isNullOrEmpty()) {
            binding.btnOrderDetails.gone()
        }

        // The expiry and notes groups are made visible only when their data exists, so they rely
        // on the layout hiding them by default.
        if (transaction?.expireAt != null) {
            binding.expireDateGroup.visible()
            binding.tvExpireDate.text = formatShortDate(transaction?.expireAt ?: 1L)
        }

        if (transaction?.note != null) {
            binding.notesGroup.visible()
            binding.tvTransactionNote.text = selectLocalizedText(transaction?.note!!.enNote, transaction?.note!!.arNote)
        }
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnOrderDetails.setOnClickListener {
            val intent = Intent(this, OrderHistoryDetailsActivity::class.java)
            intent.putExtra("order_id", transaction?.merchantReference)
            startActivity(intent)
        }

        binding.llHelp.setOnClickListener {
            openSupport()
        }
    }

    private fun openSupport() {
        // The help click is logged before the support screen opens.
        trackScreen()
        // Any provider value other than "Zendesk" falls through to Freshchat.
        if (FeatureFlags.currentProvider() == "Zendesk") {
            ZendeskSupport.showMessaging(this)
        } else {
            Freshchat.showConversations(this)
        }
    }

    private fun trackScreen() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.userClickedHelpButtonEvent("Transaction details"))
    }

    companion object {

        private const val OUTPUT_DATE_FORMATTER = "dd MMMM yyyy, hh:mm a"
        private const val BUNDLE_KEY_TRANSACTION = "bundle_key_transaction"
        private const val BUNDLE_KEY_WALLET_BALANCE = "bundle_key_wallet_balance"

        /**
         * Either argument may be null; readIntentExtras reads both back under the same keys.
         */
        fun createIntent(
            walletBalance: WalletBalance?,
            transaction: WalletTransaction?,
            context: Context
        ) = Intent(context, WalletTransactionDetailsActivity::class.java).apply {
            putExtra(BUNDLE_KEY_TRANSACTION, transaction)
            putExtra(BUNDLE_KEY_WALLET_BALANCE, walletBalance)
        }
    }
}

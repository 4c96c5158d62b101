/*
 * Lists wallet transactions in a vertical RecyclerView. The TransactionAdapter is fed by three
 * LiveData streams from the view model: load state, balance and the transaction list.
 * setupRecyclerView must run first, because adapter is lateinit and both observeViewModel and
 * setClickListeners use it. Tapping an item logs an analytics event and opens the details screen
 * with the current balance. The help area opens whichever support chat the view model names. The
 * customer record is loaded behind a progress dialog.
 */
package tech.renlerex.shopx.ui.wallet.walletTransactionsHistory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProgressHelper
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.ActivityWalletTransactionsHistoryBinding
import app.callbacks.ItemActionListener
import app.delivery2.CustomerRepo
import app.errors.DefaultErrorHandler
import data.resource.Status
import zendesk.ZendeskSupport
import app.transactions.TransactionAdapter
import app.transactions.TransactionsViewModel as WalletViewModel
import app.util2.getCurrencySymbol2
import com.freshchat.consumer.sdk.Freshchat
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.WalletTransaction
import tech.renlerex.shopx.ui.wallet.transcition_details.WalletTransactionDetailsActivity

class WalletTransactionsHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletTransactionsHistoryBinding
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel by viewModel<WalletViewModel>()
    private lateinit var adapter: TransactionAdapter
    lateinit var customer: Customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletTransactionsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        observeViewModel()
        setClickListeners()
    }

    private fun contactSupport() {
        trackScreen()
        // Any provider value other than "Zendesk" opens Freshchat.
        if (viewModel.supportProvider() == "Zendesk") {
            ZendeskSupport.showMessaging(this)
        } else {
            Freshchat.showConversations(this)
        }
    }

    private fun observeViewModel() {
        // Every status is forwarded to the adapter so it can reflect loading or error rows; an
        // ERROR is also passed to the error handler first.
        viewModel.loadState.observe(this) {
            if (it.status == Status.ERROR) {
                DefaultErrorHandler().handleError(this@WalletTransactionsHistoryActivity, it.error)
            }
            adapter.updateDataStatus(it.status)
        }
        // The balance is stored on the adapter before tracking, because trackWalletBalance reads
        // it back from there.
        viewModel.balance.observe(this) {
            adapter.walletBalance = it
            trackWalletBalance()
        }
        viewModel.transactions.observe(this) {
            // submitList hands the new list to the adapter, which updates its rows from it.
            adapter.submitList(it)
        }
        ProgressHelper.showProgressDialog(this@WalletTransactionsHistoryActivity)
        CustomerRepo(application).getCustomer().observe(this) {
            ProgressHelper.dismissProgressDialog()
            if (it != null) {
                customer = it
            }
        }
    }

    private fun setClickListeners() {
        binding.backIcon.setOnClickListener { finish() }
        binding.helpLayout.setOnClickListener {
            contactSupport()
        }
        adapter.clickListener = object : ItemActionListener<WalletTransaction> {
            override fun onItemSelected(item: WalletTransaction, adapterPosition: Int) {
                trackTransactionSelected(item)
                // balance.value is the last emitted balance, or null if none has arrived yet; the
                // details screen accepts null.
                startActivity(WalletTransactionDetailsActivity.createIntent(viewModel.balance.value,
                                                                            item,
                                                                            this@WalletTransactionsHistoryActivity))

            }

            // The adapter's retry action delegates reloading to the view model.
            override fun onRetry() {
                viewModel.retry()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = TransactionAdapter()
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = adapter
        // The spacing decoration is an inner class of the adapter, built from the same layout
        // manager that the list uses.
        binding.historyList.addItemDecoration(adapter.SpacingItemDecoration(layoutManager))

    }

    private fun trackScreen() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.userClickedHelpButtonEvent("Wallet details"))
    }

    private fun trackTransactionSelected(transaction: WalletTransaction?) {
        // A null item sends no event; the type's enName is logged as given.
        transaction?.let {
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.userViewedWalletTransactionEvent(
                    it.id,
                    it.type?.enName
                )
            )
        }
    }

    private fun trackWalletBalance() {
        // No event is sent until a non-null balance is set; the currency code is converted to its
        // symbol before logging.
        adapter.walletBalance?.let { wd ->
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.userViewedWalletEvent(
                    wd.balance,
                    getCurrencySymbol2(wd.currencyCode)
                )
            )
        }
    }
}

/*
 * Shows the user's saved payment cards and lets them delete one by swiping. onCreate wires the
 * list, gets the PaymentCardViewModel, then observes its cards resource, whose loading, success
 * and error states switch between the shimmer loader, the list, an empty view and a retry button.
 * A swipe opens a confirmation bottom sheet. Confirming calls the view model's deleteCard and
 * observes the returned LiveData to show a blocking loading dialog and report errors, while
 * closing the sheet redraws the swiped row.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PaymentCardAdapter
import app.callbacks.MessageListener
import app.payment2.PaymentCard
import app.analytics.LoadingDialog
import app.binding.PaymentsBinding
import dialogs.ActionConfirmBottomSheetFragment
import app.errors.ErrorDispatcher
import payment.PaymentCardsDetails
import data.resource.Resource
import ui.swipe.SwipeToDeleteCallback
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LocalizedName
import app.ordering3.PaymentCardViewModel

class PaymentsActivity : AppCompatActivity() {
    private lateinit var binding: PaymentsBinding
    private lateinit var cardsAdapter: PaymentCardAdapter
    private lateinit var viewModel: PaymentCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter must exist before observeCards runs, because onCardsResult writes into
        // cardsAdapter and reading a lateinit before it is assigned throws.
        setupCardsList()
        setupViewModel()
        // This runs after setupViewModel, since it reads viewModel.
        observeCards()
        setupClickListeners()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[PaymentCardViewModel::class.java]
    }


    /**
     * Set up the RecyclerView and its adapter that displays the user's saved payment cards.
     *
     * Configures:
     *  - Swipe-to-delete support via [ItemTouchHelper]
     *  - LinearLayoutManager for vertical listing
     *
     * When a card is swiped, a confirmation dialog is shown.
     */
    private fun setupCardsList() {
        cardsAdapter = PaymentCardAdapter()
        // The callback receives the adapter position of the swiped row, and that same position is
        // kept so the row can be redrawn when the sheet closes.
        val touchCallback = SwipeToDeleteCallback { position ->
            val card = cardsAdapter.getCardAt(position)
            showDeleteCardDialog(card, position)
        }
        val itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(binding.dataList)
        binding.dataList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.dataList.adapter = cardsAdapter
    }


    /**
     * Subscribe to the [cardsResource] LiveData from the ViewModel
     * and forward every state change to [onCardsResult].
     */
    private fun observeCards() {
        viewModel.cardsResource.observe(this, this::onCardsResult)
    }

    /**
     * Success is tested first, then loading, and any other state is handled as an error.
     */
    private fun onCardsResult(dataResource: Resource<PaymentCardsDetails?>) {

        when {

            dataResource.isSuccess -> {
                hideLoader()
                binding.dataList.visibility = View.VISIBLE
                binding.retryButton.visibility = View.GONE
                val data = dataResource.data
                // A null payload and an empty card list are treated alike: the adapter is cleared
                // with null and the empty view is shown. For example, a response with zero cards
                // clears the list and shows the empty view.
                if (data == null || data.cards.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    cardsAdapter.setCards(null)
                }
                else {
                    binding.emptyView.visibility = View.GONE
                    cardsAdapter.setCards(data.cards)
                }
            }

            dataResource.isLoading -> {
                showLoader()
                binding.dataList.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }

            else -> {
                hideLoader()
                binding.dataList.visibility = View.GONE
                binding.retryButton.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // The retry button made visible above lets the user call refreshCards through
                // onRetryClicked.
                val errorDispatcher = ErrorDispatcher.Builder().build()
                errorDispatcher.handleError(this, dataResource.error)
            }

        }

    }

    private fun setupClickListeners() {
        binding.backIcon.setOnClickListener(this::onBackClicked)
        binding.retryButton.setOnClickListener(this::onRetryClicked)
    }

    private fun onBackClicked(view: View?) {
        this.finish()
    }

    private fun onRetryClicked(view: View?) {
        viewModel.refreshCards()
    }

    /**
     * Stop the UI shimmer loading indicator and hide it.
     */
    private fun hideLoader() {
        binding.loaderLayout.visibility = View.GONE
        binding.loaderLayout.stopShimmer()
    }

    /**
     * Show the shimmer loading indicator and start its animation.
     */
    private fun showLoader() {
        binding.loaderLayout.visibility = View.VISIBLE
        binding.loaderLayout.startShimmer()
    }

    private fun showDeleteCardDialog(card: PaymentCard, position: Int) {
        // Opens a confirmation sheet whose label masks the card number, so last_4_digits "1234" is
        // shown as "****1234". The callback decides what happens on confirm or close.
        ActionConfirmBottomSheetFragment.newInstance(
            R.string.delete_card_title,
            R.string.delete_card_action,
            R.string.delete,
            LocalizedName("****" + card.last_4_digits, null),
            createCardActionCallback(card, position)
        ).show(supportFragmentManager, ActionConfirmBottomSheetFragment.getTag())
    }

    private fun createCardActionCallback(card: PaymentCard, position: Int): MessageListener {
        return object: MessageListener {
            override fun onItemChanged(`object`: Any, index: Int) {}

            override fun onTextSubmitted(choice: String) {
                // Only the sheet's confirm value deletes the card, and any other submitted text
                // leaves it in place.
                if (choice == ActionConfirmBottomSheetFragment.getActionConfirmValue()) {
                    deleteCard(card)
                }
            }

            // The dialog was closed: redraw the swiped row
            override fun onTitleChanged(bottomSheetClassName: String) {
                cardsAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun deleteCard(card: PaymentCard) {
        // Each deletion returns its own LiveData. It is observed with this activity as lifecycle
        // owner, so the observer is removed when the activity is destroyed.
        val liveData = viewModel.deleteCard(card)
        liveData.observe(this) { onDeleteResult(it) }
    }

    private fun onDeleteResult(resource: Resource<*>) {

        // A modal loading dialog is shown while the delete is loading. Every result that is not
        // loading, success or error, dismisses it, and only an error is passed to ErrorDispatcher.
        if (resource.isLoading) {
            LoadingDialog.showLoading(this)
        }

        // display error if any
        else {
            LoadingDialog.dismissLoading()
            if (resource.isError) {
                val errorDispatcher = ErrorDispatcher.Builder().build()
                errorDispatcher.handleError(this, resource.error)
            }
        }
    }

}

/*
 * Splits its setup over the BaseLocationActivity hooks. initViews reads the promo extras and
 * either starts the timer or hides it. onSetup routes paging load states to the view model and
 * feeds storesFlow into the adapter. onReady starts location tracking. Each location found becomes
 * a new stores request, and a location failure becomes the error state. renderState then only
 * decides whether the list is visible.
 */
package tech.renlerex.shopx.experiments.whatsNext.view

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics3.EventValue
import app.binding.ActivityWhatsNextBrandsListBinding
import app.util2.setupLoadStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import stores.EntryPointsStoresPagedAdapter
import whatsnext.presentation.BrandsListViewModel
import whatsnext.presentation.WhatsNextBrandsListUiState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationActivity
import tech.renlerex.shopx.data.models.order_promotions.EligibleStoresRequest
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity

/**
 * The "what's next" brands list: the stores the promo code is valid in around the customer's
 * location, under the promo title and the time left on the promo timer. A store opens its branches.
 */
class WhatsNextBrandsListActivity :
    BaseLocationActivity<ActivityWhatsNextBrandsListBinding, WhatsNextBrandsListUiState, BrandsListViewModel>() {

    /**
     * Filled from the launch intent in initViews and sent with every stores request, so initViews
     * must have run before the first location arrives.
     */
    private var promoCode: String = ""

    /**
     * Built lazily on first use. Tapping a store opens its pickup branches, with the WHATS_NEXT
     * event label passed as sourceOfOpen.
     */
    private val storesAdapter: EntryPointsStoresPagedAdapter by lazy {
        EntryPointsStoresPagedAdapter { store ->
            startActivity(
                PickupBranchesActivity.newIntent(
                    this,
                    store.id,
                    store.getName().resolve(this),
                    sourceOfOpen = EventValue.WHATS_NEXT.label
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_whats_next_brands_list

    override fun createViewModel(): BrandsListViewModel = getViewModel()

    override fun initViews() {
        // A missing extra becomes the empty string rather than null.
        promoCode = intent.getStringExtra(EXTRA_PROMO_CODE).orEmpty()
        binding.titleText.text = intent.getStringExtra(EXTRA_PROMO_TITLE).orEmpty()
        binding.footerText.text = promoCode
        binding.headerIcon.setOnClickListener { finish() }
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = storesAdapter
        // No timer is started once the promo has run out.
        val remaining = viewModel.getRemainingMillis()
        // For example, 90,000 ms left starts a one-minute-thirty countdown; 0 or less hides the
        // timer.
        if (remaining > 0) {
            binding.countdownTimer.setTimerInMillis(remaining)
            binding.countdownTimer.start()
        } else {
            setGone(binding.countdownTimer)
        }
    }

    override fun onSetup() {
        // The adapter's load states go to the view model. A new load calls resetState, a load
        // error goes to onStoresError, and an empty result calls showEmptyState. renderState
        // reflects the state that follows.
        storesAdapter.setupLoadStateFlow(
            clearAdapterBeforeSubmit = false,
            showLoading = { viewModel.resetState() },
            hideLoading = {},
            showError = { viewModel.onStoresError(it) },
            emptyState = { viewModel.showEmptyState() }
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the submitData still running for the previous PagingData
                // when a newer one arrives, for example after a new location changes the request.
                viewModel.storesFlow.collectLatest { storesAdapter.submitData(it) }
            }
        }
    }

    override fun onReady() {
        startLocationTracking()
    }

    /** Each location found asks again for the promo's stores around it. */
    override fun onGetLocation(location: Location) {
        viewModel.setPromoRequest(
            EligibleStoresRequest(
                long = location.longitude,
                lat = location.latitude,
                promoCode = promoCode
            )
        )
    }

    override fun onLocationFailed(statusCode: Int) {
        // Every failure shows the same error state; the status code is not inspected.
        viewModel.showErrorState()
    }

    override fun renderState(uiState: WhatsNextBrandsListUiState) {
        when (uiState) {
            // Empty, Error and Failure hide the list; every other state shows it again.
            WhatsNextBrandsListUiState.Empty,
            WhatsNextBrandsListUiState.Error,
            WhatsNextBrandsListUiState.Failure -> setGone(binding.itemsList)
            else -> setVisible(binding.itemsList)
        }
    }

    companion object {
        private const val EXTRA_PROMO_CODE = "promo_code"
        private const val EXTRA_PROMO_TITLE = "promo_title"

        /**
         * Builds the intent that initViews reads: the code goes to the footer and into every
         * request, and the title goes to the header text.
         */
        fun newIntent(context: Context, promoCode: String, promoTitle: String): Intent =
            Intent(context, WhatsNextBrandsListActivity::class.java)
                .putExtra(EXTRA_PROMO_CODE, promoCode)
                .putExtra(EXTRA_PROMO_TITLE, promoTitle)
    }
}

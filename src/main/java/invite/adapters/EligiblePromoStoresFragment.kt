/*
 * Shows the stores where a promo code can be used, in one RecyclerView built from a ConcatAdapter
 * that holds a count header, a placeholder and a clickable store list. initViews reads the
 * arguments, attaches the adapter and starts the collectors, and renderState then adds adapters as
 * the CountState changes. Each non-null user location turns into an EligibleStoresRequest for the
 * view model. Tapping a store loads it by id, and once storeState emits a non-null store an
 * ordering bottom sheet opens. The sheet and StoreInfoDialog call back into this fragment to hide,
 * dismiss or submit that sheet.
 */
package invite.adapters

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.analytics.LoadingDialog
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics3.EventValue
import app.basket.BasketManager
import app.binding.ToolbarRecyclerBinding
import app.callbacks.MessageListener
import app.callbacks.ValueCallback
import app.store.ui.CheckoutViewModel
import app.store.ui.CountState
import app.util2.setupLoadStateFlow
import dialogs.StoreInfoDialog
import foryou.OrderingBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment
import tech.renlerex.shopx.data.models.order_promotions.EligibleStoresRequest

class EligiblePromoStoresFragment :
    BaseLocationFragment<ToolbarRecyclerBinding, CountState, CheckoutViewModel>(),
    MessageListener, ValueCallback {

    /**
     * These three fields are set only when the arguments bundle is non-null; without arguments,
     * the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var promoCode: String
    private lateinit var storeName: String
    private lateinit var errorMessage: String
    private val promoAdapter =
        TextAdapter()
    private val storeAdapter = PlaceholderAdapter()

    /**
     * Stores with a null id are ignored; otherwise the loading dialog stays up until the
     * storeState collector dismisses it.
     */
    private val storeListAdapter =
        ClickableItemAdapter { store ->
            store.id?.let {
                viewModel.loadStoreById(it)
                LoadingDialog.showLoading(requireContext())
            }

        }
    private val adapter = ConcatAdapter()
    /**
     * Assigned only in showOrderingSheet, so the callbacks that use it throw if they run before
     * any store has been opened.
     */
    private lateinit var orderingBottomSheetFragment: OrderingBottomSheetFragment
    private fun onCloseClick(view: View) {
        dismissWithAnimation()
    }

    /**
     * The back stack is popped only in onAnimationEnd, so the fragment stays on screen until the
     * slide-out finishes.
     */
    private fun dismissWithAnimation() {
        // Load slide-out-down animation
        val slideOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)

        // Set listener for the end of the animation
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                activity?.supportFragmentManager?.popBackStack()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Apply the animation to the root view of the fragment
        binding.root.startAnimation(slideOutAnimation)
    }

    private fun observeData() {
        // distinctUntilChanged skips an emission equal to the previous one, and collectLatest
        // cancels an unfinished submitData when newer data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            (
                viewModel.storesFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            ).distinctUntilChanged()
                .collectLatest { state ->
                    storeListAdapter.submitData(state)
                }
        }
        // Maps the list's load states onto view model calls; clearAdapterBeforeSubmit is false, so
        // the current rows are not cleared before a new submit.
        storeListAdapter.setupLoadStateFlow(
            clearAdapterBeforeSubmit =
                false,
            showLoading = {
                viewModel.resetState()
            },
            hideLoading = {
                viewModel.showContent()
            },
            showError = {
                viewModel.handleError(it)
            },
            emptyState = {
                viewModel.handleEmptyState()
            }
        )
        // A null store is ignored, and distinctUntilChanged means emitting the same store again
        // does not open a second sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            (
                viewModel.storeState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            ).distinctUntilChanged()
                .collectLatest { store ->
                    withContext(Dispatchers.Main) {
                        if (store != null) {
                            LoadingDialog.dismissLoading()
                            showOrderingSheet()
                        }
                    }
                }
        }
        // Every non-null location builds a fresh request with the promoCode read in readArguments,
        // which is why initViews reads the arguments before calling observeData.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userLocation.collect { data ->
                data?.let { pair ->
                    viewModel.setPromoRequest(
                        EligibleStoresRequest(
                            long = pair.longitude,
                            lat = pair.latitude,
                            promoCode = promoCode
                        )
                    )
                }
            }
        }
    }

    /**
     * The dialog appears only when the basket has items; with an empty basket, nothing is shown.
     */
    private fun showWrongStoreDialog(storeName: String) {
        if (!BasketManager.getInstance().isBasketEmpty()) {
            val bottomSheet = StoreInfoDialog.newInstance(this, storeName = storeName)
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
    }

    private fun showOrderingSheet() {
        // Each call makes a new sheet from the current storeState value and replaces the stored
        // reference.
        orderingBottomSheetFragment = OrderingBottomSheetFragment.newInstance(
            viewModel.storeState.value, "eligibleStoresList", storyId = null
        )
        orderingBottomSheetFragment.show(
            childFragmentManager,
            orderingBottomSheetFragment.tag
        )
    }

    /**
     * Missing keys default to an empty string; a null bundle leaves all three fields unassigned.
     */
    private fun readArguments(bundle: Bundle?) {
        bundle?.let {
            promoCode = it.getString("promoCode", "")
            storeName = it.getString("storeName", "")
            errorMessage = it.getString("errorMessage", "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_eligble_promo_stores
    }

    override fun createViewModel(): CheckoutViewModel {
        return viewModel<CheckoutViewModel>().value
    }

    override fun renderState(uiState: CountState) {
        when (uiState) {
            is CountState.CountIdle -> {
                // Nothing for now
            }

            is CountState.CountSuccess -> {
                // A count of 5, for example, shows "5 Restaurants".
                promoAdapter.setValue("${uiState.count} Restaurants")
            }

            is CountState.CountLoading -> {
                // The loading state adds the placeholder, logs an INELIGIBLE promo event and calls
                // trackToggle with true.
                adapter.addAdapter(storeAdapter)
                viewModel.trackPromoEvent(
                    storeName,
                    promoCode,
                    errorMessage,
                    "PROMO-112",
                    EventValue.INELIGIBLE.label
                )
                viewModel.trackToggle(true)
            }

            is CountState.CountFailure -> {
                adapter.addAdapter(storeAdapter)
            }

            is CountState.CountEmpty -> {
                // This guard adds the store list and logs the WRONG_BRAND event once, even when
                // CountEmpty is rendered again.
                if (!adapter.adapters.contains(storeListAdapter)) {
                    adapter.addAdapter(storeListAdapter)
                    viewModel.showLoading()
                    viewModel.trackPromoEvent(
                        storeName,
                        promoCode,
                        errorMessage,
                        "PROMO-112",
                        EventValue.WRONG_BRAND.label
                    )
                    viewModel.trackToggle(false)
                }

            }

        }
    }

    override fun onTitleChanged(bottomSheetClassName: String) {
        // Any title change closes the current ordering sheet.
        orderingBottomSheetFragment.dismiss()
    }

    override fun onTextSubmitted(choice: String) {
        // The leave-and-delete choice submits the sheet's selection; any other choice makes the
        // sheet's view visible again (onValueChanged hid it) and then dismisses the sheet.
        if (choice == StoreInfoDialog.leaveAndDeleteKey) {
            orderingBottomSheetFragment.submitSelection()
        }else{
            orderingBottomSheetFragment.requireView().setVisible()
            orderingBottomSheetFragment.dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
        // The arguments must be read before observeData, because the location collector uses
        // promoCode.
        readArguments(arguments)
        adapter.addAdapter(promoAdapter)
        binding.recyclerView.adapter = adapter
        observeData()
        startLocationTracking()
        setupListeners()
    }

    override fun onItemChanged(obj: Any, position: Int) {

    }

    fun onItemRemoved(position: Int) {

    }

    override fun onValueChanged(storeName: String) {
        // The sheet's view is hidden, not dismissed, so onTextSubmitted can later show it again or
        // submit it.
        orderingBottomSheetFragment.requireView().setGone()
        showWrongStoreDialog(storeName)
    }

    private fun setupListeners() {
        // Tapping the close image runs the animated dismissal, not an immediate pop.
        binding.image.setOnClickListener(::onCloseClick)
    }

    companion object
}

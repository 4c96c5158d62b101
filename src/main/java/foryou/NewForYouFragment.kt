/*
 * Shows a "for you" screen of up to three horizontal lists: an optional announcements carousel, a
 * stores list and an optional gifts list. Stores, promos and gifts come from ForYouViewModel as
 * ForYouListUiState through renderState. initViews starts the loads, setupViews wires adapters,
 * decorations and listeners, and observeViewModel then subscribes to the activity-scoped
 * AnnouncementViewModel when one exists. The carousel page lives in that shared view model: page
 * selections write it, and its LiveData pushes it back to the carousel view holder. The host
 * activity must implement TextSelectListener and OptionListener, which take the "view all" and
 * ordering button taps.
 */
package foryou

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import announcement.AnnouncementsCarouselAdapter
import app.analytics.HorizontalSpaceDecoration
import app.analytics.StorePickupNavigator
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.announcements.ui.AnnouncementViewModel
import app.basket.HomeTab
import app.basket.OrderSession
import app.binding.LottieRecyclerBinding
import app.callbacks.OptionListener
import app.callbacks.TextSelectListener
import app.foryou.ForYouListUiState
import app.foryou.ForYouViewModel
import tech.renlerex.shopx.data.database.models.Announcement
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class NewForYouFragment :
    BaseFragment<LottieRecyclerBinding, ForYouListUiState, ForYouViewModel>() {
    override fun getLayoutId(): Int =
        R.layout.fragment_new_for_you

    /**
     * Set in onAttach and called by the stores adapter's "view all" callback with the source
     * "forYou".
     */
    private lateinit var openExploreListener: TextSelectListener
    private lateinit var openOrderingTabListener: OptionListener;

    override fun createViewModel(): ForYouViewModel =
        getViewModel()

    // Shared with the activity; only created when announcements are enabled
    private val viewModelLazy: Lazy<AnnouncementViewModel?> = lazy {
        // Evaluated once, on first access in onActive or setupViews; if isForYouEnabled is false
        // then, the delegate stays null for the fragment's lifetime.
        if (viewModel.isForYouEnabled()) getViewModel<AnnouncementViewModel>(ownerProducer = { requireActivity() })
        else null
    }

    private val forYouViewModel: AnnouncementViewModel? by viewModelLazy

    override fun onActive() {
        super.onActive()
        // Refetches on every activation; does nothing when announcements are disabled.
        forYouViewModel?.fetchAnnouncements()
    }


    private var announcementsAdapter : AnnouncementsCarouselAdapter? = null

    /**
     * Held so onDestroyView can unregister it, because giftsAdapter lives as long as the fragment
     * while each view creation registers a new observer tied to the current binding.
     */
    private var giftsScrollObserver: RecyclerView.AdapterDataObserver? = null

    companion object {}

    /**
     * The success branch updates stores, promos and gifts independently, each only when its field
     * is non-null; the empty branch needs error and loading both false.
     */
    override fun renderState(uiState: ForYouListUiState) {
        if (uiState.success) {
            uiState.storesList?.let { stores ->
                storesAdapter.setItemCount(stores.size)
                storesAdapter.submitList(stores)
            }
            uiState.promos?.let {
                storesAdapter.setStoreDetails(it)
            }

            uiState.giftsList?.let { gifts ->
                giftsAdapter.submitList(gifts)
                giftsAdapter.setItemCount(gifts.size)

                // A gifts result switches from the empty footer back to the header and animation.
                binding.footerLayout.visibility = GONE
                binding.headerLayout.visibility = VISIBLE
                binding.lottieView.visibility = VISIBLE
            }

        } else if (!uiState.error && !uiState.loading && uiState.empty) {
            // Keeps already shown gifts: after a list of 3 gifts, a later empty state leaves them
            // visible and the footer hidden.
            if (giftsAdapter.currentList.size == 0) {
                binding.footerLayout.visibility = VISIBLE
                binding.headerLayout.visibility = GONE
                binding.lottieView.visibility = GONE
            }
        }
    }

    private val storesAdapter = ForYouStoreAdapter({
        // Card tap: tracks the click, opens the store with the source "forYou", logs the brand
        // event and marks FOR_YOU in OrderSession.
        viewModel.trackStoreCardClick(it)
        StorePickupNavigator(
            it.store.id,
            requireActivity(),
            StoreMainActivity.FACTORY.createIntentWithDefaults(requireContext()),
            true,
            "forYou"
        ).start()
        FirebaseEventLogger.logEvent(context, AnalyticsEventNames.getOpenedBrandFromHome(), Bundle())
        OrderSession.selectedTab = HomeTab.FOR_YOU

    }, {
        // Second callback handles "view all stores" by handing off to the host's explore screen.
        viewModel.trackViewAllStoresClick()
        openExploreListener.onTextSelected("forYou")
    })

    private val giftsAdapter = ForYouGiftAdapter({
        // Gift tap opens an ordering sheet for that store and gift in the child fragment manager
        // with the source "for_you".
        val bottomSheet =
            OrderingBottomSheetFragment.newInstance(it.store, "for_you", it.gift, null)
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
        viewModel.logGiftsClick()
    })

    override fun initViews() {
        super.initViews()
        viewModel.loadStores()
        // Reports delivery on and pickup off as the ordering filter on every initViews.
        viewModel.trackOrderingFilter(deliveryEnabled = true, pickupEnabled = false)
        // Loading gifts depends on isPromosEnabled, but showing the gifts list depends on
        // isGiftsListEnabled in setupViews.
        if (viewModel.isPromosEnabled()) {
            viewModel.loadAvailableStoresGifts()
        }

        setupViews()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement the interface.
        openExploreListener = context as TextSelectListener
        openOrderingTabListener = context as OptionListener
    }

    override fun onDestroyView() {
        giftsScrollObserver?.let { giftsAdapter.unregisterAdapterDataObserver(it) }
        giftsScrollObserver = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // With announcements disabled, nothing is observed and the carousel is never filled.
        forYouViewModel?.apply {
            announcements.observe(viewLifecycleOwner) { announcements ->
                onAnnouncementsChanged(announcements)
            }

            currentIndexLiveData.observe(viewLifecycleOwner) { currentIndex ->
                onCarouselIndexChanged(currentIndex)
            }

        }
    }

    private fun onAnnouncementsChanged(announcements: List<Announcement>?) {
        if (announcements != null) announcementsAdapter?.setAnnouncements(announcements)
    }

    private fun onCarouselIndexChanged(index: Int) {
        // Only a carousel at adapter position 0 is updated; if that view holder is not laid out,
        // the index change is dropped here.
        binding.recyclerView.findViewHolderForAdapterPosition(0)?.let { viewHolder ->
            if (viewHolder is AnnouncementsCarouselAdapter.CarouselViewHolder) {
                viewHolder.setCurrentPage(index)
            }
        }
    }

    private fun setupViews() {
        if (viewModel.isForYouEnabled() && forYouViewModel != null) {
            // Starts at the index stored in the shared view model, so a recreated view resumes the
            // same page.
            announcementsAdapter = AnnouncementsCarouselAdapter(onAnnouncementsCarouselPageSelected = this::onAnnouncementsCarouselPageSelected, currentCarouselItemPosition = forYouViewModel!!.getCurrentIndex(), fragment = this)

            binding.recyclerView.adapter = announcementsAdapter
        }

        if (viewModel.isGiftsListEnabled()) {
            binding.secondList.adapter = giftsAdapter
            val padding = resources.getDimension(R.dimen._4px).toInt()
            binding.secondList.addItemDecoration(HorizontalSpaceDecoration(padding))

            // Scrolls the gifts list back to its first item whenever items are inserted.
            giftsScrollObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    binding.secondList.scrollToPosition(0)
                }
            }.also { giftsAdapter.registerAdapterDataObserver(it) }

            binding.secondList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Starts at 0, so settling at position 0 logs nothing; settling at 2 logs once and
                // stores 2, and settling at 2 again logs nothing.
                val lastPosition = Ref.IntRef()

                // Logs only when scrolling settles on a new first visible item
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        val viewPosition =
                            (binding.secondList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (lastPosition.element != viewPosition) {
                            viewModel.logStoresClick()
                            lastPosition.element = viewPosition
                        }
                    }
                }
            })
        } else {
            // Without the gifts list, its container and the animation stay hidden.
            binding.container.visibility = GONE
            binding.lottieView.visibility = GONE
        }

        // The stores list is set up regardless of the feature flags.
        binding.firstList.adapter = storesAdapter
        val padding = resources.getDimension(R.dimen._4px).toInt()
        binding.firstList.addItemDecoration(HorizontalSpaceDecoration(padding))

        binding.actionButton.setOnClickListener{ view -> onOrderingClicked(view) }

    }

    private fun onOrderingClicked(view: View) {
        // The host receives an empty string; the clicked view is not used.
        openOrderingTabListener.onOptionSelected("")
    }

    /**
     * Writes the selected page to the shared view model, whose index LiveData then updates the
     * carousel view holder.
     */
    private fun onAnnouncementsCarouselPageSelected(position: Int) =
        forYouViewModel?.setCurrentIndex(position)

}

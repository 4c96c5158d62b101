/*
 * Renders a section's promotional banners as a horizontally paged carousel with a tab strip as the
 * page indicator, showing a veiled shimmer list until banners arrive. On attach it resolves two
 * view models through Koin in order: EntryPointsViewModel first, whose store owner then holds
 * PromotionalBannersViewModel. The banners view model streams UI state into the adapter and keeps
 * the selected position across re-attaches. setPromotionalModel is expected to run before
 * onAttached, because building the banners view model can read that model.
 */
@file:OptIn(KoinInternalApi::class)

package app.entrypoints.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.setNestedScrollingEnabled as setInnerNestedScrollingEnabled
import app.binding.PromotionalBannersBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import entrypoints.EntryPointsFragment
import app.entrypoints5.EntryPointsViewModel
import app.entrypoints5.SectionUiModel
import app.payment.hide
import app.payment.show
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import mission.factory.MissionFactory
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomView

class PromotionalBannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCustomView(context, attrs) {

    /**
     * Read only while building the banners view model through a hosting fragment, so it must be
     * assigned by then or access throws.
     */
    private lateinit var promotionalModel: SectionUiModel.PromotionalSectionUiModel
    /**
     * Holds the selected position reduced modulo announcementCount, which is what the padding
     * logic uses.
     */
    private var currentPage = 0
    private var viewModel: PromotionalBannersViewModel? = null
    /**
     * Resolved lazily on first use in initViewModel. The !! throws if the view has no view-tree
     * store owner. findFragment throws when the view is not inside a fragment, and the catch turns
     * that into null.
     */
    private val entryPointsViewModel: EntryPointsViewModel by lazy {
        val owner = findViewTreeViewModelStoreOwner()!!
        val hostFragment = try {
            findFragment<EntryPointsFragment>()
        } catch (e: Exception) {
            null
        }
        // Resolve through the hosting fragment when there is one, else through the activity
        if (hostFragment != null) {
            // The store comes from the view-tree owner, while the factory uses the fragment's Koin
            // scope.
            val ownerProducer = { owner }
            val fragment = findFragment<Fragment>()
            fragment.createViewModelLazy(
                EntryPointsViewModel::class,
                { ownerProducer().viewModelStore },
                factoryProducer = {
                    KoinViewModelFactory(
                        EntryPointsViewModel::class,
                        fragment.getKoinScope(),
                        null,
                        null
                    )
                }
            ).value
        } else {
            // Throws ClassCastException if the context is not itself a FragmentActivity.
            val activity = context as FragmentActivity
            ViewModelLazy(
                EntryPointsViewModel::class,
                { activity.viewModelStore },
                {
                    KoinViewModelFactory(
                        EntryPointsViewModel::class,
                        activity.getKoinScope(),
                        null,
                        null
                    )
                }
            ).value
        }
    }

    /**
     * initViewModel must run first because later steps and restoreCurrentPage use viewModel. The
     * adapter is set before TabLayoutMediator.attach, which requires one. The listener is
     * registered before the saved page is restored.
     */
    override fun onAttached() {
        initViewModel()
        setupTabs()
        setupCarousel()
        setupPageListener()
        observeViewModelValues()
        restoreCurrentPage()
    }

    fun setPromotionalModel(promotionalModel: SectionUiModel.PromotionalSectionUiModel) {
        this.promotionalModel = promotionalModel
    }

    /**
     * attachToParent is true, so inflation adds the layout directly into this view during
     * construction.
     */
    private val binding: PromotionalBannersBinding =
        PromotionalBannersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at Int.MAX_VALUE so that, before any list arrives, setCurrentPage passes its guard
     * and the modulo leaves the position unchanged, for example 3 % MAX = 3.
     */
    private var announcementCount = Int.MAX_VALUE

    private val adapter = BannerAdapter()

    private fun setupCarousel() {
        try {
            binding.carouselAnnouncementShimmer.show()
            binding.carouselAnnouncementShimmer.setVeilLayout(R.layout.promotional_banner)
            binding.carouselAnnouncementShimmer.setLayoutManager(
                LinearLayoutManager(
                    binding.carouselAnnouncementShimmer.context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            // Five placeholder rows built from the banner layout are veiled until the first
            // successful state replaces them.
            binding.carouselAnnouncementShimmer.addVeiledItems(5)
            binding.carouselAnnouncementShimmer.veil()
            // The pager stays hidden until banners load, and any setup exception is reported to
            // Crashlytics instead of crashing the view.
            with(binding.carouselAnnouncement) {
                offscreenPageLimit = 1
                hide()
                val pageTransformer = MarginPageTransformer(
                    this@PromotionalBannersView.resources.getDimension(R.dimen._16px).toInt()
                )
                setPageTransformer(pageTransformer)
                setInnerNestedScrollingEnabled(false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setupTabs() {
        binding.carouselAnnouncement.adapter = adapter
        // The empty configure lambda leaves tabs untitled, so they serve only as page dots.
        TabLayoutMediator(binding.tabLayout, binding.carouselAnnouncement) { _, _ -> }.attach()
    }

    private fun setAnnouncements(announcements: List<PromotionalBannerUiModel>?) {
        // A null list is ignored. An empty list sets the count to 0, after which setCurrentPage
        // returns early.
        announcements?.let { list ->
            announcementCount = list.size
            adapter.setItems(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setCurrentPage(position: Int) {
        if (announcementCount < 1) return
        // The view model stores the raw position while currentPage keeps the reduced one. For
        // example, with 4 banners, position 5 is saved as 5 and currentPage becomes 1.
        viewModel?.setPosition(position)
        val pageToUpdate = position % announcementCount
        // Inside onPageSelected this targets the already-current item.
        binding.carouselAnnouncement.setCurrentItem(position, false)
        currentPage = pageToUpdate
        setPaddingDynamically(currentPage)
    }

    private fun setPaddingDynamically(position: Int) {
        val half = resources.getDimension(R.dimen._16px).toInt()
        val fullSize = resources.getDimension(R.dimen._16px).toInt()
        // The first page gets fullSize at the start edge and the last gets it at the end edge.
        // With one banner, position 0 matches the first branch.
        if (position == 0) {
            binding.carouselAnnouncement.setPaddingRelative(fullSize, 0, half, 0)
        } else if (position == announcementCount - 1) {
            binding.carouselAnnouncement.setPaddingRelative(half, 0, fullSize, 0)
        } else {
            binding.carouselAnnouncement.setPaddingRelative(half, 0, half, 0)
        }
    }

    private fun initViewModel() {
        val owner = entryPointsViewModel.getViewModelStoreOwner()
        // Invoked by the factory only when it creates a new instance, and only on the fragment
        // path.
        val parametersDefinition = { MissionFactory.of(promotionalModel.hasAutoRefresh) }
        val hostFragment = try {
            findFragment<EntryPointsFragment>()
        } catch (e: Exception) {
            null
        }
        // The activity fallback builds the view model without the section parameters
        viewModel = if (hostFragment != null) {
            val ownerProducer = { owner }
            val fragment = findFragment<Fragment>()
            fragment.createViewModelLazy(
                PromotionalBannersViewModel::class,
                { ownerProducer().viewModelStore },
                factoryProducer = {
                    KoinViewModelFactory(
                        PromotionalBannersViewModel::class,
                        fragment.getKoinScope(),
                        null,
                        parametersDefinition
                    )
                }
            ).value
        } else {
            val activity = context as FragmentActivity
            ViewModelLazy(
                PromotionalBannersViewModel::class,
                { activity.viewModelStore },
                {
                    KoinViewModelFactory(
                        PromotionalBannersViewModel::class,
                        activity.getKoinScope(),
                        null,
                        null
                    )
                }
            ).value
        }
    }

    private fun restoreCurrentPage() {
        // Falls back to page 0 when no view model was created.
        setCurrentPage(viewModel?.getPosition() ?: 0)
    }

    private fun setupPageListener() {
        binding.carouselAnnouncement.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setCurrentPage(position)
            }
        })
    }

    private fun observeViewModelValues() {
        // repeatOnLifecycle restarts collection each time the parent reaches STARTED and cancels
        // it when the parent stops.
        parentViewLifecycleOwner.lifecycleScope.launch {
            parentViewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // When viewModel is null this inner job completes at once. Only a Success
                    // state with a non-null list swaps the shimmer for the carousel, and other
                    // states leave the view unchanged.
                    viewModel?.uiStateFlow?.collect {
                        if (it is BannersState.Success) {
                            it.announcements?.let {
                                binding.carouselAnnouncementShimmer.hide()
                                binding.carouselAnnouncement.show()
                                setAnnouncements(it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a sheet of countries and their governments that slides up over the screen, lets the user
 * pick a government, and then slides down and removes itself. It shares ExploreViewModel with the
 * hosting activity, so selections go to the activity's model, and the states it emits fill both
 * lists in renderState. initViews starts the slide-in, builds the adapters, wires the dismiss tap
 * and then asks the model to restore the previous selection. The companion flag sheetShown is
 * global to every instance: it is set in onStart and cleared only when dismissWithAnimation
 * begins.
 */
package app.explore4

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.ListingScreenBinding
import app.di.ext.getScope
import app.explore2.CountryItemUiModel
import app.explore2.ExploreUiState
import app.explore2.ExploreViewModel
import app.explore2.GovernmentItemUiModel
import app.viewmodel.ViewModelScopes
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment

class LocationFilterFragment :
    BaseFragment<app.binding.ListingScreenBinding, ExploreUiState, ExploreViewModel>(),
    CityFilterListener,
    CountryHandler {

    /**
     * Feeds secondListView. It is assigned in setupLists, and renderState reads it, so setupLists
     * must run before any state is rendered.
     */
    private lateinit var countryAdapter: CountryFilterAdapter
    private lateinit var governmentAdapter: CityFilterAdapter
    companion object {
        /**
         * Because this lives in the companion, one value is shared by every instance and can be
         * read without a fragment reference.
         */
        var sheetShown: Boolean = false
    }
    override fun onStart() {
        super.onStart()
        sheetShown = true
    }
    override fun initViews() {
        super.initViews()
        slideInSheet()
        setupLists()
        setRootClickListener()
        // Runs after setupLists, so both adapters exist if the model emits a state in response.
        viewModel.restorePreviousSelection()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun renderState(uiState: ExploreUiState) {
        // The two "no data" flags also count as finished, so their (possibly empty) lists are
        // shown and the spinner hidden. A loading state only shows the spinner, and any other
        // state leaves the views unchanged.
        if (uiState.success || uiState.noDataForSearch || uiState.noDataForLocationFilter) {
            setGone(binding.progressBar)
            governmentAdapter.submitList(uiState.governments)
            countryAdapter.submitList(uiState.countries)
            // Forces every government row to rebind, on top of whatever submitList updated; the
            // country list gets no such refresh.
            governmentAdapter.notifyDataSetChanged()
        } else if (uiState.loading) {
            setVisible(binding.progressBar)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_location_filter

    // The view model is shared with the hosting activity.
    override fun createViewModel(): ExploreViewModel {
        // The store lookup and the factory both resolve through the activity, so this fragment and
        // the activity receive the same ExploreViewModel instance; .value resolves the lazy at
        // once.
        val owner = { requireActivity() }
        return createViewModelLazy(
                ExploreViewModel::class,
                { owner().viewModelStore },
                factoryProducer = {
                    ViewModelScopes.createScopedViewModel(
                        owner(),
                        ExploreViewModel::class,
                        null,
                        null,
                        null,
                        scope = getScope(),
                    )
                },
            )
            .value
    }
    private fun trackEvent(eventName : String) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.exploreLocationEvent(eventName))
    }
    override fun onCitySelected(governmentItemUiModel: GovernmentItemUiModel) {
        viewModel.onGovernmentSelected(governmentItemUiModel)
        // The country is read after onGovernmentSelected, so it reflects the state after that
        // call. No event is sent when no country is selected or its English name is null.
        viewModel.currentState.selectedCountry?.englishName?.let { trackEvent(it) }
        dismissWithAnimation()
    }
    override fun onCountrySelected(countryItemUiModel: CountryItemUiModel) {
        // Unlike a government pick, a country pick only updates the model and keeps the sheet
        // open.
        viewModel.onCountrySelected(countryItemUiModel)
    }

    private fun setupLists() {

        countryAdapter = CountryFilterAdapter(this)
        binding.secondListView.apply {
            adapter = countryAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        governmentAdapter = CityFilterAdapter(this)
        binding.listView.apply {
            adapter = governmentAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Turns off item animations for government rows, which renderState rebinds in full
            // each time.
            itemAnimator = null
        }
    }

    private fun slideInSheet() {
        val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        binding.container.startAnimation(slideUp)
    }

    private fun setRootClickListener() {
        // Any tap that reaches the root view closes the sheet.
        binding.root.setOnClickListener {
            onRootClicked(it)
        }
    }

    private fun onRootClicked(view: View) {
        dismissWithAnimation()
    }

    private fun dismissWithAnimation() {
        // Cleared as the exit animation starts, not when the fragment is actually removed.
        sheetShown = false
        val slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The fragment stays attached until the slide-down ends, and only then is removed
                // from the activity's fragment manager.
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(this@LocationFilterFragment)
                    .commit()
            }
        })
        binding.container.startAnimation(slideDown)
    }
}

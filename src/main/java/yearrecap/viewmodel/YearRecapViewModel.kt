/*
 * Loads the yearly recap as soon as it is built and turns each Resource emission into a
 * YearRecapUiState that starts at loading. The track methods only forward analytics events and do
 * not touch state.
 */
package yearrecap.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.Resource
import app.util2.EventFlow
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.base.view.BaseViewModel
import yearrecap.YearRecapRepository
import yearrecap.state.YearRecapUiState
import recapmapper.YearRecapMapper

public class YearRecapViewModel(
    private val yearRecapRepository: YearRecapRepository,
    private val mapper: YearRecapMapper,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<YearRecapUiState>(appGeneralEventsBus, YearRecapUiState.loading()) {
    init {
        this.loadYearRecapData()
    }

    public fun trackSource(source: String) {
        this.analyticsManager.trackEvent(AnalyticsEvents.openedYearRecapEvent(source))
    }

    public fun trackScreen(screenName: String) {
        this.analyticsManager.trackEvent(AnalyticsEvents.scrolledYearRecapEvent(screenName))
    }

    public fun trackClose() {
        this.analyticsManager.trackEvent(AnalyticsEvents.viewedNoYearRecapEvent())
    }

    private fun loadYearRecapData() {
        viewModelScope.launch {
            // Emissions are handled in order. Loading maps to loading. Success with data maps
            // through the mapper, and Success with null data maps to empty.
            this@YearRecapViewModel.yearRecapRepository.getYearRecap().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        this@YearRecapViewModel.setState(YearRecapUiState.loading())
                    }

                    is Resource.Success -> {
                        val dto = resource.data
                        if (dto != null) {
                            this@YearRecapViewModel.setState(YearRecapUiState.success(this@YearRecapViewModel.mapper.map(dto)))
                        } else {
                            this@YearRecapViewModel.setState(YearRecapUiState.empty())
                        }
                    }

                    is Resource.Error -> {
                        // A NoContentException is treated as having no recap for this customer, so
                        // it shows the empty state instead of an error. Any other exception gives
                        // error.
                        if (resource.exception is NoContentException) {
                            this@YearRecapViewModel.setState(YearRecapUiState.empty())
                        } else {
                            this@YearRecapViewModel.setState(YearRecapUiState.error())
                        }
                    }
                }
                Unit
            }
        }
    }
}

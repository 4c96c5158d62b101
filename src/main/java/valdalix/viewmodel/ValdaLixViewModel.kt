package valdalix.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.Resource
import app.util2.EventFlow
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.base.view.BaseViewModel
import valdalix.ValdaLixRepository
import valdalix.state.ValdaLixUiState
import galrano.ValdaLixMapper

public class ValdaLixViewModel(
    private val valdaLixRepository: ValdaLixRepository,
    private val mapper: ValdaLixMapper,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<ValdaLixUiState>(appGeneralEventsBus, ValdaLixUiState.loading()) {
    /**
     * Loading starts as soon as the view model is created. The state starts as loading, so there
     * is no blank frame.
     */
    init {
        this.loadValdaLixData()
    }

    public fun trackSource(source: String) {
        this.analyticsManager.trackEvent(AnalyticsEvents.openedValdaLixEvent(source))
    }

    public fun trackScreen(screenName: String) {
        this.analyticsManager.trackEvent(AnalyticsEvents.scrolledValdaLixEvent(screenName))
    }

    public fun trackClose() {
        this.analyticsManager.trackEvent(AnalyticsEvents.viewedNoValdaLixEvent())
    }

    private fun loadValdaLixData() {
        // Collection runs in viewModelScope and stops when the view model is cleared. Each
        // emission replaces the whole state.
        viewModelScope.launch {
            this@ValdaLixViewModel.valdaLixRepository.getValdaLix().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        this@ValdaLixViewModel.setState(ValdaLixUiState.loading())
                    }

                    is Resource.Success -> {
                        val dto = resource.data
                        // A success without data is shown as empty, not as an error.
                        if (dto != null) {
                            this@ValdaLixViewModel.setState(ValdaLixUiState.success(this@ValdaLixViewModel.mapper.map(dto)))
                        } else {
                            this@ValdaLixViewModel.setState(ValdaLixUiState.empty())
                        }
                    }

                    is Resource.Error -> {
                        // NoContentException means there is nothing to show, so it maps to empty.
                        // Any other failure maps to error.
                        if (resource.exception is NoContentException) {
                            this@ValdaLixViewModel.setState(ValdaLixUiState.empty())
                        } else {
                            this@ValdaLixViewModel.setState(ValdaLixUiState.error())
                        }
                    }
                }
                Unit
            }
        }
    }
}

/*
 * Drives the intro screen with an empty UI state, passing the shared event bus and that state to
 * BaseViewModel. Tagging starts as soon as the view model is built. It requests the experiments
 * repository to tag the user with one fixed variant, and each emitted Resource is handed to
 * JalrotiaTagCollector, which only logs it. Nothing updates the screen state from this result.
 */
package app.jalrotia

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.usecase.StoreUseCase
import app.util2.EventFlow
import app.uimodel.ContactMapper
import experiments.ExperimentsRepository
import experiments2.ExperimentVariant
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel

@Suppress("UNCHECKED_CAST")
class JalrotiaIntroViewModel constructor(
    getJalrotiaStoreUseCase: StoreUseCase,
    private val experimentsRepo : ExperimentsRepository,
    private val jalrotiaExperimentMapper : ContactMapper,
    private val analyticsManager : Analytics,
    appGeneralEventsBus : EventFlow
) : BaseViewModel<EmptyJalrotiaState>(
    appGeneralEventsBus = appGeneralEventsBus,
    EmptyJalrotiaState()
) {
    private val jalrotiaStoreUseCase = getJalrotiaStoreUseCase
    private var selectedOption : Int = -1
    private var dismissReason = "Dismissed"

    init {
        tagUserWithExperiment()
    }

    private fun tagUserWithExperiment() {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            experimentsRepo
                .tagExperiments(ExperimentVariant.JALROTIA_V13)
                .collect(JalrotiaTagCollector)
        }
    }
}

/*
 * Drives the survey screen. On creation it collects survey questions from the experiments
 * repository, maps them and publishes them as SurveyState. Submitting answers goes through the
 * same repository and writes the same state, so a submit's Loading or Failed replaces the shown
 * questions. Both collections run in viewModelScope with collectLatest and are cancelled when the
 * view model is cleared.
 */
package survey

import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.Resource
import app.request.SurveyResponse
import app.util2.EventFlow
import experiments.ExperimentsRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel

class SurveyViewModel(
    private val repo: ExperimentsRepository,
    private val surveyMapper: SurveyMapper,
    private val analyticsManager: Analytics,
    appGeneralEventBus: EventFlow
) : BaseViewModel<SurveyState>(
    appGeneralEventsBus = appGeneralEventBus,
    defaultUiState = SurveyState.Loading
) {

    /**
     * Fetching starts at construction, so the Loading default lasts only until the repository's
     * first emission.
     */
    init {
        fetchSurveyQuestions()
    }

    fun trackSurveyAnswers(userType: String, answers: List<String>) {
        analyticsManager.trackEvent(AnalyticsEvents.completedSurveyEvent(userType, answers))
    }

    fun trackSurveyStart(userType: String) {
        analyticsManager.trackEvent(AnalyticsEvents.skippedSurveyEvent(userType))
    }

    fun trackSurveyEnd(userType: String) {
        analyticsManager.trackEvent(AnalyticsEvents.viewedSurveyEvent(userType))
    }

    fun skipSurvey() {
        // Skip goes out through sendSingleEvent rather than setState, so the current SurveyState
        // is left as it is.
        sendSingleEvent(Skip)
    }

    fun sendSurveyAnswers(surveyResponse: SurveyResponse) {
        viewModelScope.launch {
            // A successful submit sets Empty, which drops the question list. An error whose
            // exception has no message gives Failed with an empty string.
            repo.sendSurveyAnswers(surveyResponse).collectLatest { result ->
                when (result) {
                    is Resource.Loading -> setState(SurveyState.Loading)
                    is Resource.Error -> setState(
                        SurveyState.Failed(
                            failureMessage = result.exception.message ?: ""
                        )
                    )

                    is Resource.Success -> {
                        setState(SurveyState.Empty)
                    }
                }
            }
        }
    }

    private fun fetchSurveyQuestions() {
        viewModelScope.launch {
            repo.observeSurveyQuestions().collectLatest { result ->
                when (result) {
                    is Resource.Loading -> setState(SurveyState.Loading)
                    is Resource.Error -> setState(
                        SurveyState.Failed(
                            failureMessage = result.exception.message ?: ""
                        )
                    )

                    is Resource.Success -> {
                        // A null data payload becomes an empty list, so the result is Success with
                        // no questions rather than Empty.
                        val data = result.data?.map {
                            surveyMapper.toSurveyModel(it)
                        } ?: emptyList()
                        setState(
                            SurveyState.Success(
                                surveyModel = data
                            )
                        )
                    }
                }
            }
        }
    }
}

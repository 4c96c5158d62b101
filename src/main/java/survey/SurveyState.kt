/*
 * Models the survey screen as loading, failed with a message, success with mapped questions, or
 * empty.
 */
package survey

import tech.renlerex.shopx.base.view.UiState

sealed class SurveyState : UiState {

    object Loading : SurveyState()

    data class Failed(val failureMessage: String) : SurveyState()

    /**
     * The view model sets Success even when the list is empty.
     */
    data class Success(val surveyModel: List<SurveyModel>) : SurveyState()

    object Empty : SurveyState()

    data class SurveyModel(
        val id: Int,
        val question: String,
        val answers: List<Answer>
    ) {
        data class Answer(
            val id: Int,
            val answer: String,
            val questionID: String,
        )
    }

}

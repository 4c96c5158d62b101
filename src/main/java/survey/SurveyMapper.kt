/*
 * Converts survey question data objects into the models the survey screen state holds. Each answer
 * goes through the private helper.
 */
package survey

import tech.renlerex.shopx.data.models.SurveyQuestion

class SurveyMapper {
    /**
     * Copies fields one to one, renaming the DTO's questionId to questionID.
     */
    private fun toAnswerModel(answerDto: SurveyQuestion.Answer): SurveyState.SurveyModel.Answer {
        return SurveyState.SurveyModel.Answer(
            id = answerDto.id,
            answer = answerDto.answer,
            questionID = answerDto.questionId,
        )
    }

    fun toSurveyModel(surveyDto: SurveyQuestion): SurveyState.SurveyModel {
        return SurveyState.SurveyModel(
            id = surveyDto.id,
            question = surveyDto.question,
            answers = surveyDto.answers.map { toAnswerModel(it) }
        )
    }
}

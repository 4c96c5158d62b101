/*
 * Declares suspend calls to submit a user mission, read its status, fetch an experiment by name,
 * submit survey answers and list survey questions. Experiment and survey results come back as
 * untyped Any.
 */
package experiments

import app.dto.JalrotiaReminderResponse

import app.request.SurveyResponse

import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest

interface MissionApi {
    suspend fun submitUserMission(userMissionRequest: UserMissionRequest): UserMission
    suspend fun fetchMissionStatus(): JalrotiaReminderResponse
    suspend fun fetchExperiment(experimentName: String): Any
    suspend fun submitSurvey(surveyAnswers: SurveyResponse): Any
    suspend fun getMissions(): List<SurveyQuestion>
}

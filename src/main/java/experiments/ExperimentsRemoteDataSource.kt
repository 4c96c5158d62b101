package experiments

import app.dto.JalrotiaReminderResponse
import app.request.SurveyResponse
import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest

/**
 * The backend calls behind ExperimentsRepository: missions, experiment tagging, the jalrotia
 * reminder state and the customer survey.
 */
interface ExperimentsRemoteDataSource {

  /** The customer's current mission; null when the backend reports there is none to show. */
  suspend fun getUserMission(userMissionRequest: UserMissionRequest): UserMission?

  suspend fun getJalrotiaFriendReminderStatus(): JalrotiaReminderResponse

  suspend fun tagUserWithExperiment(experimentName: String): Any

  suspend fun senSurveyResponses(surveyResponse: SurveyResponse): Any

  suspend fun getSurveyQuestions(): List<SurveyQuestion>
}

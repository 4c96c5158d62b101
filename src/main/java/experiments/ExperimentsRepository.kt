package experiments

import app.data.Resource
import app.request.SurveyResponse
import experiments2.ExperimentVariant
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest
import tech.renlerex.shopx.data.models.JalrotiaReminderState

/**
 * Every operation returns a Resource-wrapped Flow; only observeUserMission is also a suspend
 * function and so must be called from a coroutine.
 */
interface ExperimentsRepository {

  /**
   * Sends customers user mission
   *
   * @param userMissionRequest customer's user mission request
   */
  suspend fun observeUserMission(userMissionRequest: UserMissionRequest): Flow<Resource<UserMission>>

  /**
   * Tags experiments to customer
   */
  fun tagExperiments(experimentsTagging: ExperimentVariant): Flow<Resource<Any>>

  /**
   * Observes the customer's jalrotia reminder state
   */
  fun observeRewards(): Flow<Resource<JalrotiaReminderState>>

  /**
   * Sends customer's response to survey questions
   *
   * @param surveyAnswers customer answers
   */
  fun sendSurveyAnswers(surveyAnswers: SurveyResponse): Flow<Resource<Any>>

  /**
   * Streams the customer survey questions as a list wrapped in a Resource.
   */
  fun observeSurveyQuestions(): Flow<Resource<List<SurveyQuestion>>>
}
